/*
 * Shows a swipe-to-refresh list backed by StrictSelectionAdapter, set to the COLLECTION_INDEX flag
 * with display content off. The adapter reports its outcome through MyStrictInterface. Each
 * callback posts to mHandler, which swaps between the data layout and the no-data panel and
 * records in fig which panel variant is showing. The panel's button reads fig to either reload the
 * first page or open MainActivity with MAIN_TANDIAN_CODE. The first page is reloaded on every
 * onResume, and pending posts are dropped in onDestroyView.
 */
package com.solbevo.doudian.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.adapter.StrictSelectionAdapter;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;

/**
 * Acts both as the swipe refresh listener and as the list's load-more listener.
 */
public class CollectionInfoTheShopFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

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

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mXRecylcerView)
    XRecylcerView mXRecylcerView;
    /**
     * Null until initView runs, hence the null checks in the lifecycle and listener methods.
     */
    private StrictSelectionAdapter mStrictSelectionAdapter;
    /**
     * Created along with the fragment, so posted UI updates run on the thread that constructed it.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutResource() {
        // Shares this layout with CollectionStrictSelectionFragment.
        return R.layout.fragment_strictselection;
    }

    @Override
    protected void initView() {
        //隐藏标题
        rl_title.setVisibility(View.GONE);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);

        mStrictSelectionAdapter = new StrictSelectionAdapter(getActivity());
        // Both collection fragments pass COLLECTION_INDEX. Apart from this, they differ only in
        // setDisplayContent, the no-data button text and the mainCode sent on click.
        mStrictSelectionAdapter.setApiFiag(mStrictSelectionAdapter.COLLECTION_INDEX);
        mStrictSelectionAdapter.setMyStrictInterface(new StrictSelectionAdapter.MyStrictInterface() {
            @Override
            public void onNoNetwork() {
                //无网络
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // fig 1 makes the panel button reload instead of navigate.
                        fig = 1;
                        nodata_layoutIvImage.setImageResource(R.mipmap.iv_network_image);
                        nodata_layoutTvclick.setText(R.string.immediate_refresh);
                        nodata_layoutTvTitle.setText(R.string.refresh_network);
                        nodata_layout.setVisibility(View.VISIBLE);
                        nodata_layoutIvImage.setVisibility(View.VISIBLE);
                        data_layout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onNoData() {
                //无数据
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        fig = 0;
                        // Hides the image that the network case shows, since both cases reuse the
                        // same panel views.
                        nodata_layoutIvImage.setVisibility(View.GONE);
                        nodata_layoutTvclick.setText(R.string.go_tandian);
                        nodata_layoutTvTitle.setText(R.string.no_data2);
                        nodata_layout.setVisibility(View.VISIBLE);
                        data_layout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onHaveData() {
                //有数据
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        nodata_layout.setVisibility(View.GONE);
                        data_layout.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        mStrictSelectionAdapter.setDisplayContent(false);
        mXRecylcerView.setAdapter(mStrictSelectionAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen always refetches the first page.
        if (null != mStrictSelectionAdapter)
            mStrictSelectionAdapter.loadFirst();
    }

    @Override
    public void onLoadMore() {
        if (null != mStrictSelectionAdapter)
            mStrictSelectionAdapter.loadNextPage();
        // Called right after the next page is requested, not when it arrives, so the list's
        // load-more state ends at once.
        mXRecylcerView.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // The pull is ignored while the list reports a load in progress. Otherwise previousTotal 0
        // and isnomore false reset the list's paging before the first page is fetched again.
        if (!mXRecylcerView.isLoadData()) {
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            if (null != mStrictSelectionAdapter)
                mStrictSelectionAdapter.loadFirst();
        }
        // Runs in both branches, so the spinner stops at once and does not track the reload.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mHandler) {
            // Drops pending posts so none of them changes views after this view is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 0 is the default and is also set on no data, and it makes the button navigate; 1 is set on
     * no network and makes it reload.
     */
    private int fig = 0;

    @OnClick({R.id.nodata_layoutTvclick})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.nodata_layoutTvclick:

                if (fig == 1) {
                    //重新加载
                    if (null != mStrictSelectionAdapter) {
                        mStrictSelectionAdapter.loadFirst();
                    }
                } else {
                    //去探店
                    Bundle bundle = new Bundle();
                    bundle.putInt("mainCode", MainActivity.MAIN_TANDIAN_CODE);
                    ActivityUtils.startMainActivity(getActivity(), MainActivity.class, bundle, false);
                }
                break;
        }
    }

}
