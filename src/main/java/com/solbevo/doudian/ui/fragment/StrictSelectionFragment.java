/*
 * Shows a pull-to-refresh list of items whose header holds a dismissible message banner, and
 * switches between a data layout and an empty or no-network layout. initView builds the header,
 * creates the adapter in ORDINARY mode and registers callbacks through which the adapter reports
 * no network, no data or data. Each callback posts its view changes through mHandler. refresh
 * loads the first page and, once the header views exist, asks the adapter to fill the banner. It
 * runs when the view is set up, on a swipe and from the empty layout's button. Queued posts are
 * dropped in onDestroyView.
 */
package com.solbevo.doudian.ui.fragment;

import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.ui.adapter.StrictSelectionAdapter;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.customtextview.MarqueeTextView;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;
import com.umeng.analytics.MobclickAgent;

/**
 * 严选
 */
public class StrictSelectionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.data_layout)
    RelativeLayout data_layout;        //有数据显示layout
    @BindView(R.id.nodata_layout)
    View nodata_layout;        //无数据显示布局
    @BindView(R.id.nodata_layoutIvImage)
    ImageView nodata_layoutIvImage;
    @BindView(R.id.nodata_layoutTvTitle)
    TextView nodata_layoutTvTitle;
    @BindView(R.id.nodata_layoutTvclick)
    TextView nodata_layoutTvclick;     //刷新
    @BindView(R.id.mXRecylcerView)
    XRecylcerView mXRecylcerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ImageView iv_strictselection_image;                    //会送信息展示图标
    private FrameLayout iv_strictselection_refreash;
    private MarqueeTextView tv_strictselection_message;            //会送信息展示文字
    private RelativeLayout rl_message;

    /**
     * A Handler made with no arguments is tied to the looper of the thread that constructs the
     * fragment, so the adapter callbacks below change views on that thread.
     */
    private Handler mHandler = new Handler();
    private StrictSelectionAdapter mStrictSelectionAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_strictselection;
    }

    @Override
    protected void initView() {
        setTitle();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The header is built before refresh runs because initHeadView sets rl_message and the
        // banner views that refresh and the callbacks use.
        mXRecylcerView.addHeaderView(initHeadView());
        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);
        mStrictSelectionAdapter = new StrictSelectionAdapter(getActivity());
        // The mode is set before the adapter is attached or asked to load.
        mStrictSelectionAdapter.setApiFiag(mStrictSelectionAdapter.ORDINARY);
        mStrictSelectionAdapter.setMyStrictInterface(new StrictSelectionAdapter.MyStrictInterface() {
            @Override
            public void onNoNetwork() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The no-network state fills the image, title and button text, and also
                        // hides the banner, which onHaveData later shows again.
                        nodata_layoutIvImage.setImageResource(R.mipmap.iv_network_image);
                        nodata_layoutTvclick.setText(R.string.immediate_refresh);
                        nodata_layoutTvTitle.setText(R.string.refresh_network);
                        nodata_layout.setVisibility(View.VISIBLE);
                        nodata_layoutIvImage.setVisibility(View.VISIBLE);
                        data_layout.setVisibility(View.GONE);
                        rl_message.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onNoData() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The no-data state hides only the image and keeps whatever texts were
                        // last set, either the layout's own or the network ones; the banner is
                        // left as it was.
                        nodata_layoutIvImage.setVisibility(View.GONE);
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
                        // Showing data also shows the banner again, even if the user closed it
                        // earlier.
                        nodata_layout.setVisibility(View.GONE);
                        data_layout.setVisibility(View.VISIBLE);
                        rl_message.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        mXRecylcerView.setAdapter(mStrictSelectionAdapter);
        // The first page is requested as soon as the view is set up; an analytics event is then
        // logged for opening this screen.
        refresh();
        MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_yx_id, UMengStatisticsUtils.Statistics_yx_project);
    }

    private void setTitle() {
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setUpCommonBackTooblBar(getResources().getString(R.string.main_strictselection), 0);
    }

    private View initHeadView() {
        // The header is inflated with no parent and is returned to initView, which passes it to
        // addHeaderView.
        View head_view = LayoutInflater.from(getActivity()).inflate(R.layout.strictselection_head_view, null);
        rl_message = (RelativeLayout) head_view.findViewById(R.id.rl_message);
        iv_strictselection_image = (ImageView) head_view.findViewById(R.id.iv_strictselection_image);
        iv_strictselection_refreash = (FrameLayout) head_view.findViewById(R.id.iv_strictselection_refreash);
        iv_strictselection_refreash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the banner; the next onHaveData callback makes it visible
                // again.
                rl_message.setVisibility(View.GONE);
            }
        });
        tv_strictselection_message = (MarqueeTextView) head_view.findViewById(R.id.tv_strictselection_message);
        return head_view;
    }

    @Override
    public void onLoadMore() {
        if (mStrictSelectionAdapter != null) {
            mStrictSelectionAdapter.recommendLoadNextPage();
        }
        // The recycler's load-more state is ended as soon as the next-page request is issued, not
        // when its data arrives.
        mXRecylcerView.loadMoreComplete();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // A null token removes every queued callback and message, so view updates already
            // posted by the adapter do not run after the views are gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe is ignored while the recycler is still loading. Otherwise the paging count and
        // no-more flag are reset so load-more works again from page one. The spinner is stopped in
        // both cases.
        if (!mXRecylcerView.isLoadData()) {
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            refresh();
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.nodata_layoutTvclick})
    public void click(View v) {
        // Only the refresh button is routed here, so the switch has a single case.
        switch (v.getId()) {
            case R.id.nodata_layoutTvclick:
                refresh();
                break;
        }
    }

    private void refresh() {
        // The adapter check keeps a refresh from failing before initView has created it.
        if (mStrictSelectionAdapter != null) {
            mStrictSelectionAdapter.recommendLoadFirst();
            // 获取顶部信息
            if (tv_strictselection_message != null && iv_strictselection_image != null) {
                // The banner is filled only when both header views exist, that is after
                // initHeadView has run.
                mStrictSelectionAdapter.getDouDianTopMsg(ConstantsUtils.YANXUAN_TEXT, tv_strictselection_message, iv_strictselection_image);
            }
        }
    }
}
