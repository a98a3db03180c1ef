/*
 * Reads this app's versionName through PackageManager, with an empty string if the lookup fails.
 */
package com.solbevo.doudian.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 描    述：读取本应用的版本名
 */
public class VersionUtils {
    private final Context context;

    private VersionUtils(Context context) {
        this.context = context;
    }

    public static VersionUtils getInstance(Context context) {
        return new VersionUtils(context);
    }

    public String getVersionName() {
        try {
            // The name comes from the installed package info, not from code constants.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string is the only sign that the lookup failed.
            return "";
        }
    }
}
