/*
 * Runs a project search screen. One panel shows hot-search words and the stored history, and
 * another shows paged results. On launch it fetches hot words over the network, loads history from
 * the local HistoryController, and either waits for input or, when launched with filter extras,
 * searches at once. Any search, whether from the Enter key, a hot word or a history entry, sets
 * dataSource, records the keyword through addHistory, and calls getSearchPage. That method builds
 * a fresh SearchResultAdapter from dataSource and the four filter fields. Panel visibility changes
 * go through mHandler, and onDestroy clears the handler and closes the history store.
 */
package com.solbevo.doudian.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianTagListBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.db.HistoryController;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.adapter.HistoryAdapter;
import com.solbevo.doudian.ui.adapter.SearchResultAdapter;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.KeyBordUtil;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.MyNestedScrollView;
import com.solbevo.doudian.widget.SearchTipsGroupView;
import com.solbevo.doudian.widget.recyclerview.XRecylcerView;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */

public class SearchResultActivity extends BaseActivity implements XRecylcerView.LoadingListener {

    /**
     * 热搜
     */
    private List<String> serachList = new ArrayList<String>();
    /**
     * et输入框
     */
    @BindView(R.id.search_result_etSearchContent)
    EditText mSearch_result_etSearchContent;
    /**
     * 热门搜索
     */
    @BindView(R.id.search_result_stg)
    SearchTipsGroupView mSearch_result_stg;
    /**
     * 历史记录
     */
    @BindView(R.id.search_result_stg_historical_record)
    RecyclerView mSearch_result_stg_historical_record;
    /**
     * Container for the history section. It is shown or hidden as a whole depending on whether any
     * history exists.
     */
    @BindView(R.id.search_result_ll_historical_record)
    LinearLayout mSearch_result_ll_historical_record;
    /**
     * 搜索热词
     */
    @BindView(R.id.search_result_llSearchHotwordsLayout)
    LinearLayout mSearch_result_llSearchHotwordsLayout;
    /**
     * 搜索结果
     */
    @BindView(R.id.search_result_llSearchResultLayout)
    RelativeLayout mSearch_result_llSearchResultLayout;
    @BindView(R.id.data_layout)
    RelativeLayout data_layout;
    @BindView(R.id.nodata_layout)
    MyNestedScrollView nodata_layout;
    @BindView(R.id.goInterestedList)
    RecyclerView goInterestedList;
    @BindView(R.id.search_result_tvScreenResult)
    TextView mSearch_result_tvScreenResult;
    @BindView(R.id.mXRecylcerView)
    XRecylcerView mXRecylcerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Recreated on every search, so earlier pages and load state are dropped whenever the keyword
     * or filters change.
     */
    private SearchResultAdapter mSearchResultAdapter;
    /**
     * Created with the activity on the main thread. Visibility changes posted to it therefore run
     * later on the main thread, after the current call returns.
     */
    private Handler mHandler = new Handler();
    private HistoryAdapter mHistoryAdapter;
    private HistoryController mHistoryController;
    /**
     * Snapshot from the last queryHistory call. addHistory uses it to skip keywords that are
     * already stored.
     */
    private List<String> historyList;
    // 页面接收上一个页面的筛选条件
    private Bundle bundle;
    /**
     * Current search keyword. It stays "" until the user types, taps a hot word or taps a history
     * entry. A search started from launch extras therefore runs with an empty keyword plus the
     * passed filters.
     */
    private String dataSource = "";
    private String projectType = "";
    private String position = "";
    private String payType = "";
    private String hotTag = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initToolBar() {
    }

    /**
     * Sets up the lists and starts the data loads. queryHistory runs here before any search can
     * happen, which creates mHistoryController before addHistory uses it.
     */
    @Override
    public void initView() {
        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_ss_activity_id, UMengStatisticsUtils.Statistics_ss_activity);
        // Pull-to-refresh is disabled right after its colour is set. Paging goes only through the
        // load-more callback registered below.
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        /*下拉刷新关闭*/
        mSwipeRefreshLayout.setEnabled(false);

        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        /*加载更多*/
        mXRecylcerView.setLoadingListener(this);

        goInterestedList.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));

        /*获取热搜数据*/
        getHotWords();
        /*获取本地历史记录*/
        queryHistory();

        // initData installs the defaults and the Enter-key and touch listeners. With extras, the
        // filters from the previous page then replace the defaults and a search runs at once.
        bundle = getIntent().getExtras();
        // initData runs first in this branch so the extras can overwrite its defaults.
        // Bundle.getString returns null for a missing key, so an absent filter leaves that field
        // null rather than "".
        if (bundle != null) {
            initData();
            /*筛选接口获取*/
            projectType = bundle.getString("screen_projectType");
            position = bundle.getString("screen_position");
            payType = bundle.getString("screen_payType");
            hotTag = bundle.getString("screen_hotTag");
            getSearchPage();
        } else {
            initData();
        }
    }

    /**
     * Resets the filters to the default project type with no position, pay type or tag, and
     * switches back to the hot-word panel. It also installs the key and touch listeners on the
     * input. dataSource is not reset.
     */
    private void initData() {
        projectType = ConstantsUtils.TANDIAN_TEXT;
        position = "";
        payType = "";
        hotTag = "";
        /*切换视图*/
        isHideLayout(false);
        mSearch_result_etSearchContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                /*输入键盘的搜索*/
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN of Enter reaches here, so the matching ACTION_UP does not
                    // start a second search.
                    dataSource = mSearch_result_etSearchContent.getText().toString();
                    mSearch_result_etSearchContent.setCursorVisible(false);
                    /*添加历史记录*/
                    addHistory(dataSource);
                    getSearchPage();
                }
                // Returning false lets the EditText still handle the key normally after the search
                // starts.
                return false;
            }
        });
        mSearch_result_etSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input brings back the cursor, which a search hides. It also shows
                // the hot-word panel again, ready for a new query.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
						/*光标显示*/
                    mSearch_result_etSearchContent.setCursorVisible(true);
						/*切换布局*/
                    isHideLayout(false);
                }
                // Returning false keeps the EditText's own touch handling, such as focus and caret
                // placement.
                return false;
            }
        });

    }

    /**
     * 加载热搜
     */
    private void getHotWords() {
        // With no connection nothing is requested, and the hot-word group keeps whatever it showed
        // before.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tagClass", ConstantsUtils.RECI_TEXT);
            map.put("tagType", ConstantsUtils.SEARCH_TAGCLASS_TEXT);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianTagList, map, new SimpleCallback<DouDianTagListBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, DouDianTagListBean listResult) {
                    LogUtils.logi("标签数据" + listResult);
                    // The list is replaced only when the response says result is true and carries
                    // at least one tag. For any other success response the previous words stay.
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                        serachList.clear();
                        for (int i = 0; i < listResult.getResult().getData().size(); i++) {
                            serachList.add(listResult.getResult().getData().get(i).getTagName());
                        }
                        /*热搜词*/
                        mSearch_result_stg.initViews(serachList, new SearchTipsGroupView.OnItemClick() {
                            @Override
                            public void onClick(int position) {
                                /*添加历史记录*/
                                addHistory(serachList.get(position));
                                // addHistory writes the word into the input first. dataSource is
                                // then set to the same word before the search reads it.
                                dataSource = serachList.get(position);
                                /*获取页面*/
                                getSearchPage();
                                MobclickAgent.onEvent(SearchResultActivity.this, UMengStatisticsUtils.Statistics_ss_activity_id, UMengStatisticsUtils.Statistics_ss_hot);
                            }
                        });
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    // A failed request is only logged. The hot-word panel is left unchanged.
                    LogUtils.logi("标签数据");
                }
            });
        }
    }

    /**
     * 加载获取页面
     */
    private void getSearchPage() {
        /*从新加载搜索页面*/
        if (mSearch_result_etSearchContent != null) {
            // The keyboard is hidden before switching, so the result list is not covered.
            KeyBordUtil.hideSoftKeyboard(mSearch_result_etSearchContent);
        }
        /*切换视图*/
        isHideLayout(true);

        mSearchResultAdapter = new SearchResultAdapter(SearchResultActivity.this);
        // The keyword and all four filters are captured now. Changes to the fields after this call
        // do not affect this adapter's loads.
        mSearchResultAdapter.setData(dataSource, projectType, position, payType, hotTag);
        // The empty and data layouts are handed over only when both are bound.
        if (nodata_layout != null && data_layout != null) {
            mSearchResultAdapter.setLayout(nodata_layout, data_layout);
        }
        mXRecylcerView.setAdapter(mSearchResultAdapter);
        // loadFirst is called after the adapter is attached, so the first page can fill the list
        // that is already shown.
        mSearchResultAdapter.loadFirst();
        MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_ss_projectList_id, UMengStatisticsUtils.Statistics_ss_projectList);

        /*判断是否有数据*/
        mSearchResultAdapter.setNoLayout(mSearchResultAdapter.isNoLayout());
        goInterestedList.setAdapter(mSearchResultAdapter);
    }

    /**
     * true shows the result panel and hides the hot words. false does the reverse and clears the
     * screen-result text. The change is posted, so it applies after the calling method finishes.
     */
    private void isHideLayout(final boolean ishideView) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                /*切换显示与隐藏*/
                if (ishideView) {
                    mSearch_result_llSearchHotwordsLayout.setVisibility(View.GONE);
                    mSearch_result_llSearchResultLayout.setVisibility(View.VISIBLE);
                } else {
                    /*清除上次搜索结果*/
                    mSearch_result_tvScreenResult.setText("");
                    /*切换页面*/
                    mSearch_result_llSearchHotwordsLayout.setVisibility(View.VISIBLE);
                    mSearch_result_llSearchResultLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Puts the keyword in the input and stores it unless the last history snapshot already
     * contains it. It then reloads history so the new entry shows. When the snapshot is null or
     * empty, the keyword is stored without a duplicate check.
     */
    private void addHistory(String historyTest) {
        /*输入框赋值*/
        mSearch_result_etSearchContent.setText(historyTest);

        if (historyList != null && historyList.size() > 0) {
            if (!historyList.contains(historyTest)) {
                // Example: with history [a, b], tapping "b" adds nothing, while typing "c" stores
                // it and the reload shows three entries.
                mHistoryController.add(historyTest);
            }
        } else {
            mHistoryController.add(historyTest);
        }
        /*重新加载数据*/
        queryHistory();
    }

    /**
     * 查询历史纪录
     */
    private void queryHistory() {
        /*查询历史记录*/
        if (mHistoryController == null) {
            // Created lazily on the first query and reused afterwards. onDestroy closes it.
            mHistoryController = new HistoryController(SearchResultActivity.this);
        }
        // Re-reads the whole list from the store each time. This is the snapshot addHistory checks
        // for duplicates.
        historyList = mHistoryController.query();
        if (historyList != null && historyList.size() > 0) {
            /*显示历史记录*/
            isHideHistory(true);
            /*加载历史记录*/
            if (mHistoryAdapter == null) {
                // The adapter is built only once. Later calls reuse it and pass the new list
                // through addData.
                mHistoryAdapter = new HistoryAdapter(SearchResultActivity.this);
            } else {
                mHistoryAdapter.notifyDataSetChanged();
            }
            /*加载历史记录*/
            mHistoryAdapter.addData(historyList);
            /**接口*/
            mHistoryAdapter.setMyHistoryInterface(new HistoryAdapter.MyHistoryInterface() {
                @Override
                public void onHistory(String resultTest) {
                    /*搜索框赋值*/
                    addHistory(resultTest);
                    /*点击之后数据源*/
                    dataSource = resultTest;
                    /*获取页面*/
                    getSearchPage();
                    MobclickAgent.onEvent(SearchResultActivity.this, UMengStatisticsUtils.Statistics_ss_activity_id, UMengStatisticsUtils.Statistics_ss_history);
                }
            });
            /*加载ui*/
            mSearch_result_stg_historical_record.setLayoutManager(new GridLayoutManager(MyApp.getAppContext(), 4));
            mSearch_result_stg_historical_record.setAdapter(mHistoryAdapter);
        } else {
            // With no stored entries the whole history section is hidden.
            isHideHistory(false);
        }
    }

    /**
     * Posted like isHideLayout, so the history section changes on the next main-loop turn.
     */
    private void isHideHistory(final boolean isHideHistoryView) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isHideHistoryView) {
                    /*显示历史记录信息*/
                    mSearch_result_ll_historical_record.setVisibility(View.VISIBLE);
                } else {
                    /*隐藏历史记录信息*/
                    mSearch_result_ll_historical_record.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Handles the four views wired by the view binder and tells them apart by view id.
     */
    @OnClick({R.id.search_result_flClose, R.id.search_result_tvReset, R.id.search_result_tvCancel,
            R.id.go_settled})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.search_result_flClose:
                /*隐藏键盘*/
                if (mSearch_result_etSearchContent != null) {
                    KeyBordUtil.hideSoftKeyboard(mSearch_result_etSearchContent);
                }
                // finish is overridden below, so closing also applies the exit animation.
                finish();
                break;
            case R.id.search_result_tvReset:
                /*清除上次的搜索结果*/
                mSearch_result_tvScreenResult.setText("");
                // Shows the hot-word panel. initData posts the same switch again and also restores
                // the default filters.
                isHideLayout(false);
                /*初始化数据源*/
                initData();
                break;
            case R.id.search_result_tvCancel:
                // Only the text is cleared. dataSource and the shown results keep the last search
                // until a new one runs.
                mSearch_result_etSearchContent.setText("");
                break;
            case R.id.go_settled:
                /*跳转入驻页面*/
                ActivityUtils.startActivity(SearchResultActivity.this, SettledActivity.class, null, false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 点击EditText以外区域隐藏软键盘
                View v = getCurrentFocus();
                // On a down touch that reaches the activity, the soft keyboard is hidden when the
                // helper decides the touch falls outside the focused input.
                if (KeyBordUtil.isShouldHideInput(v, event)) {
                    // 隐藏软键盘
                    if (mSearch_result_etSearchContent != null) {
                        KeyBordUtil.hideSoftKeyboard(mSearch_result_etSearchContent);
                    }
                }
                break;

        }
        // The keyboard check does not consume the event. The normal activity handling still
        // decides the return value.
        return super.onTouchEvent(event);
    }

    @Override
    public void onLoadMore() {
        // Before the first search there is no adapter, so a load-more request does nothing.
        if (mSearchResultAdapter != null) {
            mSearchResultAdapter.loadNextPage();
        }
        // The list's loading state ends right after the next-page call is started, whether or not
        // that load has finished.
        mXRecylcerView.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any visibility change still queued, so none runs against views after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHistoryController != null) {
            mHistoryController.closeDB();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so it replaces the close transition: no enter animation, and the
        // activty_dow animation for this screen leaving.
        overridePendingTransition(0, R.anim.activty_dow);
    }


}
