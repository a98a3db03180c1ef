/*
 * Reads the active network from ConnectivityManager to answer two questions: is the device online,
 * and is that connection WiFi.
 */
package com.solbevo.doudian.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 描    述：网络状态（是否联网、是否 WiFi）
 */
public class NetWorkUtils {

    public static boolean isNetConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        // No active network, e.g. airplane mode, gives null and so false.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        // The type check makes a mobile data connection return false here while isNetConnected
        // still returns true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
