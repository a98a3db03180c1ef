/*
 * Rebuilds a set of tag TextViews from a list of strings and lets the FlowLayout parent arrange
 * them. A tap is reported as the index of the tapped word.
 */
package com.solbevo.doudian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevo.doudian.R;

import java.util.List;

/**
 * 热搜词标签组：每个词一个标签（R.layout.tv_tag_layout），流式排列，点击回调该词的下标。
 */
public class SearchTipsGroupView extends FlowLayout {

    public SearchTipsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClick {
        void onClick(int position);
    }

    /**
     * 用 items 重建标签
     */
    public void initViews(List<String> items, final OnItemClick onItemClick) {
        // Clearing first makes each call replace the tags; an empty list leaves the group empty.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_tag_layout, this, false);
            tv.setText(items.get(i));
            // Each listener captures its own final copy of the index.
            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onClick(position);
                }
            });
            addView(tv);
        }
    }
}
