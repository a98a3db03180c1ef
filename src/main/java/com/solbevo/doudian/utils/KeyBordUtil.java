/*
 * Shows and hides the soft keyboard through the InputMethodManager of the view's context. It also
 * decides whether a touch falls outside the focused input box, so a caller can hide the keyboard
 * on taps elsewhere. Hiding always goes through hideSoftKeyboard, which needs a view attached to a
 * window for its token.
 */
package com.solbevo.doudian.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 描    述：软键盘的弹出与隐藏
 */
public class KeyBordUtil {

    /**
     * 弹出（show 为 true）或隐藏输入框的软键盘
     */
    public static void popSoftKeyboard(EditText editText, boolean show) {
        if (show) {
            // Focus comes first because the input method shows for the focused view.
            editText.requestFocus();
            imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            hideSoftKeyboard(editText);
        }
    }

    public static void hideSoftKeyboard(View view) {
        // Flag 0 hides the keyboard however it was opened.
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 关闭页面上的软键盘
     */
    public static void closeSoftkeyboard(Activity activity) {
        // The decor view carries the window token for the whole page, so this works whichever
        // field holds focus.
        hideSoftKeyboard(activity.getWindow().getDecorView());
    }

    /**
     * 触点不在获得焦点的输入框内时返回 true
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText counts; any other focused view never asks for hiding.
        if (!(v instanceof EditText)) return false;
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        float x = event.getX(), y = event.getY();
        // Event coordinates are compared directly with window coordinates, e.g. a 300x80 box at
        // (40,200): a touch at (100,250) is inside and gives false, (100,300) gives true.
        return x < loc[0] || x > loc[0] + v.getWidth() || y < loc[1] || y > loc[1] + v.getHeight();
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
