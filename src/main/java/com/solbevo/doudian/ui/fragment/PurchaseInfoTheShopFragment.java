/*
 * Shows a pull-to-refresh, scroll-to-load list of shop-visit items through StrictSelectionAdapter,
 * and swaps it for a placeholder when the adapter reports no network or no data. initView sets up
 * the swipe layout, the recycler and the adapter. The adapter's MyStrictInterface callbacks post
 * visibility and text changes through mHandler. fig records which placeholder is showing, so the
 * placeholder button either retries loading (1) or opens MainActivity with MAIN_TANDIAN_CODE (0).
 * Loading starts on every onResume, on pull-to-refresh and on reaching the list's end, and
 * onDestroyView discards queued UI updates.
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
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;
import com.umeng.analytics.MobclickAgent;

/**
 * 选购-->探店-->商品列表
 */
public class PurchaseInfoTheShopFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {
    @BindView(R.id.mXRecylcerView)
    XRecylcerView mXRecylcerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.nodata_layout)
    View nodata_layout;//默认布局
    @BindView(R.id.nodata_layoutIvImage)
    ImageView nodata_layoutIvImage;
    @BindView(R.id.nodata_layoutTvTitle)
    TextView nodata_layoutTvTitle;//默认文字
    @BindView(R.id.nodata_layoutTvclick)
    TextView nodata_layoutTvclick;//默认点击跳转
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.data_layout)
    RelativeLayout data_layout;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment; every placeholder update goes through it.
     */
    private Handler mHandler = new Handler();
    /**
     * Set to 1 by onNoNetwork and to 0 by onNoData; onHaveData leaves it as it was, and click
     * reads it to choose between retrying and navigating.
     */
    private int fig=0;

    private StrictSelectionAdapter mStrictSelectionAdapter;

    public PurchaseInfoTheShopFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_strictselection;
    }

    @Override
    protected void initView() {
        // The layout's own title row is hidden for this screen.
        rl_title.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mXRecylcerView.setHasFixedSize(true);
        // The layout manager is given the application context, not the hosting activity.
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);

        mStrictSelectionAdapter = new StrictSelectionAdapter(getActivity());
        //列表接口标识
        mStrictSelectionAdapter.setApiFiag(mStrictSelectionAdapter.PURCHRSE_INDEX);
        // This call is the only adapter setting that differs from the setup in
        // PurchaseStrictSelectionFragment.
        mStrictSelectionAdapter.setDisplayContent(false);
        mStrictSelectionAdapter.setMyStrictInterface(new StrictSelectionAdapter.MyStrictInterface() {
            @Override
            public void onNoNetwork() {
                // Posting lets the adapter report from any thread while the views change only on
                // the handler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        fig=1;
                        // The image is set and made visible here because onNoData hides it.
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
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        fig=0;
                        // Hiding the image here is undone only by a later onNoNetwork.
                        nodata_layoutIvImage.setVisibility(View.GONE);
                        nodata_layoutTvclick.setText(R.string.go_tandian);
                        nodata_layoutTvTitle.setText(R.string.no_data1);
                        nodata_layout.setVisibility(View.VISIBLE);
                        data_layout.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onHaveData() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only visibility changes; the placeholder's texts stay as the last
                        // empty-state callback left them.
                        nodata_layout.setVisibility(View.GONE);
                        data_layout.setVisibility(View.VISIBLE);
                    }
                });

            }
        });

        mXRecylcerView.setAdapter(mStrictSelectionAdapter);
        // Reports an analytics event each time the view is set up.
        MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_xx_id, UMengStatisticsUtils.Statistics_xx_tandian_projectList);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mStrictSelectionAdapter != null) {
            // mStrictSelectionAdapter is null until initView runs; otherwise the first page
            // reloads on every resume, so returning to this screen refreshes the list.
            mStrictSelectionAdapter.loadFirst();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh is skipped while the recycler reports a load in progress, but the spinner is
        // still stopped below.
        if (!mXRecylcerView.isLoadData()) {
            // Resetting the previous total and the no-more flag lets load-more start again after
            // the first page is reloaded.
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            if (mStrictSelectionAdapter != null){
                mStrictSelectionAdapter.loadFirst();
            }
        }
        // The spinner is stopped at once, not when the reload finishes.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        if (mStrictSelectionAdapter != null) {
            mStrictSelectionAdapter.loadNextPage();
        }
        // The load-more state is reset right after the next page is requested, without waiting for
        // its result.
        mXRecylcerView.loadMoreComplete();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // A null token removes every pending callback and message, so no queued update runs
            // once the view is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick(R.id.nodata_layoutTvclick)
    public void click(View view){
        switch (view.getId()){
            case R.id.nodata_layoutTvclick:
                // fig 1 means the network placeholder is showing, so the button retries; any other
                // value opens MainActivity instead.
                if (fig==1){
                    if (mStrictSelectionAdapter != null) {
                        mStrictSelectionAdapter.loadFirst();
                    }
                }else{
                    //跳转首页
                    Bundle bundle=new Bundle();
                    // MainActivity receives MAIN_TANDIAN_CODE under the key mainCode; the final
                    // false argument is passed through to ActivityUtils.startMainActivity.
                    bundle.putInt("mainCode", MainActivity.MAIN_TANDIAN_CODE);
                    ActivityUtils.startMainActivity(getActivity(), MainActivity.class,bundle,false);
                }
                break;

        }
    }

}
