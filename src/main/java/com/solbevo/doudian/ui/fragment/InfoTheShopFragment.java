/*
 * Shows the shop-scan screen: a pull-to-refresh, paged list fed and paged by a
 * StrictSelectionAdapter, topped by a header with a dismissible scrolling message. initView binds
 * the list, the header and the listeners, then calls refresh. refresh asks the adapter for the
 * first page and, once the header views exist, for the top message. The adapter reports back
 * through MyStrictInterface, and each callback posts to mHandler to switch between the data
 * layout, the no-data or no-network layout, and the header message. Pull-down, load-more, the
 * header's action text and the no-data button all lead back to adapter requests.
 */
package com.solbevo.doudian.ui.fragment;

import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
 * 扫店
 */
public class InfoTheShopFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener{

    @BindView(R.id.tv_title)
    TextView tv_title;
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

    /**
     * Created in initView and null before it, which is why refresh and onLoadMore check it.
     */
    private StrictSelectionAdapter mStrictSelectionAdapter;

    /**
     * Header views, found in initHeadView; the adapter callbacks show and hide the message row.
     */
    private RelativeLayout info_the_shopRlMessage;
    private ImageView info_the_shopIvImage;
    private FrameLayout info_the_shopIvClose;
    private MarqueeTextView info_the_shopTvMessage;
    private RecyclerView info_the_shopRvList;
    private TextView info_the_shopTvName;
    private TextView info_the_shopTvAnything;

    /**
     * Bound to the looper of the thread that constructs the fragment. The adapter callbacks post
     * their view changes through it, and onDestroyView drops any that are still queued.
     */
    private Handler mHandler = new Handler();

    public InfoTheShopFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_strictselection;
    }

    @Override
    protected void initView() {
        setTitle();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The header is built here, before setAdapter and refresh, because refresh passes header
        // views to the adapter and skips that call while they are null.
        mXRecylcerView.addHeaderView(initHeadView());
        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);
        mStrictSelectionAdapter = new StrictSelectionAdapter(getActivity());
        mStrictSelectionAdapter.setDisplayContent(false);
        mStrictSelectionAdapter.setApiFiag(mStrictSelectionAdapter.ORDINARY);
        mStrictSelectionAdapter.setMyStrictInterface(new StrictSelectionAdapter.MyStrictInterface() {
            @Override
            public void onNoNetwork() {
                // The changes are posted rather than applied directly, so they run on the
                // handler's thread whichever thread the adapter calls from.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // No-network state: shows the network image, the retry text and the title,
                        // and hides both the list area and the header message.
                        nodata_layoutIvImage.setImageResource(R.mipmap.iv_network_image);
                        nodata_layoutTvclick.setText(R.string.immediate_refresh);
                        nodata_layoutTvTitle.setText(R.string.refresh_network);
                        nodata_layout.setVisibility(View.VISIBLE);
                        nodata_layoutIvImage.setVisibility(View.VISIBLE);
                        data_layout.setVisibility(View.GONE);
                        info_the_shopRlMessage.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onNoData() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // No-data state hides only the image and keeps whatever title and button
                        // text were last set. The header message row is left as it is.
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
                        // The message row shown here also reappears if the user closed it earlier.
                        nodata_layout.setVisibility(View.GONE);
                        data_layout.setVisibility(View.VISIBLE);
                        info_the_shopRlMessage.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        mXRecylcerView.setAdapter(mStrictSelectionAdapter);
        // Loads the first page as soon as the views and adapter are ready.
        refresh();
        MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_td_id, UMengStatisticsUtils.Statistics_td_project);
    }

    private void setTitle() {
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setUpCommonBackTooblBar(getResources().getString(R.string.main_infotheshop),0);
    }

    private View initHeadView() {
        View head_view =  LayoutInflater.from(getActivity()).inflate(R.layout.info_the_shop_head_view, null);
        info_the_shopRlMessage = (RelativeLayout) head_view.findViewById(R.id.info_the_shopRlMessage);
        info_the_shopIvImage = (ImageView) head_view.findViewById(R.id.info_the_shopIvImage);
        info_the_shopIvClose = (FrameLayout) head_view.findViewById(R.id.info_the_shopIvClose);
        // Close hides the message row only until the next onHaveData shows it again.
        info_the_shopIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info_the_shopRlMessage.setVisibility(View.GONE);
            }
        });
        info_the_shopTvMessage = (MarqueeTextView) head_view.findViewById(R.id.info_the_shopTvMessage);
        info_the_shopRvList = (RecyclerView) head_view.findViewById(R.id.info_the_shopRvList);
        info_the_shopTvName = (TextView) head_view.findViewById(R.id.info_the_shopTvName);
        info_the_shopTvAnything = (TextView) head_view.findViewById(R.id.info_the_shopTvAnything);
        info_the_shopTvAnything.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the first page and the top message, the same as the no-data button.
                refresh();
            }
        });
        return head_view;
    }

    @Override
    public void onRefresh() {
        // Skips the reload while the list reports a load in progress. Otherwise it resets the
        // paging count and the no-more flag, so paging restarts from the first page.
        if (!mXRecylcerView.isLoadData()) {
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            refresh();
        }
        // The spinner is cleared at once in both cases, so it is not tied to the request
        // finishing.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        if (mStrictSelectionAdapter != null){
            mStrictSelectionAdapter.recommendLoadNextPage();
        }
        // Called right after the next page is requested, without waiting on any adapter callback
        // here.
        mXRecylcerView.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null){
            // Drops queued visibility updates so none of them runs after the view is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick(R.id.nodata_layoutTvclick)
    public void click(View v) {
        // Only the no-data button is bound to this method; any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.nodata_layoutTvclick:
                refresh();
                break;
            default:
                break;
        }
    }

    private void refresh(){
        if (mStrictSelectionAdapter != null){
            mStrictSelectionAdapter.recommendLoadFirst();
            // Both header views are set once initHeadView has run, so the top message is fetched
            // only after the header exists.
            if (info_the_shopTvMessage != null && info_the_shopIvImage != null){
                mStrictSelectionAdapter.getDouDianTopMsg(ConstantsUtils.TANDIAN_TEXT, info_the_shopTvMessage, info_the_shopIvImage);
            }
        }
    }
}
