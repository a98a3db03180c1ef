package com.solbevo.doudian.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 描    述：打开应用市场中本应用的详情页（评分）
 */
public class ApkUtils {

    public static void shareAppShop(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            ToastUitl.showShort("未安装应用市场");
        }
    }
}
