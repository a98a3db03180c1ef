/*
 * Lets the user sign in by phone, WeChat or QQ, then loads their profile and picks the next
 * screen. A phone tap opens the phone screen, a WeChat tap sends an auth request through the
 * shared WeChat API, and a QQ tap runs the Tencent login, whose result reaches LogInListener
 * through onActivityResult. A QQ token and openid are exchanged with the server for a user id.
 * getUserInfo then posts ConstantsUtils.USER_ID, copies profile values into ConstantsUtils globals
 * and opens either phone binding or the main screen. onNewIntent starts that profile load again
 * when the activity is reused with a phone or WeChat success code.
 */
package com.solbevo.doudian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.ResultData;
import com.solbevo.doudian.bean.UserInfoBean;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.fragment.RegisterOneFragment;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UserUtils;
import com.solbevo.doudian.utils.wxutils.WxUtils;
import com.squareup.okhttp.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述: 登录页面
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * These are the codes read from the "mainCode" extra in onNewIntent: phone login is 100 and
     * WeChat success is 101, and QQ_LOGIN_CODE below continues the sequence at 102.
     */
    public static final int PHONE_LOGIN_CODE = 100;
    public static final int WX_LOGIN_SUCCESS_CODE = PHONE_LOGIN_CODE + 1;

    /**
     * Both are created in initView, and qqLogin and onActivityResult use them, so neither of those
     * may run before it.
     */
    private LogInListener mListener;
    private Tencent mTencent;

    @BindView(R.id.qqloginresult)
    EditText qqloginresult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // The Tencent client is built from the QQ app id and the application context, and one
        // listener instance serves both the login call and the result forwarding.
        mTencent = Tencent.createInstance(ConstantsUtils.QQ_APP_ID, getApplicationContext());
        mListener = new LogInListener();
    }

    @Override
    public void initToolBar() {

    }

    public static final int QQ_LOGIN_CODE = WX_LOGIN_SUCCESS_CODE + 1;

    @OnClick({R.id.login_tvPhoneLogin, R.id.login_tvWechatLogin, R.id.login_tvQQLogin})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.login_tvPhoneLogin:
                binding(false);
                break;
            case R.id.login_tvQQLogin:
                qqLogin();
                break;
            case R.id.login_tvWechatLogin:
                wxLogin();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The value is -1 when the extra is absent, and -1 matches no case, so such an intent is
        // ignored.
        int code = intent.getIntExtra("mainCode", -1);
        LogUtils.logi(TAG + "uid:" + ConstantsUtils.USER_ID);
        switch (code) {
            // There is no break here, so code 100 falls through to 101 and both the phone and
            // WeChat paths fetch the profile.
            case PHONE_LOGIN_CODE:
                //手机登录
            case WX_LOGIN_SUCCESS_CODE:
                //微信登录成功
                getUserInfo();
                break;
        }
    }


    /**
     * 方法描述：手机绑定或登录
     *
     * @param isBindinFrem 是否是需要绑定过来的,false不是
     */
    private void binding(boolean isBindinFrem) {
        // The flag travels to the phone screen under the key isBindinFrem: the login button passes
        // false, and the profile check passes true when doudian is 0.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBindinFrem", isBindinFrem);
        ActivityUtils.startActivity(this, RegisterOneFragment.class, bundle, false);
    }

    /**
     * 方法描述：微信授权登录
     */
    private void wxLogin() {
        //微信内的登录
        if (WxUtils.isInstallWxApp()) {
            // This runs only when WeChat is installed; otherwise the tap has no visible effect.
            // snsapi_userinfo asks for profile access, and state is a value WeChat sends back
            // unchanged with its reply.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "snsapi_login";
            MyApp.api.sendReq(req);
        }
    }


    /**
     * 方法描述：QQ授权登录
     */
    private void qqLogin() {
        //qq授权
        if (!mTencent.isSessionValid()) {
            // When the QQ session is already valid the login is skipped, so the tap then does
            // nothing.
            mTencent.login(this, "all", mListener);
        }
    }

    /**
     * 将结果交给QQ SDK处理
     *
     * @param requestCode 请求code
     * @param resultCode  返回code
     * @param data        将返回的信息存在intent中
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Tencent SDK reports the outcome of a login started by qqLogin to mListener from this
        // call.
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }

    /**
     * QQ授权登录
     */
    private class LogInListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            LogUtils.logi(TAG + "授权成功！");
            // The response text is parsed as JSON. An empty one is skipped silently, and a missing
            // access_token or openid key throws into the catch, which shows the error toast.
            if (!TextUtils.isEmpty(o.toString())) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    String access_token = jsonObject.getString("access_token");
                    String open_id = jsonObject.getString("openid");
                    oAuthByAccess_Token(access_token, open_id);
                } catch (Exception e) {
                    ToastUitl.showShort("授权出错");
                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUitl.showShort("授权出错");
        }

        @Override
        public void onCancel() {
            ToastUitl.showShort("授权取消");
        }
    }

    /**
     * 方法描述：QQ授权登录
     */
    private void oAuthByAccess_Token(String access_token, String open_id) {
        //只有在网络正常的情况下才进行
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            // The form fields for the token exchange are the fixed QQ_OAUTHKEY plus the token and
            // openid from the QQ SDK. With no connection only a toast is shown and no request is
            // sent.
            Map<String, Object> map = new HashMap<>();
            map.put("oAuthKey", ConstantsUtils.QQ_OAUTHKEY);
            map.put("access_token", access_token);
            map.put("open_id", open_id);

            // The reply is read as ResultData, whose result string is stored below as the user id.
            OkHttpHelper.getInstance().post(ApiConstants.oAuthByAccess_Token, map,
                    new SimpleCallback<ResultData>(MyApp.getAppContext()) {
                        @Override
                        public void onSuccess(Response response, ResultData listResult) {
                            LogUtils.logi("QQ授权成功的回调接口" + listResult);
                            // Only a non-empty result is saved as the user id and followed by the
                            // profile fetch. An empty result, or an error (which toasts), leaves
                            // the user on this screen.
                            if (!TextUtils.isEmpty(listResult.getResult())) {
                                UserUtils.saveUserId(LoginActivity.this, listResult.getResult());
                                getUserInfo();
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            // A failure only logs and shows a toast; nothing is retried and the
                            // user stays on this screen.
                            LogUtils.logi("QQ授权成功的回调接口");
                            ToastUitl.showShort("授权出错");
                        }
                    });

        } else {
            ToastUitl.showShort("检查网络是否连接");
        }
    }

    /**
     * Fetches the signed-in user's profile and routes on it. The request key is read from
     * ConstantsUtils.USER_ID at the time of the call, so that value must already hold the current
     * user's token. It runs after a QQ user id is saved, and from onNewIntent with code 100 or
     * 101.
     */
    private void getUserInfo() {
        //只有在网络正常的情况下才进行
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", ConstantsUtils.USER_ID);

            OkHttpHelper.getInstance().post(ApiConstants.getUserInfo, map,
                    new SimpleCallback<UserInfoBean>(MyApp.getAppContext()) {
                        @Override
                        public void onSuccess(Response response, UserInfoBean listResult) {
                            LogUtils.logi("获取用户信息" + listResult);
                            // A reply with no result skips every global update and opens the main
                            // screen directly.
                            if (listResult.getResult() != null) {
                                //用户头像
                                if (!TextUtils.isEmpty(listResult.getResult().getAvatar())) {
                                    // An empty avatar or name is stored as an empty string rather
                                    // than left at its earlier value.
                                    ConstantsUtils.USER_AVATAR = listResult.getResult().getAvatar();
                                } else {
                                    ConstantsUtils.USER_AVATAR = "";
                                }
                                //用户名
                                if (!TextUtils.isEmpty(listResult.getResult().getNickName())) {
                                    ConstantsUtils.USER_NAME = listResult.getResult().getNickName();
                                } else {
                                    ConstantsUtils.USER_NAME = "";
                                }
                                //保存用户邀请码
                                if (!TextUtils.isEmpty(listResult.getResult().getUserInviteCode())) {
                                    // A present invite code is saved through
                                    // UserUtils.saveUseCode; an empty one only clears
                                    // ConstantsUtils.USER_INVITE_CODE.
                                    UserUtils.saveUseCode(LoginActivity.this,
                                            listResult.getResult().getUserInviteCode());
                                } else {
                                    ConstantsUtils.USER_INVITE_CODE = "";
                                }
                                // USER_POST is set only when extendsPrototypes exists; without it
                                // the earlier value is kept.
                                if (listResult.getResult().getExtendsPrototypes() != null) {
                                    //用户职位
                                    if (!TextUtils.isEmpty(listResult.getResult().
                                            getExtendsPrototypes().getPosition())) {
                                        ConstantsUtils.USER_POST = listResult.getResult().
                                                getExtendsPrototypes().getPosition();
                                    } else {
                                        ConstantsUtils.USER_POST = "";
                                    }
                                }
                                //抖点
                                if (listResult.getResult().getPersonInfoCompleteStatus() != null) {
                                    // Navigation depends on this status. doudian 0 opens phone
                                    // binding and any other value opens the main screen. With no
                                    // status object, the main screen opens too.
                                    LogUtils.logi(TAG + "doudian:" +
                                            listResult.getResult().getPersonInfoCompleteStatus().getDoudian());
                                    if (listResult.getResult().getPersonInfoCompleteStatus().
                                            getDoudian() == 0) {
                                        // true marks this phone screen as opened for binding
                                        // rather than for login.
                                        binding(true);
                                    } else {
                                        //抖点页面
                                        ActivityUtils.startMainActivity(LoginActivity.this,
                                                MainActivity.class, null, true);
                                    }
                                } else {
                                    ActivityUtils.startMainActivity(LoginActivity.this,
                                            MainActivity.class, null, true);
                                }

                                //获取到用户的ID
                                if (!TextUtils.isEmpty(listResult.getResult().getId())) {
                                    // This step comes after the navigation call and runs only for
                                    // a non-empty id, which is passed to
                                    // UserUtils.getMessageUserInfo.
                                    UserUtils.getMessageUserInfo(listResult.getResult().getId());
                                }
                            } else {
                                //抖点页面
                                ActivityUtils.startMainActivity(LoginActivity.this, MainActivity.class,
                                        null, true);
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            LogUtils.logi("获取用户信息");
                            // A failed profile request only logs and shows a toast, so no screen
                            // is opened and the user stays on login.
                            ToastUitl.showShort("获取用户信息失败");
                        }
                    });

        } else {
            ToastUitl.showShort("检查网络是否连接");
        }

    }
}
