/*
 * Adds nothing to NestedScrollView beyond the attribute constructor that XML inflation needs.
 */
package com.solbevo.doudian.widget.mynestedscroll;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 可嵌套滚动的 ScrollView（探店详情内容页）。
 */
public class MyNestedScrollView2 extends NestedScrollView {

    public MyNestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
