/*
 * Shows a paged list of records in a pull-to-refresh RecyclerView and hands an empty-state layout
 * to the adapter. initView configures the bound views and then starts the first load. A swipe
 * restarts paging from the first page, and scrolling to the end asks the adapter for the next
 * page. Both callbacks end their loading indicator straight after asking for data, whether or not
 * a load was started.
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

/***
 *
 *  消费记录
 *
 */
public class ConsumptionRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {
    @BindView(R.id.nodata_layout)View nodata_layout;
    @BindView(R.id.nodata_layoutTvTitle)TextView nodata_layoutTvTitle;
    @BindView(R.id.nodata_layoutTvclick) TextView nodata_layoutTvclick;
    @BindView(R.id.mXRecylcerView) XRecylcerView mXRecylcerView;
    @BindView(R.id.mSwipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;

    private RecordAdapter mRecordAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_consumption;
    }

    @Override
    protected void initView() {
        // The empty state here shows only a message; its click prompt is hidden, so it offers no
        // action on this screen.
        nodata_layoutTvTitle.setText(R.string.no_data4);
        nodata_layoutTvclick.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);
        mRecordAdapter = new RecordAdapter(getActivity());
        // The adapter receives nodata_layout itself, so showing or hiding the empty state is left
        // to the adapter, along with the spend type chosen here.
        mRecordAdapter.setSpendType(RecordAdapter.SPENDTYPE_SCORE_INDEX,nodata_layout);
        mXRecylcerView.setAdapter(mRecordAdapter);
        mRecordAdapter.loadFirst();
    }

    @Override
    public void onRefresh() {
        // A refresh that arrives while the list reports it is still loading is ignored, apart from
        // stopping the spinner; otherwise the list's paging state is reset before the first page
        // is requested again.
        if (!mXRecylcerView.isLoadData()) {
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            // mRecordAdapter is null only if this callback fires before initView has run.
            if (mRecordAdapter != null) {
                mRecordAdapter.loadFirst();
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        if (mRecordAdapter != null) {
            mRecordAdapter.loadNextPage();
        }
        // The load-more state is ended as soon as the next page is requested.
        mXRecylcerView.loadMoreComplete();
    }
}
