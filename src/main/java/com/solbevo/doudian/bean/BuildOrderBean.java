/*
 * Holds the reply to an order-build call: the bean's result is a BuildOrder whose only field is an
 * order id string, read through getResult().getId(). Both toString methods nest, so the id shows
 * when the bean is logged.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class BuildOrderBean extends ParentBean implements Serializable{
    private BuildOrder result;

    public static class BuildOrder implements Serializable{
        private String id;

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return "BuildOrder{" +
                    "id='" + id + '\'' +
                    '}';
        }
    }

    public BuildOrder getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "BuildOrderBean{" +
                "result=" + result +
                '}';
    }
}
