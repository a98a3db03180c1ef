/*
 * Reports when the list has been scrolled to its bottom so the caller can load another page, and
 * judges the end of the data from item counts. onScrolled checks the loadData, isnomore and
 * previousTotal fields before calling onLoadMore. loadMoreComplete must be called after each page
 * before the next call can happen. When header views exist at setAdapter, the adapter is wrapped
 * in HeaderAdapter, which puts the headers first and shifts every change notification by the
 * header count.
 */
package com.solbevo.doudian.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载更多的 RecyclerView：滑到列表底部且可能还有下一页时回调 {@link LoadingListener#onLoadMore()}。
 * 上次加载更多后条数没有增加，就当作没有更多了（setIsnomore(false) / setPreviousTotal(0) 或换 adapter 后重新开始）。
 * addHeaderView 加的头部排在 adapter 的条目之前（须在 setAdapter 之前调用）。
 */
public class XRecylcerView extends RecyclerView {

    /**
     * Header i gets view type TYPE_HEADER - i, so all header types are at or below this value.
     */
    private static final int TYPE_HEADER = -10000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private LoadingListener mLoadingListener;
    private boolean loadData;       // onLoadMore 已回调，loadMoreComplete 还没调
    private boolean isnomore;       // 没有更多了
    private int previousTotal;      // 上次回调 onLoadMore 时的条数

    public XRecylcerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface LoadingListener {
        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    public void loadMoreComplete() {
        loadData = false;
    }

    public boolean isLoadData() {
        return loadData;
    }

    public void setPreviousTotal(int previousTotal) {
        this.previousTotal = previousTotal;
    }

    public void setIsnomore(boolean isnomore) {
        this.isnomore = isnomore;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        previousTotal = 0;
        isnomore = false;
        // Wrapping only when headers exist leaves a plain adapter's positions unchanged.
        super.setAdapter(mHeaderViews.isEmpty() || adapter == null ? adapter : new HeaderAdapter(adapter));
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        Adapter adapter = getAdapter();
        if (mLoadingListener == null || adapter == null || loadData || isnomore
                || adapter.getItemCount() <= mHeaderViews.size() || canScrollVertically(1)) {
            return;
        }
        int total = adapter.getItemCount();
        // For example, onLoadMore fired at 20 items and the page brought none. The count is still
        // 20, so the list is marked as having no more.
        if (total <= previousTotal) {
            isnomore = true;
            return;
        }
        // Recording the count and setting loadData before the callback keeps further scroll events
        // from firing it again.
        previousTotal = total;
        loadData = true;
        mLoadingListener.onLoadMore();
    }

    /**
     * 在 adapter 的条目前加上头部，并把 adapter 的变化（位置加上头部数）转给列表。
     */
    private class HeaderAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        HeaderAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Without this observer, the wrapped adapter's changes would never reach the
            // RecyclerView.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Moves are forwarded as a single item move with header-shifted positions.
                    notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderViews.size()) {
                return TYPE_HEADER - position;
            }
            return adapter.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType <= TYPE_HEADER) {
                // Reverses the type mapping: type -10002 gives header index 2.
                View header = mHeaderViews.get(TYPE_HEADER - viewType);
                if (header.getLayoutParams() == null) {
                    // Headers without layout params get full width and their own height.
                    header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new ViewHolder(header) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header holders are never bound; their views are shown as given.
            if (position >= mHeaderViews.size()) {
                adapter.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + adapter.getItemCount();
        }
    }
}
