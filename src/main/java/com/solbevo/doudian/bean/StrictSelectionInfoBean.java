/*
 * Wraps a single project reply: the bean's result holds an int code, a success flag and one
 * StrictSelectionBean.PageStarResult, read through getResult().getData().
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class StrictSelectionInfoBean extends ParentBean implements Serializable{

    private DouDianProject result;

    public static class DouDianProject implements Serializable{
        private int code;
        private boolean result;
        private StrictSelectionBean.PageStarResult data;

        public int getCode() {
            return code;
        }

        public boolean isResult() {
            return result;
        }

        public StrictSelectionBean.PageStarResult getData() {
            return data;
        }

        @Override
        public String toString() {
            return "DouDianProject{" +
                    "code=" + code +
                    ", result=" + result +
                    ", data=" + data +
                    '}';
        }
    }

    public DouDianProject getResult() {
        return result;
    }

    @Override
    public String toString() {
        // The printed label reads StrictSelectionBean rather than this class's name, so search
        // logs for that text.
        return "StrictSelectionBean{" +
                "result=" + result +
                '}';
    }
}
