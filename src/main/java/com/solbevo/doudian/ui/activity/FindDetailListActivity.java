/*
 * Shows a paged list for one category. initView sets up the swipe refresh and the paging recycler
 * view, reads the title, id and type from the extras, and hands the id to a FindDetailAdapter that
 * does the loading. Pull-to-refresh and the no-network refresh button both go through onRefresh,
 * which restarts from the first page. Scrolling to the end calls onLoadMore for the next page.
 * When the adapter reports no network, a Handler post swaps in the no-network panel, and pending
 * posts are dropped in onDestroy.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.ui.adapter.FindDetailAdapter;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;

/**
 * 发现的二级列表页面
 */

public class FindDetailListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {
    /**
     * These extra keys are used to read the title, id and type from the launching intent.
     */
    public static String TITLE_FIG = "categoryTitle";
    public static String ID_FIG = "categoryId";
    public static String TYPE_FIG = "categoryType";
    /**
     * The Handler is created with the activity, so its posts run on the main looper.
     */
    private Handler mHandler = new Handler();

    @BindView(R.id.data_layout)
    RelativeLayout data_layout;
    @BindView(R.id.nodata_layout)
    View nodata_layout;
    @BindView(R.id.nodata_layoutIvImage)
    ImageView nodata_layoutIvImage;
    @BindView(R.id.nodata_layoutTvTitle)
    TextView nodata_layoutTvTitle;

    @BindView(R.id.nodata_layoutTvclick)
    TextView nodata_layoutTvclick;

    @BindView(R.id.mXRecylcerView)
    XRecylcerView mXRecylcerView;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private FindDetailAdapter mFindDetailAdapter;
    private Bundle bundle;
    private String categoryTitle;
    /**
     * The default is replaced whenever extras exist, and becomes null if ID_FIG is absent. Without
     * extras no adapter is built, so the value is never read.
     */
    private String categoryId = "default";
    private String categoryType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_detail_list;
    }

    @Override
    public void initView() {
        // 进度圆圈颜色
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);
        bundle = getIntent().getExtras();
        // Without extras the adapter stays null. onRefresh and onLoadMore null-check it, so both
        // do nothing.
        if (bundle != null) {
            categoryTitle = bundle.getString(TITLE_FIG);
            categoryId = bundle.getString(ID_FIG);
            categoryType = bundle.getString(TYPE_FIG);
            if (!TextUtils.isEmpty(categoryTitle)) {
                setUpCommonBackTooblBar(categoryTitle);
            }
            mFindDetailAdapter = new FindDetailAdapter(this, categoryId);
            // Only the TANDIAN_TEXT category type turns off content display in the adapter.
            if (!TextUtils.isEmpty(categoryType) && ConstantsUtils.TANDIAN_TEXT.equals(categoryType)) {
                mFindDetailAdapter.setDisplayContent(false);
            }
            mFindDetailAdapter.setMyStrictInterface(new FindDetailAdapter.MyStrictInterface() {
                @Override
                public void onNoNetwork() {
                    // The panel swap is posted to the main-thread Handler, so it runs on the UI
                    // thread whichever thread reports the failure.
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            nodata_layoutIvImage.setImageResource(R.mipmap.iv_network_image);
                            nodata_layoutTvclick.setText(R.string.immediate_refresh);
                            nodata_layoutTvTitle.setText(R.string.refresh_network);
                            nodata_layout.setVisibility(View.VISIBLE);
                            nodata_layoutIvImage.setVisibility(View.VISIBLE);
                            data_layout.setVisibility(View.GONE);
                        }
                    });
                }
            });
            mXRecylcerView.setAdapter(mFindDetailAdapter);
            // The first page is requested as soon as the adapter is attached.
            mFindDetailAdapter.loadFirst();
        }
    }

    @Override
    public void initToolBar() {

    }


    @OnClick(R.id.nodata_layoutTvclick)
    public void click(View v) {//立即刷新
        // The panels are swapped back before reloading, so new results show in the list area.
        nodata_layout.setVisibility(View.GONE);
        data_layout.setVisibility(View.VISIBLE);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // If a load is already running, no restart happens, but the spinner is still stopped
        // below.
        if (!mXRecylcerView.isLoadData()) {
            // The paging counters are reset: the previous total goes to 0 and the no-more flag is
            // cleared, so load-more works again after a restart.
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            if (mFindDetailAdapter != null) {
                mFindDetailAdapter.loadFirst();
            }

        }
        // The indicator is hidden right after the request is issued, not when data arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        if (mFindDetailAdapter != null) {
            mFindDetailAdapter.loadNextPage();
        }
        // The load-more state is ended right after the next page is requested, not when it
        // returns.
        mXRecylcerView.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending post, so the no-network runnable cannot touch
            // views after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
