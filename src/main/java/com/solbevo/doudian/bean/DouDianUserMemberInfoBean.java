/*
 * Holds a member info reply: the bean's result pairs a success flag with one DouDianUserMemberInfo
 * carrying a score, a day count, an email, a use-status flag and a due date. Each level has a
 * toString, so logging the bean prints all five member fields.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class DouDianUserMemberInfoBean extends ParentBean implements Serializable{
    private DouDianUserMemberInfoData result;

    public static class DouDianUserMemberInfo implements Serializable{
        private int Score;
        private int UseDay;
        private String Email;
        /**
         * A second flag, distinct from the reply's result flag; a reply with result true can still
         * carry false here.
         */
        private boolean UseStatus;
        /**
         * Kept as a raw string; nothing here parses it or relates it to UseDay, so date
         * comparisons need parsing at the caller.
         */
        private String DueDate;

        public int getScore() {
            return Score;
        }

        public int getUseDay() {
            return UseDay;
        }

        public String getEmail() {
            return Email;
        }

        public boolean isUseStatus() {
            return UseStatus;
        }

        public String getDueDate() {
            return DueDate;
        }

        @Override
        public String toString() {
            return "DouDianUserMemberInfo{" +
                    "Score=" + Score +
                    ", UseDay=" + UseDay +
                    ", Email='" + Email + '\'' +
                    ", UseStatus=" + UseStatus +
                    ", DueDate='" + DueDate + '\'' +
                    '}';
        }
    }

    public static class DouDianUserMemberInfoData implements Serializable{
        private boolean result;
        private DouDianUserMemberInfo data;

        public boolean isResult() {
            return result;
        }

        public DouDianUserMemberInfo getData() {
            return data;
        }

        @Override
        public String toString() {
            return "DouDianUserMemberInfoData{" +
                    "data=" + data +
                    ", result=" + result +
                    '}';
        }
    }

    public DouDianUserMemberInfoData getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "DouDianUserMemberInfoBean{" +
                "result=" + result +
                '}';
    }
}
