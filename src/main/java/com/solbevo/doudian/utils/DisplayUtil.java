/*
 * Converts sizes for the screen: one method returns the current display width in pixels, the other
 * turns an sp value into pixels using the system font scale.
 */
package com.solbevo.doudian.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 描    述：屏幕宽度与 sp 到 px 的换算
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int sp2px(float spValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 14sp at a scaledDensity of
        // 2.75 gives 38.5 + 0.5 = 39.
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
