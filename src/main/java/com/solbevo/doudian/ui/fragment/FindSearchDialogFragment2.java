/*
 * Shows a search screen with a text box, tags for past searches and a paged result list, switching
 * between the history panel and the results panel. A search starts from the Enter key in the box
 * or from a tap on a history tag. Both paths go through addHistory, which stores a new term
 * through HistoryController, builds a fresh SearchResultAdapter in getSearchPage and then redraws
 * the tags in queryHistory. isHideHistory posts each panel switch to mHandler, and onDestroyView
 * drops pending posts and closes the history store. dataSource holds the current term, and
 * historyList holds the last history query result.
 */
package com.solbevo.doudian.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.core.BaseFragment;
import com.solbevo.doudian.db.HistoryController;
import com.solbevo.doudian.ui.activity.SettledActivity;
import com.solbevo.doudian.ui.adapter.SearchResultAdapter;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.KeyBordUtil;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.FlowLayout;
import com.solbevo.doudian.widget.MyNestedScrollView;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * The fragment is also the refresh listener of the swipe layout and the load-more listener of the
 * result list.
 */
public class FindSearchDialogFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {


    @BindView(R.id.mXRecylcerView)
    XRecylcerView mXRecylcerView;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.data_layout)
    RelativeLayout data_layout;
    @BindView(R.id.nodata_layout)
    MyNestedScrollView nodata_layout;
    @BindView(R.id.goInterestedList)
    RecyclerView goInterestedList;
    /**
     * A Handler built with no arguments runs its posts on the looper of the thread that creates
     * the fragment. onDestroyView clears its queue.
     */
    private Handler mHandler = new Handler();


    @BindView(R.id.find_search_result_etSearchContent)
    EditText find_search_result_etSearchContent;//搜索框
    @BindView(R.id.find_search_LlHistoricalLayout)
    LinearLayout find_search_LlHistoricalLayout;//搜索历史布局
    @BindView(R.id.find_search_LlSearchData)
    LinearLayout find_search_LlSearchData;//搜索结果

    @BindView(R.id.find_search_historical)
    FlowLayout find_search_historical;//搜索历史


    private LayoutInflater mInflater;
    /**
     * A snapshot from the last queryHistory call. addHistory checks it for duplicates, and
     * isHideHistory uses its size to decide whether the history panel is shown.
     */
    private List<String> historyList;
    private HistoryController mHistoryController;
    /**
     * The term of the current search. It is set before addHistory runs and passed to the adapter
     * in getSearchPage.
     */
    private String dataSource;
    /**
     * Null until the first search, which is why onLoadMore and onRefresh check it before use.
     */
    private SearchResultAdapter mSearchResultAdapter;
    private static final String TAG = "FindSearchDialogFragmen";


    public FindSearchDialogFragment2() {

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_find_search;
    }

    @Override
    protected void initView() {

        // The screen starts on the history panel with the keyboard raised. Because the switch is
        // posted, it runs after initView returns, when queryHistory below has already filled
        // historyList.
        isHideHistory(true);
        find_search_result_etSearchContent.setCursorVisible(true);

        // This must be set before queryHistory runs, because queryHistory inflates one tag view
        // per history entry with it.
        mInflater = LayoutInflater.from(getActivity());

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);
        goInterestedList.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));


        //查询历史记录
        queryHistory();

        //搜索框点击键盘搜索
        find_search_result_etSearchContent.setOnKeyListener(new View.OnKeyListener() {
            // Only Enter is handled here. Every other key passes through untouched.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断是否是“ENTER”键.
                // Only the key-down event searches, so one press runs one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // The whole box text is read. An empty box shows a toast and runs no search,
                    // but any non-empty text starts a search, even text made only of spaces.
                    dataSource = find_search_result_etSearchContent.getText().toString();
                    //隐藏光标
                    find_search_result_etSearchContent.setCursorVisible(false);

                    if (!TextUtils.isEmpty(dataSource)) {
                        addHistory(dataSource);
                    } else {
                        ToastUitl.showShort("搜索关键词不能为空。");
                    }

                }
                // Returning false leaves the event unconsumed, so the EditText still handles Enter
                // itself. The key-up that follows also reaches this listener but fails the
                // ACTION_DOWN check.
                return false;
            }
        });


        //焦点监听事件
        find_search_result_etSearchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Gaining focus brings the history panel back. Losing focus changes nothing.
                if (hasFocus) {
                    isHideHistory(true);
                }
            }
        });

        find_search_result_etSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press, not a move or release, switches to history and shows the cursor
                // again. Returning false lets the EditText still use the touch for focus and caret
                // placement.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isHideHistory(true);
                    find_search_result_etSearchContent.setCursorVisible(true);
                }
                return false;
            }
        });
    }


    /**
     * Stores the flag in the argument bundle under "isCursorVisible". A fragment made with the
     * plain constructor has no arguments at all.
     */
    public static FindSearchDialogFragment2 newInstance(boolean isCursorVisible) {
        FindSearchDialogFragment2 findSearchDialogFragment2 = new FindSearchDialogFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCursorVisible", isCursorVisible);
        findSearchDialogFragment2.setArguments(bundle);
        return findSearchDialogFragment2;

    }

    @OnClick({R.id.find_search_result_tvCancel, R.id.go_settled})
    public void click(View view) {
        // Cancel asks FindFragment, through its static findFragment reference, to hide its layout.
        // go_settled opens SettledActivity. Any other id does nothing.
        switch (view.getId()) {
            case R.id.find_search_result_tvCancel:
                //赶回到上一界面
                FindFragment.findFragment.hideflLayout();
                break;
            case R.id.go_settled:
                //去入驻
                ActivityUtils.startActivity(getActivity(), SettledActivity.class, null, false);
                break;
        }
    }

    /**
     * Each search replaces the adapter with a new one that carries only the term, with the other
     * four setData arguments empty, so paging restarts from the first page.
     */
    private void getSearchPage() {
        // Posts the switch to the results panel and lowers the keyboard.
        isHideHistory(false);

        mSearchResultAdapter = new SearchResultAdapter(getActivity());
        mSearchResultAdapter.setData(dataSource, "", "", "", "");

        if (nodata_layout != null && data_layout != null) {
            // The adapter gets both the no-data and the data layouts so it can show one or the
            // other after loading.
            mSearchResultAdapter.setLayout(nodata_layout, data_layout);
        }

        mXRecylcerView.setAdapter(mSearchResultAdapter);
        mSearchResultAdapter.loadFirst();

        MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_ss_projectList_id, UMengStatisticsUtils.Statistics_ss_projectList);
        mSearchResultAdapter.setNoLayout(mSearchResultAdapter.isNoLayout());
        // The same adapter instance is also set on goInterestedList, so both lists draw from it.
        goInterestedList.setAdapter(mSearchResultAdapter);
    }

    //增加搜索历史
    private void addHistory(String historyText) {
        // Puts the term in the box, which matters when the search comes from a tapped history tag.
        find_search_result_etSearchContent.setCursorVisible(false);
        find_search_result_etSearchContent.setText(historyText);


        // A term is stored only if the list from the last query lacks it. With a null or empty
        // list it is always stored. Example: with history ["tea","cake"], searching "tea" stores
        // nothing and "milk" is stored. The match is exact, so "Tea" counts as new.
        if (historyList != null && historyList.size() > 0) {
            if (!historyList.contains(historyText)) {
                mHistoryController.add(historyText);
            }
        } else {
            mHistoryController.add(historyText);
        }

        // The search runs first and the history reload second, so the reload sees the term just
        // stored.
        getSearchPage();
        queryHistory();

    }

    //查询历史记录
    private void queryHistory() {

        // Created on the first call, which comes from initView, and reused until onDestroyView
        // closes it.
        if (mHistoryController == null) {
            mHistoryController = new HistoryController(getActivity());
        }
        // Clearing the tags first stops the list from doubling each time a search reloads it.
        find_search_historical.removeAllViews();

        historyList = mHistoryController.query();
        if (historyList != null && historyList.size() > 0) {

            for (int i = 0; i < historyList.size(); i++) {
                TextView text = (TextView) mInflater.inflate(R.layout.tv_tag_layout, find_search_historical, false);
                text.setText(historyList.get(i));
                // Each listener captures its own tag text. Tapping a tag runs addHistory, which
                // finds the term in historyList and so does not store it again.
                final String historyText = text.getText().toString();

                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dataSource = historyText;
                        addHistory(dataSource);


                    }
                });

                find_search_historical.addView(text);
            }


        }
    }


    /***
     * 主要用于隐藏或显示搜索历史
     *
     * @param isHideHistoryView
     */
    private void isHideHistory(final boolean isHideHistoryView) {
        // The switch is posted rather than applied at once. With true, the keyboard is raised,
        // history shows only if historyList has entries, and results are hidden. With false, the
        // keyboard is lowered, history is hidden and results are shown.
        mHandler.post(new Runnable() {
            @Override
            public void run() {


                if (isHideHistoryView) {

                    KeyBordUtil.popSoftKeyboard(find_search_result_etSearchContent, true);

                    if (historyList != null && historyList.size() > 0) {

                        find_search_LlHistoricalLayout.setVisibility(View.VISIBLE);
                    } else {
                        find_search_LlHistoricalLayout.setVisibility(View.GONE);
                    }

                    find_search_LlSearchData.setVisibility(View.GONE);

                } else {
                    KeyBordUtil.popSoftKeyboard(find_search_result_etSearchContent, false);

                    find_search_LlHistoricalLayout.setVisibility(View.GONE);
                    find_search_LlSearchData.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onLoadMore() {

        // Before any search the adapter is null, so load-more only ends the loading state.
        if (mSearchResultAdapter != null) {

            mSearchResultAdapter.loadNextPage();
        }
        // Runs whether or not a page was requested, so the list's loading footer is always reset.
        mXRecylcerView.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued panel switches so none of them runs after the fragment's view is destroyed.
        if (mHandler != null) {
            //退出队列
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHistoryController != null) {
            //关闭数据库链接
            mHistoryController.closeDB();
        }

        KeyBordUtil.closeSoftkeyboard(getActivity());
        LogUtils.logi(TAG + "-->onDestroyView");
    }

    @Override
    public void onRefresh() {
        // A refresh during a load does not restart it. Otherwise the list's paging counters are
        // reset before the first page is reloaded.
        if (!mXRecylcerView.isLoadData()) {
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            if (mSearchResultAdapter != null) {

                mSearchResultAdapter.loadFirst();
            }
        }


        // The swipe spinner is stopped right away in every case.
        mSwipeRefreshLayout.setRefreshing(false);

    }


}
