/*
 * Nests an activity-score reply in three layers: the bean holds a result, the result holds a
 * success flag and a data object, and the data holds one message string. Each field is read only
 * through getters.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class ActivityScoreBean extends ParentBean implements Serializable {
    private ActivityScoreResult result;

    public static class ActivityScoreData implements Serializable{
        private String msg;

        public String getMsg() {
            return msg;
        }
    }

    public static class ActivityScoreResult implements Serializable{
        private ActivityScoreData data;
        private boolean result;

        public boolean isResult() {
            return result;
        }

        public ActivityScoreData getData() {
            return data;
        }
    }

    public ActivityScoreResult getResult() {
        return result;
    }
}
