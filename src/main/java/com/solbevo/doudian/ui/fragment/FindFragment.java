/*
 * Shows a discovery list with a header in a pull-to-refresh RecyclerView, plus an overlay frame,
 * fl_find, that hosts a search fragment. initView stores this instance in the static findFragment,
 * sets up the views and adapter, and starts the first load. The adapter reports a lost network
 * through a callback that swaps the list for the empty-state layout, and tapping its prompt swaps
 * back and refreshes. Overlay changes go through mHandler, whose pending tasks are dropped in
 * onDestroyView.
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
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.adapter.FindAdapter;
import com.solbevo.doudian.utils.KeyBordUtil;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;

/***
 *   发现模块
 *
 */
public class FindFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.data_layout) RelativeLayout data_layout;
    @BindView(R.id.nodata_layout)View nodata_layout;
    @BindView(R.id.nodata_layoutIvImage) ImageView nodata_layoutIvImage;
    @BindView(R.id.nodata_layoutTvTitle)TextView nodata_layoutTvTitle;
    @BindView(R.id.nodata_layoutTvclick) TextView nodata_layoutTvclick;
    @BindView(R.id.mXRecylcerView) XRecylcerView mXRecylcerView;
    @BindView(R.id.mSwipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fl_find)FrameLayout fl_find;
    private FindAdapter mFindAdapter;
    /**
     * Assigned in initView, so it holds the most recently initialised instance; nothing in this
     * class resets it.
     */
    public static FindFragment findFragment;

    /**
     * Starts the first guide step through the static MainActivity.mainActivity only when the flag
     * is true; false does nothing.
     */
    public void init(boolean isFirstGuiduFind){
        if(isFirstGuiduFind){
            MainActivity.mainActivity.initGuideFindOne();
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment. hideflLayout and
     * openSearchDialog queue their view changes on it instead of applying them inline.
     */
    private Handler mHandler=new Handler();
    /**
     * Hides the overlay and closes the soft keyboard on a later handler turn; any child fragment
     * already placed in fl_find is left in place, only hidden.
     */
    public void hideflLayout(){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                fl_find.setVisibility(View.GONE);
                KeyBordUtil.closeSoftkeyboard(getActivity());
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        findFragment = this;
        setTitle();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mXRecylcerView.addHeaderView(initHeadView());
        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);
        mFindAdapter = new FindAdapter(getActivity());
        // The callback runs only when the adapter calls onNoNetwork. It sets the network-error
        // image and texts and hides data_layout, which stays hidden until nodata_layoutTvclick is
        // tapped.
        mFindAdapter.setMyStrictInterface(new FindAdapter.MyStrictInterface() {
            @Override
            public void onNoNetwork() {
                nodata_layoutIvImage.setImageResource(R.mipmap.iv_network_image);
                nodata_layoutTvclick.setText(R.string.immediate_refresh);
                nodata_layoutTvTitle.setText(R.string.refresh_network);
                nodata_layout.setVisibility(View.VISIBLE);
                nodata_layoutIvImage.setVisibility(View.VISIBLE);
                data_layout.setVisibility(View.GONE);
            }

        });
        mXRecylcerView.setAdapter(mFindAdapter);
        mFindAdapter.loadFirst();
    }

    private View initHeadView(){
        // Inflating with a null parent means any layout_width and layout_height on the root of
        // find_head are ignored.
        return LayoutInflater.from(getActivity()).inflate(R.layout.find_head, null);
    }

    private void setTitle() {
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setUpCommonBackTooblBar(getResources().getString(R.string.main_find), 0);
    }

    @OnClick({  R.id.find_rl_search,R.id.fl_find,R.id.nodata_layoutTvclick})
    public void click(View v) {
        // Dispatching by view id works because the binder forwards clicks from just these three
        // views.
        switch (v.getId()) {
            case R.id.find_rl_search:
                openSearchDialog();
                break;
            case R.id.fl_find:
                hideflLayout();
                break;
            case R.id.nodata_layoutTvclick://立即刷新
                // The list is restored before refreshing so the result shows in data_layout. If a
                // load is already running, onRefresh starts nothing and the list shows its current
                // rows.
                nodata_layout.setVisibility(View.GONE);
                data_layout.setVisibility(View.VISIBLE);
                onRefresh();
                break;
        }
    }

    private void openSearchDialog(){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
              fl_find.setVisibility(View.VISIBLE);
              // replace puts a new search fragment into fl_find on each open, so a previous one is
              // removed rather than stacked. commit is asynchronous, so the fragment appears once
              // the transaction runs.
              getChildFragmentManager().beginTransaction()
                      .replace(R.id.fl_find, FindSearchDialogFragment2.newInstance(true)).commit();
            }
        });
    }

    @Override
    public void onRefresh() {
        // This is the same guard a swipe uses: while a load is in progress nothing restarts, but
        // the spinner is still stopped.
        if (!mXRecylcerView.isLoadData()) {
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            if (mFindAdapter != null) {
                mFindAdapter.loadFirst();
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        if (mFindAdapter != null) {
            mFindAdapter.loadNextPage();
        }
        // Ends the load-more indicator as soon as the next page is requested.
        mXRecylcerView.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every queued callback stops a pending hide or open from touching fl_find after
        // its view is gone.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
