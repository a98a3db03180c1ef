/*
 * Carries a user profile reply: the bean's result holds one data object with an Avatar string and
 * a NickName, read through getResult().getData().
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class MessageUserInfoBean extends ParentBean implements Serializable{
    private MessageUserInfoBeanResult result;

    public static class MessageUserInfoBeanData implements Serializable{
        private String Avatar;
        private String NickName;

        public String getAvatar() {
            return Avatar;
        }

        public String getNickName() {
            return NickName;
        }

        @Override
        public String toString() {
            return "MessageUserInfoBeanData{" +
                    "Avatar='" + Avatar + '\'' +
                    ", NickName='" + NickName + '\'' +
                    '}';
        }
    }

    /**
     * Unlike most result wrappers in this package it has no success flag, so a caller can only
     * detect an empty reply by a null data object or null fields.
     */
    public static class MessageUserInfoBeanResult implements Serializable{
        private MessageUserInfoBeanData data;

        public MessageUserInfoBeanData getData() {
            return data;
        }

        @Override
        public String toString() {
            return "MessageUserInfoBeanResult{" +
                    "data=" + data +
                    '}';
        }
    }

    public MessageUserInfoBeanResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "MessageUserInfoBean{" +
                "result=" + result +
                '}';
    }
}
