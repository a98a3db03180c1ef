/*
 * Shows the step after SingInOneActivity in the same registration flow, this time loading tags
 * with tagClass XUQIU_TEXT into a two-column grid through LableAdapter. Pressing the bottom button
 * sends the selected tags with registerStep XUQIU_TEXT. A successful reply opens
 * RegisterSuccessActivity with a success_type extra. The fetch and the click share mLableAdapter,
 * which stays null until a fetch succeeds.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.DouDianTagListBean;
import com.solbevo.doudian.bean.UserCommentBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.adapter.LableAdapter;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.StringUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.widget.recyclerview.SpaceItemDecoration;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

public class SingInTwoActivity extends BaseActivity {
    @BindView(R.id.sign_in_oneRvChengjiu)
    RecyclerView sign_in_oneRvChengjiu;
    @BindView(R.id.bottom_tvResult)
    TextView mBottom_tvResult;

    /**
     * Built on the first successful fetch; it remains null when offline or when the server sends
     * no tags, and the click handler checks for that.
     */
    private LableAdapter mLableAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_two;
    }

    @Override
    public void initView() {
        addLableData();//加载标签列表

    }

    @Override
    public void initToolBar() {

        mBottom_tvResult.setText(getResources().getString(R.string.next));
        // Unlike SingInOneActivity, this screen also calls setUpCommonBackTooblBar, passing an
        // empty string and 0.
        setUpCommonBackTooblBar("",0);
    }

    @OnClick(value = {R.id.bottom_tvResult})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bottom_tvResult:
                // If the adapter or its result list is null or empty, only the toast is shown and
                // no request is sent.
                if (mLableAdapter != null && mLableAdapter.getResultlist() != null && mLableAdapter.getResultlist().size() > 0) {
                    // The selections are combined into one string by StringUtils.ListToString with
                    // a comma separator.
                    updateUserRegisterInfo(StringUtils.ListToString(mLableAdapter.getResultlist(), ","));//标签信息
                } else {
                    ToastUitl.showShort("至少选择一个需求");
                }
                break;
        }
    }


    private void addLableData() {

        // Without a connection nothing is requested and the grid stays empty.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tagClass", ConstantsUtils.XUQIU_TEXT);
            map.put("tagType", ConstantsUtils.USER_TAGCLASS_TEXT);
            OkHttpHelper.getInstance().post(ApiConstants.getDouDianTagList, map, new SimpleCallback<DouDianTagListBean>(MyApp.getAppContext()) {

                @Override
                public void onSuccess(Response response, DouDianTagListBean listResult) {
                    LogUtils.logi("标签数据" + listResult);
                    // The grid is filled only when the result is non-null, isResult is true and
                    // the data list holds at least one item.
                    if (listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null && listResult.getResult().getData().size() > 0) {

                        // On a repeated success the same adapter is kept and the new data is added
                        // to it.
                        if (mLableAdapter == null) {
                            mLableAdapter = new LableAdapter(SingInTwoActivity.this);
                        } else {
                            mLableAdapter.notifyDataSetChanged();
                        }
                        mLableAdapter.addData(listResult.getResult().getData());
                        // Two columns; the span count of 2 is also given to SpaceItemDecoration
                        // with the dimen_15dp spacing converted to pixels.
                        sign_in_oneRvChengjiu.setLayoutManager(new GridLayoutManager(SingInTwoActivity.this, 2));
                        sign_in_oneRvChengjiu.addItemDecoration(new SpaceItemDecoration(
                                getResources().getDimensionPixelSize(R.dimen.dimen_15dp), 2));
                        sign_in_oneRvChengjiu.setAdapter(mLableAdapter);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // An error is only logged, so the screen shows no message.
                    LogUtils.logi("标签数据");
                }
            });
        }

    }


    /*更新用户注册信息 标签*/
    private void updateUserRegisterInfo(String tagInfo) {
        // Sends ConstantsUtils.USER_ID as token, XUQIU_TEXT as registerStep and the joined tag
        // string; when offline the call is skipped silently.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);
            map.put("registerStep", ConstantsUtils.XUQIU_TEXT);
            map.put("tagInfo", tagInfo);

            OkHttpHelper.getInstance().post(ApiConstants.updateUserRegisterInfo, map, new SimpleCallback<UserCommentBean>(MyApp.getAppContext()) {

                @Override
                public void onSuccess(Response response, UserCommentBean listResult) {
                    LogUtils.logi("更新用户信息注册步骤-需求" + listResult);
                    // Only a non-null, successful result moves on; otherwise the user stays here.
                    if (listResult.getResult() != null && listResult.getResult().isResult()) {
                        Bundle bundle = new Bundle();
                        // The REGISTERSUCCESS value is passed under the key success_type for
                        // RegisterSuccessActivity to read.
                        bundle.putInt("success_type", RegisterSuccessActivity.REGISTERSUCCESS);
                        ActivityUtils.startActivity(SingInTwoActivity.this, RegisterSuccessActivity.class, bundle, false);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("更新用户信息注册步骤-需求");
                }
            });
        }
    }

}
