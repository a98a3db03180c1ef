/*
 * Joins the toString() of each list element into one string with a separator.
 */
package com.solbevo.doudian.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * 描    述：列表拼接成字符串
 */
public class StringUtils {

    /**
     * 各元素的 toString 以 separator 相连，如 "a,b"；空列表返回 ""
     */
    public static String ListToString(List<?> list, String separator) {
        // TextUtils.join calls toString on each item, so ["a", 1] with "," gives "a,1".
        return TextUtils.join(separator, list);
    }
}
