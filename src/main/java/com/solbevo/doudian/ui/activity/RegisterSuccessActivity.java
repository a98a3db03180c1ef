/*
 * Shows a success screen after registration or an invitation-code step, using the "success_type"
 * extra to choose which of two panels to show. For the code case it also requests app dictionary
 * data. On success, that data fills the reward text and replaces the default share title and
 * content held in ConstantsUtils. The bottom button opens MainActivity and the code text opens
 * InvitationCodeActivity.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.AppInitBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

public class RegisterSuccessActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @BindView(R.id.bottom_tvResult)
    TextView mBottom_tvResult;
    @BindView(R.id.register_success_llSuccess)
    LinearLayout mRegister_success_llSuccess;
    @BindView(R.id.register_success_llCodeSuccess)
    LinearLayout mRegister_success_llCodeSuccess;
    @BindView(R.id.register_success_TvInvitation_code_text)
    TextView register_success_TvInvitation_code_text;
    private Bundle bundle;
    private int success_type;
    /**
     * Values expected in the "success_type" extra; any other value leaves both panels as the
     * layout defines them.
     */
    public static int REGISTERSUCCESS = 1;
    public static int CODESUCCESS = 2;

    @Override
    public void initView() {
        initData();
    }

    private void initData() {
        // With no extras, success_type stays 0, neither branch below runs, and no request is sent.
        bundle =  getIntent().getExtras();
        if(bundle != null){
            // getInt returns 0 when the key is absent, which matches neither panel type.
            success_type = bundle.getInt("success_type");
        }
        if(success_type == REGISTERSUCCESS) {
            mRegister_success_llSuccess.setVisibility(View.VISIBLE);
            mRegister_success_llCodeSuccess.setVisibility(View.GONE);
        }else if(success_type == CODESUCCESS) {
            mRegister_success_llSuccess.setVisibility(View.GONE);
            mRegister_success_llCodeSuccess.setVisibility(View.VISIBLE);
            // The dictionary request is sent only for the code case, because its data fills the
            // code panel's text.
            getAppInfo();
        }
    }

    @Override
    public void initToolBar() {
        mBottom_tvResult.setText(getResources().getString(R.string.enter_the_shop));
        // An empty title is passed, so the toolbar shows no title text.
        setUpCommonBackTooblBar("", 0);
    }

    @OnClick({R.id.register_success_tvCode, R.id.bottom_tvResult})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.register_success_tvCode:
                ActivityUtils.startActivity(RegisterSuccessActivity.this, InvitationCodeActivity.class, null, false);
                break;
            case R.id.bottom_tvResult:
                ActivityUtils.startMainActivity(RegisterSuccessActivity.this, MainActivity.class,null,true);
                break;
        }
    }
    private static final String TAG = "RegisterSuccessActivity" ;
    /**
     * 获得字典对象
     */
    private void getAppInfo() {
        // Without a connection no request is sent, and the reward text keeps its layout value.
        if(NetWorkUtils.isNetConnected(MyApp.getAppContext())){
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("token", ConstantsUtils.USER_ID);
            OkHttpHelper.getInstance().post(ApiConstants.getAppInit,map,new SimpleCallback<AppInitBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, AppInitBean listResult) {
                    LogUtils.logi("获取字典对象"+listResult);
                    // Every level of the response is null-checked, and the result flag must be
                    // true before any field is read.
                    if(listResult.getResult() != null && listResult.getResult().isResult() && listResult.getResult().getData() != null){
                        if(listResult.getResult().getData().getInviterPersonSore() != null && !TextUtils.isEmpty(listResult.getResult().getData().getInviterPersonSore().getObjName())){
                            String strCode = listResult.getResult().getData().getInviterPersonSore().getObjName();
                            // Fills the reward sentence with strCode; an empty or missing value
                            // leaves the text unchanged.
                            register_success_TvInvitation_code_text.setText("获得系统赠送您的" + strCode + "斗点鼓励金");
                        }
                        if(listResult.getResult().getData().getShareTitle() != null &&  !TextUtils.isEmpty(listResult.getResult().getData().getShareTitle().getObjName())){
                            // These are static fields, so the new share defaults outlive this
                            // screen.
                            ConstantsUtils.SHARE_IMAGE_DEFAULT_TITLE = listResult.getResult().getData().getShareTitle().getObjName();
                        }
                        if(listResult.getResult().getData().getShareContent() != null &&  !TextUtils.isEmpty(listResult.getResult().getData().getShareContent().getObjName())){
                            ConstantsUtils.SHARE_IMAGE_DEFAULT_CONTENT = listResult.getResult().getData().getShareContent().getObjName();
                        }
                    }
                }
                @Override
                public void onError(Response response, int code, Exception e) {
                    // A failed request is only logged; the screen and share defaults stay as they
                    // were.
                    LogUtils.logi("获取字典对象");
                }
            });
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with a fade.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }
}
