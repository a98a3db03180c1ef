/*
 * Holds one reply field named result, kept as a string rather than a flag.
 */
package com.solbevo.doudian.bean;

import java.io.Serializable;

public class ResultData implements Serializable{
    private String result;

    public String getResult() {
        return result;
    }
}
