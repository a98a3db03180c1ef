/*
 * Screen where the user enters an invitation code. Tapping next trims the input. If it is empty, a
 * toast appears; otherwise the code is posted with the user token. A reply whose message is
 * exactly "success" toasts and opens RegisterSuccessActivity with the CODESUCCESS type. Any other
 * non-empty message is toasted as it is, and any other reply or error toasts a binding failure.
 */
package com.solbevo.doudian.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.ActivityScoreBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入邀请码页面
 */

public class InvitationCodeActivity extends BaseActivity {

    @BindView(R.id.invitation_code_etCode)
    EditText mInvitation_code_etCode;

    @BindView(R.id.invitation_code_tvCodeError)
    TextView mInvitation_code_tvCodeError;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolBar() {
        // The toolbar gets only a back control and an empty title.
        setUpCommonBackTooblBar("",0);
    }

    @OnClick({R.id.invitation_code_tvNext})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.invitation_code_tvNext://下一步
                // Input made only of whitespace counts as empty, so no request is sent.
                if (TextUtils.isEmpty(mInvitation_code_etCode.getText().toString().trim())){
                    ToastUitl.showShort("邀请码不能为空");
                }
                else{
                    getActivityScore(mInvitation_code_etCode.getText().toString().trim());
                }
                break;

        }
    }

    private void getActivityScore(String code) {
        // When offline no request is sent and no toast appears.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConstantsUtils.USER_ID);
            map.put("inviteCode", code);
            OkHttpHelper.getInstance().post(ApiConstants.getActivityScore, map, new SimpleCallback<ActivityScoreBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, ActivityScoreBean listResult) {
                    LogUtils.logi("绑定邀请码" + listResult);
                    // This branch needs a wrapper, a true result flag, data and a non-empty
                    // message. Anything else falls to the failure toast.
                    if (listResult.getResult() != null && listResult.getResult().isResult()&&listResult.getResult().getData()!=null
                            && !TextUtils.isEmpty(listResult.getResult().getData().getMsg())) {

                        // The match is exact and case-sensitive. For example, "Success" is shown
                        // as a toast instead of opening the next screen.
                        if ("success".equals(listResult.getResult().getData().getMsg())){
                            ToastUitl.showShort("绑定成功");
                            Bundle bundle = new Bundle();
                            // RegisterSuccessActivity reads which success to show from the
                            // "success_type" extra.
                            bundle.putInt("success_type",RegisterSuccessActivity.CODESUCCESS);
                            ActivityUtils.startActivity(InvitationCodeActivity.this, RegisterSuccessActivity.class,bundle,false);
                        }
                        else{
                            // Any other server message, such as an error text, is shown to the
                            // user as it stands.
                            ToastUitl.showShort(listResult.getResult().getData().getMsg());
                        }

                    } else {
                        ToastUitl.showShort("绑定失败");


                    }

                }


                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi("绑定邀请码");
                    // Network or server errors produce the same failure toast as a negative reply.
                    ToastUitl.showShort("绑定失败");

                }
            });

        }
    }


}
