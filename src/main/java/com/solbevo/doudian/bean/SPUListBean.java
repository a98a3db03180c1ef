/*
 * Models a list of SPUList entries: the bean's result is the list itself, with no success flag in
 * between. Each entry has an id, an ExtendsPrototypes object and a GoodsPrototypesData that
 * carries a double Price.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

public class SPUListBean extends ParentBean implements Serializable {
    /**
     * A bare list rather than a wrapper with a flag, so callers iterate getResult() directly after
     * a null check.
     */
    private List<SPUList> result;

    public static class GoodsPrototypesData implements Serializable{

        private double Price;

        @Override
        public String toString() {
            return "GoodsPrototypesData{" +
                    "Price=" + Price +
                    '}';
        }

        public double getPrice() {
            return Price;
        }
    }

    public static class SPUList implements Serializable{
        private StrictSelectionBean.ExtendsPrototypesData ExtendsPrototypes;
        private GoodsPrototypesData GoodsPrototypes;
        private String id;

        public String getId() {
            return id;
        }

        public StrictSelectionBean.ExtendsPrototypesData getExtendsPrototypes() {
            return ExtendsPrototypes;
        }

        @Override
        public String toString() {
            // Prints GoodsPrototypes only, for example SPUList{,
            // GoodsPrototypes=GoodsPrototypesData{Price=0.0}} when that entry holds an unset
            // price.
            return "SPUList{" +
                    ", GoodsPrototypes=" + GoodsPrototypes +
                    '}';
        }

        public GoodsPrototypesData getGoodsPrototypes() {
            return GoodsPrototypes;
        }
    }

    public List<SPUList> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "SPUListBean{" +
                "result=" + result +
                '}';
    }
}
