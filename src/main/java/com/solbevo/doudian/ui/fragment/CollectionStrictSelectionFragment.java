/*
 * Shows a swipe-to-refresh list backed by StrictSelectionAdapter with the COLLECTION_INDEX flag.
 * Adapter callbacks post to mHandler, which switches between the data layout and a no-data panel
 * and sets fig to the panel variant shown. The panel's button then either reloads the first page
 * or opens MainActivity with MAIN_YANXUAN_CODE. The first page is refetched in every onResume, and
 * pending posts are cleared in onDestroyView.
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
 * Serves as both the swipe refresh listener and the load-more listener of the list.
 */
public class CollectionStrictSelectionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {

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
     * Stays null until initView runs, which is why later calls check it.
     */
    private StrictSelectionAdapter mStrictSelectionAdapter;
    /**
     * Made with the fragment; posted panel changes run on the thread that created it.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutResource() {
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
        // Unlike CollectionInfoTheShopFragment, no setDisplayContent call is made here, so the
        // adapter keeps its own default.
        mStrictSelectionAdapter.setApiFiag(mStrictSelectionAdapter.COLLECTION_INDEX);
        mStrictSelectionAdapter.setMyStrictInterface(new StrictSelectionAdapter.MyStrictInterface() {
            @Override
            public void onNoNetwork() {
                //无网络
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // fig 1 turns the panel button into a reload button.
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
                        // Hides the image that the network case makes visible, as both cases share
                        // the panel views.
                        nodata_layoutIvImage.setVisibility(View.GONE);
                        nodata_layoutTvclick.setText(R.string.go_yanxuan);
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
        mXRecylcerView.setAdapter(mStrictSelectionAdapter);
    }

    @Override
    public void onLoadMore() {
        if (null != mStrictSelectionAdapter)
            mStrictSelectionAdapter.loadNextPage();
        // Runs right after the request, not after data returns, so the list's load-more state is
        // cleared immediately.
        mXRecylcerView.loadMoreComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches the first page, including a return from another screen.
        if (null != mStrictSelectionAdapter)
            mStrictSelectionAdapter.loadFirst();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mHandler) {
            // Clears posts still queued so they do not change views after this view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRefresh() {
        // A pull during a load in progress is ignored. Otherwise previousTotal 0 and isnomore
        // false restart the list's paging before the first page is refetched.
        if (!mXRecylcerView.isLoadData()) {
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            if (null != mStrictSelectionAdapter)
                mStrictSelectionAdapter.loadFirst();
        }
        // Executed whether or not a reload began, so the spinner stops immediately.
        mSwipeRefreshLayout.setRefreshing(false);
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
                    //去严选
                    Bundle bundle = new Bundle();
                    bundle.putInt("mainCode", MainActivity.MAIN_YANXUAN_CODE);
                    ActivityUtils.startMainActivity(getActivity(), MainActivity.class, bundle, false);
                }
                break;
        }
    }

}
