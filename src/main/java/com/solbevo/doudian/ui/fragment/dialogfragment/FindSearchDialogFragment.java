/*
 * Shows a full-width search dialog at the top of the screen. A keyword typed into the edit box, or
 * tapped from a history tag, is saved through HistoryController and then searched through
 * SearchResultAdapter. Views are bound in onCreateDialog and wired by initView from onCreateView,
 * which also loads the stored history into the FlowLayout as tappable tags. Focus or a touch on
 * the edit box brings the history block back, while a search hides it and shows the result block,
 * both through posts on mHandler. Pull-to-refresh and load-more hand paging to the adapter, and
 * onDestroyView drops pending posts and closes the history store.
 */
package com.solbevo.doudian.ui.fragment.dialogfragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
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
 * 发现界面搜索key
 */

public class FindSearchDialogFragment extends DialogFragment implements SwipeRefreshLayout.OnRefreshListener,
        XRecylcerView.LoadingListener {
    private static final String TAG = "FindSearchDialogFragmen";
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
    @BindView(R.id.find_search_result_etSearchContent)
    EditText find_search_result_etSearchContent;
    @BindView(R.id.find_search_LlHistoricalLayout)
    LinearLayout find_search_LlHistoricalLayout;
    @BindView(R.id.find_search_LlSearchData)
    LinearLayout find_search_LlSearchData;
    @BindView(R.id.find_search_historical)
    FlowLayout find_search_historical;


    private SearchResultAdapter mSearchResultAdapter;
    private HistoryController mHistoryController;
    //需要搜索的数据
    private String dataSource;
    /**
     * History as last read by queryHistory; addHistory checks new keywords against this copy to
     * skip duplicates.
     */
    private List<String> historyList;
    private LayoutInflater mInflater;
    /**
     * Created with the fragment, so its posts run on that thread's looper; isHideHistory posts
     * through it and onDestroyView clears it.
     */
    private Handler mHandler = new Handler();

    public static FindSearchDialogFragment newInstance() {
        return new FindSearchDialogFragment();
    }

    /**
     * setStatusBarColor needs API 21, which this annotation records; the window is pinned to the
     * top, stretched to full width and given a white status bar.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_find_search);
        //点击窗口外面是否消失
        dialog.setCanceledOnTouchOutside(true);
        //设置窗口的位置和大小
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //状态栏设为白色
        window.setStatusBarColor(getActivity().getResources().getColor(R.color.white));
        //dialog在顶部
        lp.gravity = Gravity.TOP;
        //dialog充满屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binds against the dialog's content view, so every @BindView field is already set when
        // initView runs from onCreateView.
        ButterKnife.bind(this, dialog);
        return dialog;
    }


    @OnClick({R.id.find_search_result_tvCancel, R.id.go_settled})
    public void click(View v) {
        // go_settled opens SettledActivity without dismissing this dialog; only the cancel button
        // dismisses it.
        switch (v.getId()) {
            case R.id.find_search_result_tvCancel:
                dismiss();
                break;
            case R.id.go_settled:
                ActivityUtils.startActivity(getActivity(), SettledActivity.class, null, false);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView relies on the fields bound in onCreateDialog; the returned view is whatever the
        // superclass gives, since the layout is already the dialog's content.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // mInflater must be set before queryHistory, which inflates the tag views with it.
        mInflater = LayoutInflater.from(getActivity());
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.black));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mXRecylcerView.setHasFixedSize(true);
        mXRecylcerView.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        mXRecylcerView.setLoadingListener(this);
        goInterestedList.setLayoutManager(new LinearLayoutManager(MyApp.getAppContext()));
        // Loads history now so that historyList is filled before the first focus event decides
        // whether to show the history block.
        queryHistory();
        find_search_result_etSearchContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false below leaves the key event to the EditText as well. An empty
                // search only shows a toast and adds nothing to the history. Only the key-down
                // event searches, so one press runs one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dataSource = find_search_result_etSearchContent.getText().toString();
                    find_search_result_etSearchContent.setCursorVisible(false);
                    if (!TextUtils.isEmpty(dataSource)) {
                        addHistory(dataSource);
                    } else {
                        ToastUitl.showShort("搜索关键词不能为空。");
                    }
                }
                return false;
            }
        });
        find_search_result_etSearchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus acts; losing it leaves the current block as it is.
                if (hasFocus) {
                    isHideHistory(true);
                }
            }
        });

        find_search_result_etSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping a box that already has focus fires no focus change, so the touch handler
                // shows the history again and brings back the cursor that a search hid.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isHideHistory(true);
                    find_search_result_etSearchContent.setCursorVisible(true);
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });
    }

    /**
     * 搜索项目列表
     */
    private void getSearchPage() {
        // The block switch is posted, so it lands after this method returns.
        isHideHistory(false);
        // A new adapter is made for each search, so paging starts over and onRefresh and
        // onLoadMore act on the latest keyword; only the first setData argument carries a value.
        mSearchResultAdapter = new SearchResultAdapter(getActivity());
        mSearchResultAdapter.setData(dataSource, "", "", "", "");
        if (nodata_layout != null && data_layout != null)
            mSearchResultAdapter.setLayout(nodata_layout, data_layout);
        mXRecylcerView.setAdapter(mSearchResultAdapter);
        mSearchResultAdapter.loadFirst();
        MobclickAgent.onEvent(getActivity(), UMengStatisticsUtils.Statistics_ss_projectList_id, UMengStatisticsUtils.Statistics_ss_projectList);

        mSearchResultAdapter.setNoLayout(mSearchResultAdapter.isNoLayout());
        goInterestedList.setAdapter(mSearchResultAdapter);
    }

    /**
     * Puts the keyword in the box, stores it if new, runs the search and reloads the tags. With
     * historyList ["a","b"], searching "a" stores nothing, while searching "c" stores it and the
     * reload adds a "c" tag; with an empty or null list the keyword is added without a check.
     */
    private void addHistory(String dataSource) {
        find_search_result_etSearchContent.setCursorVisible(false);
        find_search_result_etSearchContent.setText(dataSource);
        if (historyList != null && historyList.size() > 0) {
            if (!historyList.contains(dataSource))
                mHistoryController.add(dataSource);
        } else {
            mHistoryController.add(dataSource);
        }
        getSearchPage();
        // Reloading after add keeps historyList in step with the store, so the next duplicate
        // check sees this keyword.
        queryHistory();
    }

    /**
     * 加载搜索历史记录
     */
    private void queryHistory() {
        if (mHistoryController == null) {
            mHistoryController = new HistoryController(getActivity());
        }
        // Clearing the old tags first stops each reload from appending copies of earlier tags.
        find_search_historical.removeAllViews();
        historyList = mHistoryController.query();
        if (historyList != null && historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                TextView textView = (TextView) mInflater.inflate(R.layout.tv_tag_layout, find_search_historical, false);
                textView.setText(historyList.get(i));
                // Each tag's listener captures its own text, so tapping a tag searches that
                // keyword just as pressing Enter with it typed would.
                final String historyText = textView.getText().toString();
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //历史记录数据
                        dataSource = historyText;
                        addHistory(dataSource);
                    }
                });
                find_search_historical.addView(textView);
            }
        }
    }

    /**
     * 隐藏或显示历史记录，true显示历史记录
     *
     * @param isHideHistoryView true显示历史记录
     */
    private void isHideHistory(final boolean isHideHistoryView) {
        // Posted so that keyboard and visibility changes run after the current touch, key or focus
        // event finishes. true shows the keyboard, shows the history block only when historyList
        // is non-empty and hides the results; false hides the keyboard and the history and shows
        // the results.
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
    public void onRefresh() {
        // A refresh during a load is ignored; otherwise the paging state is reset and page one is
        // reloaded, and the spinner is stopped at once either way.
        if (!mXRecylcerView.isLoadData()) {
            mXRecylcerView.setPreviousTotal(0);
            mXRecylcerView.setIsnomore(false);
            // The adapter is null until the first search, so pulling before any search only stops
            // the spinner.
            if (mSearchResultAdapter != null) {
                mSearchResultAdapter.loadFirst();
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        if (mSearchResultAdapter != null) {
            mSearchResultAdapter.loadNextPage();
        }
        // loadMoreComplete is called straight after the request, not when the adapter finishes.
        mXRecylcerView.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Drops posted isHideHistory runnables so that none of them touches views after they
            // are destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHistoryController != null) {
            // Closes the history store opened by queryHistory.
            mHistoryController.closeDB();
        }
        KeyBordUtil.closeSoftkeyboard(getActivity());
        LogUtils.logi(TAG + "-->onDestroyView");
    }
}
