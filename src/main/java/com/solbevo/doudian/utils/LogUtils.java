/*
 * Thin wrapper over android.util.Log with a shared default tag and one global switch.
 * logInit(false) silences every logd and logi call from then on.
 */
package com.solbevo.doudian.utils;

import android.util.Log;

/**
 * 描    述：日志输出，logInit(false) 关闭全部日志
 */
public class LogUtils {
    private static final String TAG = "doudian";
    /**
     * Static and shared by all callers; logging stays on until logInit changes it.
     */
    private static boolean DEBUG_ENABLE = true;

    public static void logInit(boolean debug) {
        DEBUG_ENABLE = debug;
    }

    public static void logd(String msg) {
        logd(TAG, msg);
    }

    public static void logd(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (DEBUG_ENABLE) Log.d(tag, String.valueOf(msg));
    }

    public static void logi(String msg) {
        logi(TAG, msg);
    }

    public static void logi(String tag, String msg) {
        if (DEBUG_ENABLE) Log.i(tag, String.valueOf(msg));
    }
}
