/*
 * Generic envelope for replies: a response time string, a numeric timestamp and an inner
 * ResultBean that carries a code, a success flag and a payload of type T. ResultBean is a
 * non-static inner class, so each instance belongs to an enclosing BaseBean and shares its T.
 */
package com.solbevo.doudian.bean;

public class BaseBean<T> {
    public String resptime;
    public long timestamp;
    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public class ResultBean {
        public int code;
        public boolean result;
        public T data;

        public boolean isResult() {
            return result;
        }

        public T getData() {
            return data;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "code=" + code +
                    ", result=" + result +
                    ", data=" + data +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "resptime='" + resptime + '\'' +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }
}
