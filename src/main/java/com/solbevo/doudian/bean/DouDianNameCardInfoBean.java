/*
 * Wraps a single name-card reply: the bean's result pairs a success flag with one
 * StrictSelectionBean.NameCardInfoData payload, read through getResult().getData(). The toString
 * methods nest, so printing the bean prints the flag and the payload's own text.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class DouDianNameCardInfoBean extends ParentBean implements Serializable{

    private DouDianNameCardInfoData result;

    public static class DouDianNameCardInfoData implements Serializable{
        private boolean result;
        /**
         * Null until assigned, so check isResult and null before use.
         */
        private StrictSelectionBean.NameCardInfoData data;

        public boolean isResult() {
            return result;
        }

        public StrictSelectionBean.NameCardInfoData getData() {
            return data;
        }

        @Override
        public String toString() {
            return "DouDianNameCardInfoData{" +
                    "result=" + result +
                    ", data=" + data +
                    '}';
        }
    }

    public DouDianNameCardInfoData getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "DouDianNameCardInfoBean{" +
                "result=" + result +
                '}';
    }
}
