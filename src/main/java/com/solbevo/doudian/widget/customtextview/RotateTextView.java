/*
 * Draws a TextView's text turned 45 degrees clockwise about the view's centre; measurement and
 * touch bounds stay unrotated.
 */
package com.solbevo.doudian.widget.customtextview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 斜 45 度显示的文字（角标，如 "推荐"、"8折"）。
 */
public class RotateTextView extends TextView {

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore confine the rotation to this view's own drawing.
        canvas.save();
        canvas.rotate(45, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
