/*
 * Wraps NumberPicker as a list picker: setItems maps the indices 0..n-1 to the given strings, and
 * setListener reports the new index when the value changes.
 */
package com.solbevo.doudian.widget.wheelviewdate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择器（系统 NumberPicker，循环滚动）：setItems 设文字，选中项变化时回调 OnItemSelectedListener(下标)。
 */
public class LoopView extends NumberPicker {

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(List<String> items) {
        // Cleared first, so the old strings are never paired with the new range while min and max
        // change.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list makes this -1, which NumberPicker rejects with an exception.
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[items.size()]));
    }

    public void setListener(final OnItemSelectedListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onItemSelected(newVal);
            }
        });
    }
}
