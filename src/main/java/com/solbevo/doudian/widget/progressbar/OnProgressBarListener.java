/*
 * Callback that receives a progress bar's current and maximum values on each change.
 */
package com.solbevo.doudian.widget.progressbar;

public interface OnProgressBarListener {
    /**
     * 回调当前进度值
     * @param current
     * @param max
     */
    void onProgressChange(int current, int max);
}
