/*
 * Wraps a reply whose result pairs a success flag with a single data string, which getData()
 * returns unparsed.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class PayContactsBean extends ParentBean implements Serializable{
    private PayContactsResult result;

    public static class PayContactsResult implements Serializable{
        private boolean result;
        private String data;

        public boolean isResult() {
            return result;
        }

        public String getData() {
            return data;
        }
    }

    public PayContactsResult getResult() {
        return result;
    }
}
