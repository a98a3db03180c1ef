/*
 * Lists the pay packages in a reply: the bean's result holds a success flag and a list of
 * DouDianPayPackageList entries. Each entry has a name, a description, an integer price, a
 * discount-parameter string, an id and an ExtendsPrototypes object. The nested classes do not
 * override toString, so logging them shows only the class name and hash code.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

public class DouDianPayPackageBean extends ParentBean implements Serializable {
    private DouDianPayPackageListData result;

    public static class DouDianPayPackageList implements Serializable{
        private String DiscountParams;
        private String PayPackageName;
        private String PayPackageDescription;
        /**
         * An int, so the price has no fractional part here, and this class does not fix its unit.
         */
        private int PayPackagePrice;
        private String id;

        private StrictSelectionBean.ExtendsPrototypesData ExtendsPrototypes;

        public StrictSelectionBean.ExtendsPrototypesData getExtendsPrototypes() {
            return ExtendsPrototypes;
        }

        public String getDiscountParams() {
            return DiscountParams;
        }

        public String getId() {
            return id;
        }

        public String getPayPackageName() {
            return PayPackageName;
        }

        public int getPayPackagePrice() {
            return PayPackagePrice;
        }

        public String getPayPackageDescription() {
            return PayPackageDescription;
        }
    }

    public static class DouDianPayPackageListData implements Serializable{
        private boolean result;
        private List<DouDianPayPackageList> data;

        public boolean isResult() {
            return result;
        }

        public List<DouDianPayPackageList> getData() {
            return data;
        }
    }

    public DouDianPayPackageListData getResult() {
        return result;
    }
}
