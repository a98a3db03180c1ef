/*
 * Shows a paged list of recharge records with pull-to-refresh and load-more, plus an empty
 * placeholder. initView registers this class as the listener for both the swipe layout and the
 * list, then starts the first page through RecordAdapter; both callbacks load through that same
 * adapter.
 */
package com.solbevo.doudian.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.ui.adapter.RecordAdapter;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;

public class RechargeRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {

    @BindView(R.id.mXRecylcerView)
    XRecylcerView mXRecylcerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.nodata_layout)
    View nodata_layout;
    @BindView(R.id.nodata_layoutTvclick)
    TextView nodata_layoutTvclick;
    @BindView(R.id.nodata_layoutTvTitle)
    TextView nodata_layoutTvTitle;

    private RecordAdapter mRecordAdapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_consumption;
    }

    @Override
    protected void initView() {
        // The placeholder keeps only its message, and its clickable text is hidden.
        nodata_layoutTvTitle.setText(R.string.no_data4);
        nodata_layoutTvclick.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);
        mRecordAdapter = new RecordAdapter(getActivity());
        // Sets the record type for the adapter and hands it the placeholder view.
        mRecordAdapter.setSpendType(RecordAdapter.SPENDTYPE_CHONGZHI_index, nodata_layout);
        mXRecylcerView.setAdapter(mRecordAdapter);
        mRecordAdapter.loadFirst();
    }

    @Override
    public void onRefresh() {
        // A refresh that arrives while a page is still loading is ignored. Otherwise the list's
        // paging count is reset to zero and its no-more flag is cleared, so load-more works again
        // after page one is reloaded.
        if (!mXRecylcerView.isLoadData()) {
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            if (mRecordAdapter != null)
                mRecordAdapter.loadFirst();
        }
        // Runs in both branches, so the spinner is dismissed right after the request is issued.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        if (mRecordAdapter != null)
            mRecordAdapter.loadNextPage();
        // The list's loading footer is closed right after the next page is requested.
        mXRecylcerView.loadMoreComplete();
    }
}
