/*
 * Holds a consumption-record response: result wraps a success flag and a list of records, each
 * with a title, a score count, a buy type, a price and two long times. The classes expose getters
 * only, so values arrive through deserialization, and every level is Serializable so the whole
 * tree can be passed as one object.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的斗点
 */

public class UserConsumeListBean extends ParentBean implements Serializable {

    @Override
    public String toString() {
        return "UserConsumeListBean{" +
                "result=" + result +
                '}';
    }

    /**
     * No initializer, so this stays null when the response has no result; callers should check it
     * before reading data.
     */
    private UserConsume result;

    public UserConsume getResult() {
        return result;
    }



    public static class UserConsume implements Serializable {
        private List<UserConsumeList> data;
        private boolean result;

        public List<UserConsumeList> getData() {
            return data;
        }
        public boolean isResult() {
            return result;
        }

        @Override
        public String toString() {
            return "UserConsume{" +
                    "data=" + data +
                    ", result=" + result +
                    '}';
        }
    }

    /**
     * Field names use capitalized keys such as SpendTime and BuyTime; if a reflective JSON parser
     * fills these, renaming a field changes which value lands in it.
     */
    public static class UserConsumeList implements Serializable {
        private long SpendTime;

        public long getBuyTime() {
            return BuyTime;
        }

        private long BuyTime;

        /**
         * Returns SpendTime, the same value as getCreateTime below; both spellings read one field.
         */
        public long getCreateTIme() {
            return SpendTime;
        }

        private String BuyType;

        public String getBuyType() {
            return BuyType;
        }

        public String getBuyPrice() {
            return BuyPrice;
        }

        private String BuyPrice;


        /**
         * Prints SpendTime under the label CreateTime and leaves out the buy fields.
         */
        @Override
        public String toString() {
            return "UserConsumeList{" +
                    "ItemTitle='" + ItemTitle + '\'' +
                    ", ScoreNum=" + ScoreNum +
                    ", CreateTime=" + SpendTime +
                    '}';
        }

        private String ItemTitle;

        public String getItemTitle() {
            return ItemTitle;
        }

        private int ScoreNum;

        public int getScoreNum() {
            return ScoreNum;
        }

        public long getCreateTime() {
            return SpendTime;
        }
    }
}
