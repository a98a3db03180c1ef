/*
 * Formats numeric strings for display through one shared DecimalFormat with FLOOR rounding, which
 * is re-patterned on every call. Empty or null input returns a fixed zero string and is never
 * parsed.
 */
package com.solbevo.doudian.widget.risenumber;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class TextNumUtils {

    /**
     * This single instance is reused by every call, so a format object obtained earlier changes
     * pattern whenever format is called again.
     */
    private static DecimalFormat dfs=null;

    /**
     *
     * @param pattern 格式化
     * @return
     */
    public static DecimalFormat format(String pattern){
        if (dfs==null){
            dfs=new DecimalFormat();
        }
        // FLOOR drops the excess digits instead of rounding them. For example, 1234.567 with
        // ,##0.00 gives 1,234.56.
        dfs.setRoundingMode(RoundingMode.FLOOR);
        dfs.applyPattern(pattern);
        return dfs;
    }

    /***
     * 获取到的数字进行加逗号判断
     * @param str
     * @return
     */
    public static String formatText(String str) {
        if(TextUtils.isEmpty(str)){
            return "0.00";
        }else{
            // ,##0 keeps no decimals: 1234.9 becomes 1,234. Empty input returns 0.00 here, and 0
            // in formatText2.
            return TextNumUtils.format(",##0").format(Double.parseDouble(str));
        }
    }


    /***
     * 获取到的数字进行加逗号判断
     * @param str
     * @return
     */
    public static String formatText2(String str) {
        if(TextUtils.isEmpty(str)){
            return "0";
        }else{
            return TextNumUtils.format(",##0").format(Double.parseDouble(str));
        }
    }

    /**
     *
     * @param str
     * @param withComma 千分位逗号
     * @return
     */
    public static String formatText(String str,boolean withComma ) {
        if(TextUtils.isEmpty(str)){
            return "0.00";
        }else{
            // The comma flag only switches between the grouped and ungrouped pattern; both keep
            // two decimals, so 1234.5 becomes 1,234.50 or 1234.50.
            if (withComma){
                return TextNumUtils.format(",##0.00").format(Double.parseDouble(str));
            }else{
                return TextNumUtils.format("##0.00").format(Double.parseDouble(str));
            }
        }
    }


}
