/*
 * Callback that receives the index of a newly selected wheel item.
 */
package com.solbevo.doudian.widget.wheelviewdate;

/**
 * 年月日滚动控件
 *
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
