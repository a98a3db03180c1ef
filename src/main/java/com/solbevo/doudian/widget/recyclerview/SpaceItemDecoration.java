/*
 * Spaces grid items by space pixels between columns and rows, with no outer edges. It does this by
 * splitting each gap between the neighbouring items.
 */
package com.solbevo.doudian.widget.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：列与列、行与行之间留 space 像素，四周不留。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and space 30, column 0 gets 0/20, column 1 gets 10/10 and column 2 gets
        // 20/0, so each item gives up the same 20 pixels.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only the first row has no top gap.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
