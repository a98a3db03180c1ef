/*
 * Wraps a list of in-site messages, each with a title, content and a long creation time, under a
 * result object that also carries a success flag; getters only, Serializable at every level.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;
import java.util.List;

public class WebSiteInMessagesBean extends ParentBean implements Serializable {
    private WebSiteInMessagesResuklt result;

    public WebSiteInMessagesResuklt getResult() {
        return result;
    }

    public static class WebSiteInMessagesResuklt implements Serializable{
        private boolean result;

        public List<WebSiteInMessagesData> getData() {
            return data;
        }

        /**
         * Null unless the response supplied a list; readers should check before iterating.
         */
        private List<WebSiteInMessagesData> data;

        public boolean isResult() {
            return result;
        }
    }

    public static class WebSiteInMessagesData implements Serializable{
        private String Title;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public long getCreateTime() {
            return CreateTime;
        }

        private String Content;
        /**
         * A long, so when the value is absent it reads as 0.
         */
        private long CreateTime;
    }
}
