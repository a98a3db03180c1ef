/*
 * Holds search-condition options from a reply: the bean's result pairs a success flag with a list
 * of DouDianSearchWhereData, each a Name and an id. The toString methods nest down to each option,
 * so logging the bean shows every Name and id.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

public class DouDianSearchWhereBean extends ParentBean implements Serializable{
    private DouDianSearchWhereResult result;

    /**
     * One option made of two strings; either stays null if it is never assigned.
     */
    public static class DouDianSearchWhereData implements Serializable{
        private String Name;
        private String id;

        @Override
        public String toString() {
            return "DouDianSearchWhereData{" +
                    "Name='" + Name + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }

        public String getName() {
            return Name;
        }

        public String getId() {
            return id;
        }
    }

    public static class DouDianSearchWhereResult implements Serializable{
        private boolean result;
        /**
         * Null until assigned; an empty list and a null list are different states, and a caller
         * must handle each.
         */
        private List<DouDianSearchWhereData> data;

        public boolean isResult() {
            return result;
        }

        public List<DouDianSearchWhereData> getData() {
            return data;
        }

        @Override
        public String toString() {
            return "DouDianSearchWhereResult{" +
                    "result=" + result +
                    ", data=" + data +
                    '}';
        }
    }

    public DouDianSearchWhereResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "DouDianSearchWhereBean{" +
                "result=" + result +
                '}';
    }
}
