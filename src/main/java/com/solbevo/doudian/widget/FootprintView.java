/*
 * Compound view that inflates the item_footprint layout into itself and forwards setText to the
 * TextView in that layout. All three constructors run init, so the child lookup happens once per
 * instance, before setText can be called.
 */
package com.solbevo.doudian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevo.doudian.R;

/**
 * 足迹控件
 */

public class FootprintView extends LinearLayout {

    private View view;
    private TextView item_footprintTvName;

    public FootprintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FootprintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FootprintView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Because this is passed as the root, the layout's children attach to this LinearLayout
        // and the returned view is this instance itself.
        view = inflate(getContext(), R.layout.item_footprint, this);
        item_footprintTvName = view.findViewById(R.id.item_footprintTvName);
    }

    public void setText(CharSequence text) {
        item_footprintTvName.setText(text);
    }
}
