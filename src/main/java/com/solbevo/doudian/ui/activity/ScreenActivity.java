/*
 * Shows a search filter panel: a project type chosen with two radio buttons, a pay class and a
 * place chosen from wheel dialogs, and hot tags chosen from a grid. The result button turns those
 * choices into query values and opens SearchResultActivity with them in a bundle. In initView, the
 * pay-class list is built locally, while place names and hot tags are fetched with OkHttpHelper
 * POSTs when the network is connected. Those responses fill place_rangeListArr,
 * mDouDianSearchWhereDataList and the tag adapter, which the click handler reads later.
 * projectType is shared state: the radio buttons and reset set it and refetch tags, and the
 * classify click uses it to pick the dialog type and analytics event.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianSearchWhereBean;
import com.solbevo.doudian.bean.DouDianTagListBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.adapter.LableAdapter;
import com.solbevo.doudian.ui.fragment.dialogfragment.ScreenWheelViewDialogFragment;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.StringUtils;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.solbevo.doudian.widget.recyclerview.SpaceItemDecoration;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选
 */
public class ScreenActivity extends BaseActivity {
    private static final String TAG = "ScreenActivity";
    @BindView(R.id.bottom_tvResult)
    TextView mBottom_tvResult;

    @BindView(R.id.screen_rbStrictselection)
    RadioButton mScreen_rbStrictselection;

    @BindView(R.id.screen_rbInfotheshop)
    RadioButton mScreen_rbInfotheshop;


    @BindView(R.id.screen_spnClassify)
    TextView mScreen_spnClassify;

    //地点
    @BindView(R.id.screen_spnPlace)
    TextView screen_spnPlace;

    @BindView(R.id.screen_hot_albumList)
    RecyclerView screen_hot_albumList;

    /**
     * Pay-class labels shown in the classify wheel; entry 0, "全部", is the default shown on start
     * and after reset.
     */
    private List<String> classifyListArr = new ArrayList<>();
    /**
     * "全部" followed by the server's place names in server order; stays empty until a place request
     * succeeds with data.
     */
    private List<String> place_rangeListArr = new ArrayList<>();

    /**
     * Server place records kept so the result click can map the chosen place name back to its id.
     */
    private List<DouDianSearchWhereBean.DouDianSearchWhereData> mDouDianSearchWhereDataList = new ArrayList<>();

    private List<DouDianTagListBean.DouDianTagListResultData> mHotTagList = new ArrayList<>();
    /**
     * Created on the first successful tag response; while it is null the result click leaves
     * hotTag unchanged.
     */
    private LableAdapter mLableAdapter;


    /**
     * 团点种类
     */
    private String projectType = ConstantsUtils.TANDIAN_TEXT;

    /**
     * 地点
     */
    private String position = "";

    //收费类型
    private String payType = "";

    //热门标签
    private String hotTag = "";

    /**
     * A single bundle reused by every result click; all four keys are overwritten each time, so no
     * stale key survives.
     */
    private Bundle bundle = new Bundle();

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public void initView() {

        // The 3 here matches the 3-column grid set when the first tag response arrives. It is
        // added only in initView, so a reset calling init again does not stack decorations.
        screen_hot_albumList.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_10dp), 3));

        init();
    }

    /**
     * Runs on start and on reset. The classify text resets at once, while the place text and the
     * tags change only when their requests succeed.
     */
    private void init() {
        //添加分类资源
        addClassifyData();
        //添加地点
        addPlaceData();
        addHotTag(projectType);
    }

    @Override
    public void initToolBar() {
        mBottom_tvResult.setText(getResources().getString(R.string.view_result));
    }


    /**
     * 生成分类数据
     */
    private void addClassifyData() {
        classifyListArr.clear();
        classifyListArr.add("全部");
        classifyListArr.add("免费");
        classifyListArr.add("会员");
        classifyListArr.add("点付");
        // Makes the classify field show entry 0.
        mScreen_spnClassify.setText(classifyListArr.get(0));
    }

    /**
     * 生成地点数据
     */
    private void addPlaceData() {
        // Without a connection nothing is requested and the place list keeps its earlier contents,
        // which are empty on first start.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            final Map<String, Object> map = new HashMap<>();
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianSearchWhere, map, new SimpleCallback<DouDianSearchWhereBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, DouDianSearchWhereBean listResult) {
                    LogUtils.logi("地点->成功" + listResult);
                    // The place list is rebuilt only when the result flag is set and the data is
                    // non-empty; any other response keeps the previous list and names.
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                        mDouDianSearchWhereDataList = listResult.getResult().getData();
                        place_rangeListArr.clear();
                        place_rangeListArr.add("全部");
                        for (DouDianSearchWhereBean.DouDianSearchWhereData mDouDianSearchWhereData : mDouDianSearchWhereDataList) {
                            place_rangeListArr.add(mDouDianSearchWhereData.getName());
                            // Every pass writes entry 0, so after a non-empty response the place
                            // field shows "全部".
                            screen_spnPlace.setText(place_rangeListArr.get(0));
                        }

                    }

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("热门标签和地点->失败");

                }
            });

        }

    }

    /**
     * Fetches hot tags for the given project type (tagClass) with a fixed tagType, and shows them
     * in the grid adapter.
     */
    private void addHotTag(String tagClass) {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            final Map<String, Object> map = new HashMap<>();
            map.put("tagClass", tagClass);
            map.put("tagType", ConstantsUtils.USER_HOTTAGCLASS_TEXT);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianTagList, map, new SimpleCallback<DouDianTagListBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, DouDianTagListBean listResult) {
                    LogUtils.logi("热门标签数据->成功" + listResult);
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                        // Replaces the list reference with the server's list; an empty or failed
                        // result clears the current list instead, so the grid gets no tags.
                        mHotTagList = listResult.getResult().getData();

                    } else {
                        mHotTagList.clear();
                    }

                    // The first response creates the adapter and the 3-column grid layout; later
                    // responses reuse the adapter, and setAdapter below is called on every
                    // response.
                    if (mLableAdapter == null) {
                        mLableAdapter = new LableAdapter(ScreenActivity.this);
                        screen_hot_albumList.setLayoutManager(new GridLayoutManager(ScreenActivity.this, 3));
                    } else {
                        mLableAdapter.notifyDataSetChanged();
                    }
                    mLableAdapter.addData(mHotTagList);
                    screen_hot_albumList.setAdapter(mLableAdapter);

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("热门标签数据->失败");

                }
            });

        }
    }


    /**
     * Every id listed here is wired to this method; the case is chosen by the clicked view's id.
     */
    @OnClick({R.id.screen_flClose, R.id.screen_tvReset, R.id.screen_rl_search, R.id.bottom_tvResult, R.id.screen_rbStrictselection, R.id.screen_rbInfotheshop, R.id.screen_spnClassify, R.id.screen_spnPlace_range, R.id.screen_spnPlace})
    public void click(View v) {
        switch (v.getId()) {
            //关闭
            case R.id.screen_flClose:
                finish();
                break;
            //重置
            case R.id.screen_tvReset:
                projectType = ConstantsUtils.TANDIAN_TEXT;
                // setChecked does not fire the click listener, so the tag refresh for the reset
                // type comes from init calling addHotTag, not from the radio case below.
                mScreen_rbInfotheshop.setChecked(true);
                init();
                break;
            case R.id.screen_rl_search:
                //搜索
                ActivityUtils.startActivity2(this, SearchResultActivity.class, null, false);
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_ss_id, UMengStatisticsUtils.Statistics_ss_searchBar);

                break;
            //提交
            case R.id.bottom_tvResult:

                // Turns the shown place name into a place id. Example: records {id "12", name "A"}
                // and {id "15", name "B"} with "B" shown: "A" does not match and "B" is not "全部",
                // so it stays; "B" then matches and position becomes "15". If "全部" is shown, the
                // first pass sets it to "". With no records loaded, the shown text is sent as it
                // is.
                position = screen_spnPlace.getText().toString().trim();
                if (mDouDianSearchWhereDataList != null && mDouDianSearchWhereDataList.size() > 0) {
                    for (DouDianSearchWhereBean.DouDianSearchWhereData mDouDianSearchWhereData : mDouDianSearchWhereDataList) {
                        if (mDouDianSearchWhereData.getName().equals(position)) {
                            position = mDouDianSearchWhereData.getId();
                        } else {
                            if (position.equals("全部")) {
                                position = "";
                            }

                        }
                    }
                }

                // Maps the pay label to its query code; "全部" or any other text becomes "", so no
                // pay filter is sent.
                payType = mScreen_spnClassify.getText().toString().trim();
                if ("免费".equals(payType)) {
                    payType = "mian_fei";
                } else if ("会员".equals(payType)) {
                    payType = "hui_yuan";
                } else if ("点付".equals(payType)) {
                    payType = "dian_fu";
                } else {
                    payType = "";
                }
                if (mLableAdapter != null) {
                    // Joins the adapter's selected tags with commas.
                    hotTag = StringUtils.ListToString(mLableAdapter.getResultlist(), ",");
                }
                LogUtils.logi(TAG+"position:" + position);
                LogUtils.logi(TAG+"projectType:" + projectType);
                LogUtils.logi(TAG+"payType:" + payType);
                LogUtils.logi(TAG+"hotTag:" + hotTag);

                bundle.putString("screen_projectType", projectType);
                bundle.putString("screen_position", position);
                bundle.putString("screen_payType", payType);
                bundle.putString("screen_hotTag", hotTag);
                ActivityUtils.startActivity2(this, SearchResultActivity.class, bundle, false);
                break;
            //严选
            case R.id.screen_rbStrictselection:
                // Switching type refetches the tags for that type; the tags already shown are
                // replaced by the new response.
                projectType = ConstantsUtils.YANXUAN_TEXT;
                addHotTag(projectType);
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_ss_id, UMengStatisticsUtils.Statistics_ss_yx);
                break;
            case R.id.screen_rbInfotheshop:
                projectType = ConstantsUtils.TANDIAN_TEXT;
                addHotTag(projectType);
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_ss_id, UMengStatisticsUtils.Statistics_ss_td);
                break;
            case R.id.screen_spnClassify:
                // Types 1 and 2 both write the picked value into the classify field; the branch
                // only changes which analytics event is logged.
                if (projectType.equals(ConstantsUtils.YANXUAN_TEXT)) {
                    openScreenWheelViewDialogFragmen(1, classifyListArr);

                    MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_ss_id, UMengStatisticsUtils.Statistics_ss_yx_classification);
                } else {
                    openScreenWheelViewDialogFragmen(2, classifyListArr);

                    MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_ss_id, UMengStatisticsUtils.Statistics_ss_td_classification);
                }
                break;
            //地点
            case R.id.screen_spnPlace:
                // Both place views open the same wheel; only the range view below logs an
                // analytics event.
                openScreenWheelViewDialogFragmen(3, place_rangeListArr);
                break;
            case R.id.screen_spnPlace_range:
                openScreenWheelViewDialogFragmen(3, place_rangeListArr);
                MobclickAgent.onEvent(this, UMengStatisticsUtils.Statistics_ss_id, UMengStatisticsUtils.Statistics_ss_price);
                break;
        }

    }


    /**
     * The callback writes the picked string into the place field for type 3 and into the classify
     * field for any other type, then closes the dialog itself.
     */
    private void openScreenWheelViewDialogFragmen(final int type, List<String> stringList) {
        final ScreenWheelViewDialogFragment mScreenWheelViewDialogFragment = ScreenWheelViewDialogFragment.newInstance(stringList);
        mScreenWheelViewDialogFragment.show(getFragmentManager(), "mScreenWheelViewDialog");
        mScreenWheelViewDialogFragment.setScreenWheelViewInterface(new ScreenWheelViewDialogFragment.ScreenWheelViewInterface() {

            @Override
            public void getDataStr(String dataStr) {
                if (type == 3) {
                    screen_spnPlace.setText(dataStr);
                } else {
                    mScreen_spnClassify.setText(dataStr);
                }

                mScreenWheelViewDialogFragment.dismiss();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Applied on every finish, including the close button, so leaving this screen always plays
        // the exit animation with no enter animation.
        overridePendingTransition(0, R.anim.activty_dow);
    }
}
