/*
 * Animates a TextView's number from a start value to a target with ValueAnimator, and formats each
 * frame with the current pattern through TextNumUtils. The with... methods set the start, target
 * and pattern and return this for chaining. start() then runs one animation over duration
 * milliseconds, sets the exact target at the end and calls the EndListener if one is set.
 */
package com.solbevo.doudian.widget.risenumber;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 数字从起始值滚动增长到目标值的 TextView（ValueAnimator），结束时显示目标值并回调 EndListener。
 * withNumber(float) 显示两位小数带千分位，withNumber(int) 与 withTextNum 显示整数带千分位。
 */
public class RiseNumberTextView extends TextView implements RiseNumberBase {

    /**
     * Start value of the next animation; every with... call sets it again.
     */
    private float fromNumber;
    /**
     * Target value; withTextNum with readd false starts from the previous one.
     */
    private float number;
    private String pattern = ",##0.00";
    private long duration = 1000;
    private EndListener mEndListener;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface EndListener {
        void onEndFinish();
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        return withNumber(number, true);
    }

    /**
     * @param withComma 千分位逗号
     */
    @Override
    public RiseNumberTextView withNumber(float number, boolean withComma) {
        // Float targets always start from 0.
        this.fromNumber = 0;
        this.number = number;
        pattern = withComma ? ",##0.00" : "##0.00";
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        this.fromNumber = 0;
        this.number = number;
        pattern = ",##0";
        return this;
    }

    /**
     * 整数（如天数）
     * @param readd true 从 0 开始数，false 从上次的数开始
     */
    @Override
    public RiseNumberTextView withTextNum(float number, boolean readd) {
        // For example, after counting to 5, withTextNum(8, false) counts from 5 to 8, while readd
        // true counts from 0 to 8.
        this.fromNumber = readd ? 0 : this.number;
        this.number = number;
        pattern = ",##0";
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        mEndListener = callback;
    }

    @Override
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(fromNumber, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame formats the animated Float directly.
                setText(TextNumUtils.format(pattern).format(animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The final text uses the float's decimal string, so 0.1f is formatted from 0.1
                // rather than from its binary value.
                setText(TextNumUtils.format(pattern).format(new BigDecimal(String.valueOf(number))));
                if (mEndListener != null) {
                    mEndListener.onEndFinish();
                }
            }
        });
        animator.start();
    }
}
