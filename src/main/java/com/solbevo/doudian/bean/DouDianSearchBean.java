/*
 * Models a search reply in three layers: the bean, then DouDianSearchBeanResult with a success
 * flag, then DouDianSearchBeanData holding a list of StrictSelectionBean.PageStarResult items and
 * a recommendStatus flag. Callers get the items with getResult().getData().getResult(), where the
 * innermost getResult returns the item list, not a flag.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

public class DouDianSearchBean extends ParentBean implements Serializable {
    private DouDianSearchBeanResult result;

    public static class DouDianSearchBeanData implements Serializable{
        /**
         * Named result, yet it holds the item list; the success flag sits one level up in
         * DouDianSearchBeanResult.
         */
        private List<StrictSelectionBean.PageStarResult> result;

        /**
         * Separate from the outer success flag; it travels with the items and is read with
         * isRecommendStatus.
         */
        private boolean recommendStatus;

        public boolean isRecommendStatus() {
            return recommendStatus;
        }

        @Override
        public String toString() {
            return "DouDianSearchBeanData{" +
                    "result=" + result +
                    "recommendStatus=" + recommendStatus +
                    '}';
        }

        public List<StrictSelectionBean.PageStarResult> getResult() {
            return result;
        }
    }

    public static class DouDianSearchBeanResult implements Serializable{
        private boolean result;
        private DouDianSearchBeanData data;

        @Override
        public String toString() {
            return "DouDianSearchBeanResult{" +
                    "result=" + result +
                    ", data=" + data +
                    '}';
        }

        public boolean isResult() {
            return result;
        }

        public DouDianSearchBeanData getData() {
            return data;
        }
    }

    public DouDianSearchBeanResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "DouDianSearchBean{" +
                "result=" + result +
                '}';
    }
}
