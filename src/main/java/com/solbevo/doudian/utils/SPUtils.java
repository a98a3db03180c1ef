/*
 * Wraps one private SharedPreferences file for string and boolean values. Each getInstance call
 * builds a new wrapper over that same file.
 */
package com.solbevo.doudian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描    述：SharedPreferences 存取（用户 id、邮箱、邀请码与首次进入/引导标记）
 */
public class SPUtils {
    private static final String SP_NAME = "doudian_sp";
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, so a read right after this call already returns
        // the new value from memory.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
