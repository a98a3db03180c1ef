/*
 * Represents a list of comment entries: the bean's result holds a success flag and a list of
 * DouDianCommentList items. Each item links a sender user id, a project id and a receiver user id
 * to a content string, its own id, a create time and an ExtendsPrototypes object from
 * StrictSelectionBean. Readers go through getResult().getData() and then each item's getters.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

public class DouDianCommentListBean extends ParentBean implements Serializable {
    private DouDianCommentData result;

    public static class DouDianCommentList implements Serializable{
        private String LeaveWordUserId;
        private String ProjectId;
        private String ReceiverUserId;
        private String Content;
        private String id;
        /**
         * Stored as a long but printed inside quotes by toString, so log output shows it like a
         * string, for example CreateTime='0' when unset.
         */
        private long CreateTime;

        private StrictSelectionBean.ExtendsPrototypesData ExtendsPrototypes;

        public StrictSelectionBean.ExtendsPrototypesData getExtendsPrototypes() {
            return ExtendsPrototypes;
        }

        @Override
        public String toString() {
            // Leaves ExtendsPrototypes out, so its attributes do not appear in logs.
            return "DouDianCommentList{" +
                    "LeaveWordUserId='" + LeaveWordUserId + '\'' +
                    ", ProjectId='" + ProjectId + '\'' +
                    ", ReceiverUserId='" + ReceiverUserId + '\'' +
                    ", Content='" + Content + '\'' +
                    ", id='" + id + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    '}';
        }

        public long getCreateTime() {
            return CreateTime;
        }

        public String getLeaveWordUserId() {
            return LeaveWordUserId;
        }

        public String getProjectId() {
            return ProjectId;
        }

        public String getReceiverUserId() {
            return ReceiverUserId;
        }

        public String getContent() {
            return Content;
        }

        public String getId() {
            return id;
        }
    }

    public static class DouDianCommentData implements Serializable{
        private boolean result;
        /**
         * Nothing here sorts the list by CreateTime or by any other field.
         */
        private List<DouDianCommentList> data;

        @Override
        public String toString() {
            return "DouDianCommentData{" +
                    "result=" + result +
                    ", data=" + data +
                    '}';
        }

        public boolean isResult() {
            return result;
        }

        public List<DouDianCommentList> getData() {
            return data;
        }
    }

    public DouDianCommentData getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "DouDianCommentListBean{" +
                "result=" + result +
                '}';
    }
}
