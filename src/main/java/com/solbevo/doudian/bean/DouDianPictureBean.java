/*
 * Carries a picture list reply: the bean's result holds a success flag and a list of entries, each
 * holding only an OssUrl string for one image. Read it through getResult().getData() and each
 * entry's getOssUrl(); any level may be null.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

public class DouDianPictureBean extends ParentBean implements Serializable{
    private DouDianPictureData result;

    public static class DouDianPictureListData implements Serializable{
        private String OssUrl;

        public String getOssUrl() {
            return OssUrl;
        }
    }

    public static class DouDianPictureData implements Serializable{
        private boolean result;
        private List<DouDianPictureListData> data;

        public List<DouDianPictureListData> getData() {
            return data;
        }

        public boolean isResult() {
            return result;
        }
    }

    public DouDianPictureData getResult() {
        return result;
    }
}
