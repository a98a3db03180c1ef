/*
 * An ImageView subclass that adds no behavior, usable by name in layouts.
 */
package com.solbevo.doudian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 开屏图片（放大动画由 SplashActivity 用 scaleX/scaleY 属性动画完成）。
 */
public class AutoZoomInImageView extends ImageView {

    /**
     * Only the two-argument constructor exists, so the view can be inflated from XML but not built
     * with new View(context).
     */
    public AutoZoomInImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
