/*
 * Behaves exactly as ExpandTextView; it only adds the constructor used when inflating it from XML.
 */
package com.solbevo.doudian.widget.customtextview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表条目里的可展开文字，同 {@link ExpandTextView}（每次 setCloseText 回到折叠状态）。
 */
public class ExpandTextView2 extends ExpandTextView {

    public ExpandTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
