/*
 * Shows short toasts through the application context, either at the default position or centered.
 */
package com.solbevo.doudian.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.solbevo.doudian.MyApp;

/**
 * 描    述：Toast 提示（应用级 Context）
 */
public class ToastUitl {

    public static void showShort(CharSequence message) {
        // The application context lets any code show a toast without an Activity at hand.
        Toast.makeText(MyApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 居中显示的提示（支付结果）
     */
    public static void showToastWithImg(String message) {
        Toast toast = Toast.makeText(MyApp.getAppContext(), message, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets puts the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
