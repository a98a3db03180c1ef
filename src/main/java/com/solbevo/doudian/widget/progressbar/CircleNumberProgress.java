/*
 * Draws progress as a ring instead of a bar, keeping the parent's progress, max, shared paint and
 * percentage text. setRadiusAndWidth sets the size that onMeasure uses. onDraw centres the ring in
 * the view.
 */
package com.solbevo.doudian.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆环进度条，中间显示 "n%"：灰色底环上按进度画一段弧。setRadiusAndWidth 设外半径与环宽（像素）。
 */
public class CircleNumberProgress extends NumberProgressBar {

    private int mRadius;
    private int mRingWidth;
    private final RectF mOval = new RectF();

    public CircleNumberProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadiusAndWidth(int radius, int width) {
        mRadius = radius;
        mRingWidth = width;
        // The measured size depends on the radius, so a relayout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mRadius * 2 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mRadius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // r is the stroke's centre line: radius 40 with a 10-pixel ring gives r = 35, so the
        // stroke covers 30 to 40 from the centre.
        float r = mRadius - mRingWidth / 2f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(UNREACHED_COLOR);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(REACHED_COLOR);
        // Starts at the top (-90 degrees) and sweeps clockwise. Progress 25 of 100 gives 90
        // degrees, and a max of 0 draws no arc.
        canvas.drawArc(mOval, -90, getMax() > 0 ? 360f * getProgress() / getMax() : 0, false, mPaint);
        // The text is filled in the reached colour left over from the arc.
        mPaint.setStyle(Paint.Style.FILL);
        String text = getProgressText();
        canvas.drawText(text, cx - mPaint.measureText(text) / 2, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
