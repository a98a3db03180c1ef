/*
 * Holds a user-comment reply: the bean's result pairs a success flag with a data object whose only
 * field is a msg string, read through getResult().getData().getMsg(). Each level has a toString,
 * so logging the bean prints the flag and the message.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class UserCommentBean extends ParentBean implements Serializable{
    private UserCommentData result;

    public static class UserCommentData implements Serializable{
        private boolean result;
        private UserCommentDataBean data;

        public UserCommentDataBean getData() {
            return data;
        }

        public boolean isResult() {
            return result;
        }

        @Override
        public String toString() {
            return "UserCommentData{" +
                    "result=" + result +
                    ", data=" + data +
                    '}';
        }
    }

    /**
     * Same shape as ActivityScoreBean.ActivityScoreData but a separate type, so neither can be
     * passed in place of the other.
     */
    public static class UserCommentDataBean implements Serializable{
        private String msg;

        public String getMsg() {
            return msg;
        }

        @Override
        public String toString() {
            return "UserCommentDataBean{" +
                    "msg='" + msg + '\'' +
                    '}';
        }
    }

    public UserCommentData getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "UserCommentBean{" +
                "result=" + result +
                '}';
    }
}
