/*
 * Lists station push messages with pull-to-refresh and load-more. initView sets up the empty-state
 * text, the swipe layout and the recycler view, hands the adapter the empty-state view, and asks
 * it for the first page. A pull resets the list's paging counters and reloads from the first page,
 * unless the list reports that it is already loading. Reaching the end of the list asks the
 * adapter for the next page. Both handlers stop the visible indicator right after issuing the
 * request, without waiting for it to return.
 */
package com.solbevo.doudian.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.ui.adapter.StationPushAdapter;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;

/**
 * 站内推送列表
 */

public class StationPushActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {

    @BindView(R.id.nodata_layout)
    View nodata_layout;
    @BindView(R.id.nodata_layoutTvTitle)
    TextView nodata_layoutTvTitle;
    @BindView(R.id.nodata_layoutTvclick)
    TextView nodata_layoutTvclick;
    @BindView(R.id.mXRecylcerView)
    XRecylcerView mXRecylcerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private StationPushAdapter mStationPushAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_push;
    }

    @Override
    public void initView() {
        nodata_layoutTvTitle.setText(R.string.no_data5);
        // The empty state on this screen offers no action, so its click text is hidden.
        nodata_layoutTvclick.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);
        mStationPushAdapter = new StationPushAdapter(this, nodata_layout);
        mXRecylcerView.setAdapter(mStationPushAdapter);
        mStationPushAdapter.loadFirst();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getResources().getString(R.string.station_push), 0);
    }


    @Override
    public void onLoadMore() {
        if (mStationPushAdapter != null) {
            mStationPushAdapter.loadNextPage();
        }
        mXRecylcerView.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // While isLoadData is true, a pull only hides the spinner and starts no second first-page
        // load.
        if (!mXRecylcerView.isLoadData()) {
            // Resetting the total to 0 and clearing the no-more flag lets load-more work again
            // after the reload.
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            if (mStationPushAdapter != null) {
                mStationPushAdapter.loadFirst();
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
