/*
 * Runs a 60-second countdown and forwards each tick and the finish to a callback supplied by the
 * caller. setmTimeCountCallback must be called before start(), because onTick and onFinish call
 * the callback without a null check.
 */
package com.solbevo.doudian.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

/**
 * @description:倒计时
 */

public class TimeCountUtil extends CountDownTimer {

    private TimeCountCallback mTimeCountCallback;

    /**
     * 参数：
     * 1.总时间
     * 2.间隔时间
     */
    public TimeCountUtil() {
        // Counts down 60000 ms, ticking about every 1000 ms.
        super(60000, 1000);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish() {// 计时完毕
        mTimeCountCallback.onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程
        mTimeCountCallback.onTick(millisUntilFinished);
    }

    public void setmTimeCountCallback(TimeCountUtil.TimeCountCallback mTimeCountCallback) {
        this.mTimeCountCallback = mTimeCountCallback;
    }

    public void finish() {
        // A cancelled CountDownTimer does not call onFinish, so the callback gets no finish event.
        this.cancel();//停止计时
    }

    /**
     * 回调
     */
    public interface TimeCountCallback {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
