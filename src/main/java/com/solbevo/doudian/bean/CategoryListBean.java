/*
 * Carries a category list reply: the bean's result holds a success flag and a list of
 * CategoryListBeanList entries, one per category. Each entry has a title, a subtitle, a poster
 * URL, a type string and an id, plus update and create times kept as long values. Callers reach
 * the list through getResult().getData(); nothing here sorts, filters or assigns it.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryListBean extends ParentBean implements Serializable {
    private CategoryListBeanResult result;

    @Override
    public String toString() {
        return "CategoryListBean{" +
                "result=" + result +
                '}';
    }

    public static class CategoryListBeanList implements Serializable{
        private String CategoryTitle;
        private String CategorySubTitle;
        private String CategoryPostersUrl;
        private String CategoryType;
        private String id;
        /**
         * Times are plain long numbers; their unit and epoch are not fixed by this class, so
         * convert them where they are shown.
         */
        private long UpdateTime;
        private long CreateTime;

        /**
         * Prints the text fields only; the two time fields are not part of the output.
         */
        @Override
        public String toString() {
            return "CategoryListBeanList{" +
                    "CategoryTitle='" + CategoryTitle + '\'' +
                    ", CategorySubTitle='" + CategorySubTitle + '\'' +
                    ", CategoryPostersUrl='" + CategoryPostersUrl + '\'' +
                    ", CategoryType='" + CategoryType + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }

        public long getUpdateTime() {
            return UpdateTime;
        }

        public long getCreateTime() {
            return CreateTime;
        }

        public String getCategoryTitle() {
            return CategoryTitle;
        }

        public String getCategorySubTitle() {
            return CategorySubTitle;
        }

        public String getCategoryPostersUrl() {
            return CategoryPostersUrl;
        }

        public String getCategoryType() {
            return CategoryType;
        }

        public String getId() {
            return id;
        }
    }

    public static class CategoryListBeanResult implements Serializable{
        /**
         * Null until assigned, so check it before iterating.
         */
        private List<CategoryListBeanList> data;
        private boolean result;

        @Override
        public String toString() {
            return "CategoryListBeanResult{" +
                    "data=" + data +
                    ", result=" + result +
                    '}';
        }

        public List<CategoryListBeanList> getData() {
            return data;
        }

        public boolean isResult() {
            return result;
        }
    }

    public CategoryListBeanResult getResult() {
        return result;
    }
}
