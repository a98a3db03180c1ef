/*
 * Models a tag list reply: the bean's result holds a success flag and a list of
 * DouDianTagListResultData, each with a TagName, a TagType string and an id. Unlike most of its
 * sibling beans it does not extend ParentBean, so it inherits none of ParentBean's members and has
 * only its own result field.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

public class DouDianTagListBean implements Serializable{
    private DouDianTagListResult result;

    public static class DouDianTagListResultData implements Serializable{
        private String TagName;
        /**
         * Kept as a string, so grouping or matching by type compares text values.
         */
        private String TagType;
        private String id;

        public String getTagName() {
            return TagName;
        }

        public String getTagType() {
            return TagType;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return "DouDianTagListResultData{" +
                    "TagName='" + TagName + '\'' +
                    ", TagType='" + TagType + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }

    public static class DouDianTagListResult implements Serializable{
        private List<DouDianTagListResultData> data;
        private boolean result;

        public List<DouDianTagListResultData> getData() {
            return data;
        }

        public boolean isResult() {
            return result;
        }

        @Override
        public String toString() {
            return "DouDianTagListResult{" +
                    "data=" + data +
                    ", result=" + result +
                    '}';
        }
    }

    public DouDianTagListResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "DouDianTagListBean{" +
                "result=" + result +
                '}';
    }
}
