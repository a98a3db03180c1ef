/*
 * Draws a horizontal progress line split by its percentage text: the reached part, then the text,
 * then the unreached rest. Progress and max live in volatile fields, and the setters redraw with
 * postInvalidate, so they can be called from any thread. onMeasure sizes the height to the text.
 * onDraw lays the three pieces out from the left padding.
 */
package com.solbevo.doudian.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 带百分比数字的横向进度条：已完成段、"n%"、未完成段。setProgress 可在子线程调用。
 */
public class NumberProgressBar extends View {

    protected static final int REACHED_COLOR = 0xFF4495F2;
    protected static final int UNREACHED_COLOR = 0xFFCCCCCC;

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * volatile, so values written off the UI thread are seen by onDraw.
     */
    private volatile int mMax = 100;
    private volatile int mProgress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        // Clamped to 0..max using the max as it is now; a later setMax does not re-clamp it.
        mProgress = Math.max(0, Math.min(progress, mMax));
        postInvalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMax(int max) {
        mMax = max;
        postInvalidate();
    }

    public int getMax() {
        return mMax;
    }

    protected String getProgressText() {
        // Integer division rounds down: 1 of 3 shows 33%.
        return (mMax > 0 ? mProgress * 100 / mMax : 0) + "%";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mPaint.descent() - mPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getProgressText();
        float textWidth = mPaint.measureText(text);
        // The gap on each side of the text is twice the stroke width, 4dp by default.
        float gap = mPaint.getStrokeWidth() * 2;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingRight() - left - textWidth - gap * 2;
        float centerY = getHeight() / 2f;
        // With a 300-pixel track and progress 50 of 100, the reached line ends 150 pixels after
        // the left padding.
        float reachedEnd = left + (mMax > 0 ? width * mProgress / mMax : 0);
        mPaint.setColor(REACHED_COLOR);
        if (reachedEnd > left) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, mPaint);
        }
        canvas.drawText(text, reachedEnd + gap, centerY - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        mPaint.setColor(UNREACHED_COLOR);
        float unreachedStart = reachedEnd + gap * 2 + textWidth;
        canvas.drawLine(unreachedStart, centerY, getWidth() - getPaddingRight(), centerY, mPaint);
    }
}
