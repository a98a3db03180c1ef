/*
 * Holds three int counts, YanXuanCount, XingTanCount and LianXiRenCount, inside a result that also
 * has a success flag; reach them through getResult().getData(). Being ints, the counts read 0 when
 * never assigned.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class MyInfoBean extends ParentBean implements Serializable {
    private MyInfoResult result;

    public static class MyInfoResultData implements Serializable{
        private int YanXuanCount;
        private int XingTanCount;
        private int LianXiRenCount;

        public int getYanXuanCount() {
            return YanXuanCount;
        }

        public int getXingTanCount() {
            return XingTanCount;
        }

        public int getLianXiRenCount() {
            return LianXiRenCount;
        }
    }

    public static class MyInfoResult implements Serializable{
        private MyInfoResultData data;
        private boolean result;

        public MyInfoResultData getData() {
            return data;
        }

        public boolean isResult() {
            return result;
        }
    }

    public MyInfoResult getResult() {
        return result;
    }
}
