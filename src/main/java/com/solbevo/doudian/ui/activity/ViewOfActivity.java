/*
 * Shows a three-column grid of project pictures fetched from the server. initView reads the
 * project id and title from the launching Intent's extras, sets up the back toolbar with that
 * title, and, if the id is not empty, posts a picture-list request. A successful reply with data
 * fills ViewOfAdapter, attaches it to the RecyclerView, shows the picture count and sends an
 * analytics event. An error reply ends in a log line, and an offline device ends in nothing at
 * all.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianPictureBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.adapter.ViewOfAdapter;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 全景跳转页
 */

public class ViewOfActivity extends BaseActivity {

    private static final String TAG = "ViewOfActivity";
    private Bundle bundle;
    @BindView(R.id.view_of_RvViewList)
    RecyclerView mView_of_RvViewList;
    @BindView(R.id.view_of_TvViewListCount)
    TextView mView_of_TvViewListCount;

    private ViewOfAdapter mViewOfAdapter;
    private String title;
    /**
     * Public and not final, so other classes can read or reassign these titles.
     */
    public static String SAODIAN_TITLE = "店面全案";
    public static String YANXUAN_TITLE = "项目全案";

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_of;
    }

    /**
     * Left empty; the toolbar is built in addData once the title from the extras is known.
     */
    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {

        addData();
    }

    /**
     * Without extras the toolbar is never set and no request is made; with a null or empty
     * prjectId only the toolbar is set.
     */
    private void addData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            String prjectId = bundle.getString("prjectId");
            title = bundle.getString("title");
            setUpCommonBackTooblBar(title, 0);//设置标签TOOLBAR
            if (!TextUtils.isEmpty(prjectId)) {
                getDouDianPictureList(prjectId);
            }
        }
    }

    public void getDouDianPictureList(String prjectId) {
        // Offline, the method returns without a request or any message to the user.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", prjectId);
            map.put("token", ConstantsUtils.USER_ID);
            map.put("pictureType", ConstantsUtils.PICTURE_TYPE_XIAOYANG_TEXT);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianPictureList, map, new SimpleCallback<DouDianPictureBean>(MyApp.getAppContext()) {

                @Override
                public void onSuccess(Response response, DouDianPictureBean listResult) {
                    LogUtils.logi("斗店图样" + listResult);
                    // Nothing is shown unless the result object exists, its flag is true and the
                    // data list is non-empty; otherwise the grid and count stay as they were.
                    if (listResult.getResult() != null && listResult.getResult().isResult()) {
                        if (listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {
                            // The adapter is made on the first non-empty reply and reused
                            // afterwards, so repeated calls feed the same instance.
                            if (mViewOfAdapter == null) {
                                mViewOfAdapter = new ViewOfAdapter(ViewOfActivity.this);
                            } else {
                                mViewOfAdapter.notifyDataSetChanged();
                            }
                            mViewOfAdapter.addData(listResult.getResult().getData());
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApp.getAppContext(), 3);
                            mView_of_RvViewList.setHasFixedSize(true);
                            mView_of_RvViewList.setLayoutManager(gridLayoutManager);
                            mView_of_RvViewList.setAdapter(mViewOfAdapter);
                            // The count is the size of this reply's data, so a reply with 12
                            // pictures shows "- 共 12 张 -".
                            mView_of_TvViewListCount.setText("- 共 "+ listResult.getResult().getData().size()+" 张 -");
                            MobclickAgent.onEvent(ViewOfActivity.this, UMengStatisticsUtils.Statistics_xy_id, UMengStatisticsUtils.Statistics_xy);
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("斗店图样");
                }
            });
        }
    }


}
