/*
 * Opens the phone's dialer with a number filled in but not called.
 */
package com.solbevo.doudian.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 描    述：打开拨号界面并填入号码
 */
public class TelUtils {

    public static void tel(Context context, String phone) {
        // ACTION_DIAL only pre-fills the number, so no call permission is needed. Pass an Activity
        // context; starting from a non-activity context without FLAG_ACTIVITY_NEW_TASK fails.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
