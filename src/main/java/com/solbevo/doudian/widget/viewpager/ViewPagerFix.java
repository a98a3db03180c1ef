/*
 * A ViewPager whose touch handling turns an IllegalArgumentException from the superclass into an
 * unhandled event.
 */
package com.solbevo.doudian.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放图片（PhotoView 双指缩放）的 ViewPager：吞掉多点触控时 ViewPager 抛出的 pointerIndex out of range。
 */
public class ViewPagerFix extends ViewPager {

    public ViewPagerFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false drops that one event instead of letting the exception crash the app.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false here also means the pager does not intercept, so the child keeps the gesture.
            return false;
        }
    }
}
