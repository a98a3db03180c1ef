/*
 * Static helpers that build an Intent for a target class, copy an optional Bundle into its extras
 * and start it, optionally finishing the caller. Every variant goes through intent, and all but
 * startActivityForResult go through start.
 */
package com.solbevo.doudian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 描    述：页面跳转，Bundle 作为 Intent 的 extras 传入，finish 为 true 时关闭当前页面
 */
public class ActivityUtils {

    public static void startActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        start(context, intent(context, cls, bundle), finish);
    }

    /**
     * 搜索页使用的跳转，与 startActivity 相同
     */
    public static void startActivity2(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        startActivity(context, cls, bundle, finish);
    }

    /**
     * 已存在的 MainActivity / LoginActivity 被带回栈顶，其 onNewIntent 读取 "mainCode"
     */
    public static void startMainActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = intent(context, cls, bundle);
        // CLEAR_TOP finishes every activity above an existing instance, and SINGLE_TOP hands the
        // intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent, finish);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode, boolean finish) {
        activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
        if (finish) activity.finish();
    }

    private static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    private static void start(Context context, Intent intent, boolean finish) {
        context.startActivity(intent);
        // The cast happens only when finish is true, so a non-Activity context works with finish
        // false but throws ClassCastException with finish true.
        if (finish) ((Activity) context).finish();
    }
}
