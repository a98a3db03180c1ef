/*
 * Adds no behaviour to NestedScrollView; it only supplies the attribute constructor that layout
 * inflation calls, so the view can be declared in XML.
 */
package com.solbevo.doudian.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 可嵌套滚动的 ScrollView（无数据页等）。
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
