/*
 * Runs a phone verification step: it reads a phone number and a flag from the launching intent,
 * shows the number with a +86 prefix, and requests an SMS code at once. Clicks either resend the
 * code or submit the typed code, and the flag chooses between checkCode (binding the number) and
 * getTokoen (SMS login). Both call getUserInfo on success, which copies profile fields into
 * ConstantsUtils statics and then opens either the success screen or MainActivity. Each successful
 * send starts a TimeCountUtil countdown that keeps the resend view disabled, and the countdown and
 * error paths all restyle that one view.
 */
package com.solbevo.doudian.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.RegisterSuccessActivity;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.TimeCountUtil;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UserUtils;
import com.solbevo.doudian.widget.VerificationCodeInput;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

public class RegisterTwoFragment extends BaseActivity {
    @BindView(R.id.register_two_tvPhone)
    TextView mRegister_two_tvPhone;
    @BindView(R.id.register_two_tvSendCode)
    TextView mRegister_two_tvSendCode;
    @BindView(R.id.register_two_icvCode)
    VerificationCodeInput mRegister_two_icvCode;
    private Bundle bundle;
    /**
     * Read from the intent extra of the same name. It stays false when there are no extras, and
     * false selects the SMS-login path in click.
     */
    private boolean isBindinFrem;
    /**
     * Stays null when there are no extras. In that case no code is sent on entry and resend clicks
     * do nothing.
     */
    private String phoneStr;
    /**
     * Countdown for the most recent successful send. It is replaced on each success and stopped in
     * onDestroy.
     */
    private TimeCountUtil timeCountUtil;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_two;
    }

    @Override
    public void initView() {
        // getExtras can return null when the intent carries no extras, hence the check before
        // reading.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isBindinFrem = bundle.getBoolean("isBindinFrem");
            phoneStr = bundle.getString("phone");
        }
        if (!TextUtils.isEmpty(phoneStr)) {
            // The +86 prefix is for display only; the bare number is what is posted to the server.
            mRegister_two_tvPhone.setText("+86" + phoneStr);
            // The first code is requested automatically on entry, so the user does not have to tap
            // resend first.
            sendSmsCode(phoneStr);
        }

    }

    @Override
    public void initToolBar() {

    }

    @OnClick({R.id.register_two_tvSendCode, R.id.register_two_tvLogin})
    public void click(View view) {
        // Both the resend and login views route here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.register_two_tvLogin:
                // An empty code blocks submission and shows a toast asking for the code, so no
                // request is made.
                if (TextUtils.isEmpty(mRegister_two_icvCode.getTextContent())) {
                    ToastUitl.showShort("请填写验证码");
                    return;
                }
                if (isBindinFrem) {
                    checkCode(phoneStr, mRegister_two_icvCode.getTextContent());
                } else {
                    getTokoen(phoneStr, mRegister_two_icvCode.getTextContent());
                }
                break;
            case R.id.register_two_tvSendCode:
                if (!TextUtils.isEmpty(phoneStr)) {
                    sendSmsCode(phoneStr);
                }
                break;
        }
    }

    /**
     * Posts appKey and mobile to sendSmsCodeOnly. When the device is offline nothing is posted and
     * nothing is shown.
     */
    private void sendSmsCode(String phoneNum) {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {

            Map<String, Object> params = new HashMap<>();
            params.put("appKey", ConstantsUtils.APPKEY);
            params.put("mobile", phoneNum);

            OkHttpHelper.getInstance().post(ApiConstants.sendSmsCodeOnly, params, new SimpleCallback<ResultData>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, ResultData listResult) {
                    LogUtils.logi("获取验证码->获取成功");
                    // Only the literal result "true" counts as sent; a null body, an empty result
                    // or any other text goes to the failure branch.
                    if (listResult != null && !TextUtils.isEmpty(listResult.getResult()) && listResult.getResult().equals("true")) {
                        ToastUitl.showShort("已发送验证码");
                        // This field is nulled when the bindings are cleared, so the countdown is
                        // started only while the view is still bound.
                        if (mRegister_two_tvSendCode != null) {
                            // Each successful send stops the previous timer and creates a new one,
                            // which onDestroy stops.
                            if (timeCountUtil != null) {
                                timeCountUtil.finish();
                            }
                            timeCountUtil = new TimeCountUtil();
                            // Disabled until onFinish re-enables it, which blocks another send
                            // during the countdown.
                            mRegister_two_tvSendCode.setEnabled(false);
                            timeCountUtil.setmTimeCountCallback(new TimeCountUtil.TimeCountCallback() {
                                @Override
                                public void onFinish() {
                                    mRegister_two_tvSendCode.setText("重新发送");
                                    mRegister_two_tvSendCode.setEnabled(true);
                                    mRegister_two_tvSendCode.setTextColor(getResources().getColor(R.color.black));
                                    mRegister_two_tvSendCode.setBackgroundResource(R.drawable.share_logintv_bg);
                                }

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Integer division drops the fraction: 59400 ms left shows 59
                                    // as the number of seconds.
                                    mRegister_two_tvSendCode.setText((millisUntilFinished / 1000) + "秒后重新发送");
                                    mRegister_two_tvSendCode.setTextColor(getResources().getColor(R.color.color_797E83));
                                    mRegister_two_tvSendCode.setBackgroundColor(getResources().getColor(R.color.color_ahple));
                                }
                            });
                            timeCountUtil.start();
                        }
                    } else {
                        ToastUitl.showShort("验证码发送失败");
                        // Resets the view to the same state onFinish leaves it in, so the user can
                        // retry at once.
                        mRegister_two_tvSendCode.setText("重新发送");
                        mRegister_two_tvSendCode.setEnabled(true);
                        mRegister_two_tvSendCode.setTextColor(getResources().getColor(R.color.black));
                        mRegister_two_tvSendCode.setBackgroundResource(R.drawable.share_logintv_bg);
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    // Only logs, leaving the resend view in whatever state it already had.
                    LogUtils.logi("获取验证码->获取失败");
                }
            });
        }
    }

    /**
     * Logs in with the number and the code. Any non-empty result is treated as a user id, saved
     * with UserUtils.saveUserId and followed by getUserInfo, while a null or empty result shows
     * the code error.
     */
    private void getTokoen(String phoneNum, String autoCode) {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {

            Map<String, Object> params = new HashMap<>();
            params.put("appKey", ConstantsUtils.APPKEY);
            params.put("mobile", phoneNum);
            params.put("smsCode", autoCode);

            OkHttpHelper.getInstance().post(ApiConstants.smsLogin, params, new SimpleCallback<ResultData>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, ResultData listResult) {
                    LogUtils.logi("验证验证码->获取成功");
                    if (listResult != null && !TextUtils.isEmpty(listResult.getResult())) {
                        // The id is saved before getUserInfo is requested, so the profile fetch
                        // follows the save.
                        UserUtils.saveUserId(RegisterTwoFragment.this, listResult.getResult());
                        getUserInfo();
                    } else {
                        errorTvText();
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogUtils.logi("验证验证码->获取失败");
                }
            });
        }
    }

    /**
     * Sends ConstantsUtils.USER_ID as tokenKey together with the number and code. Only the result
     * "true" counts as success.
     */
    private void checkCode(String mobile, String checkCode) {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> params = new HashMap<>();
            params.put("appKey", ConstantsUtils.APPKEY);
            params.put("tokenKey", ConstantsUtils.USER_ID);
            params.put("mobile", mobile);
            params.put("checkCode", checkCode);

            OkHttpHelper.getInstance().post(ApiConstants.bindMobile, params, new SimpleCallback<ResultData>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, ResultData listResult) {
                    LogUtils.logi("校验验证码->获取成功");
                    // Putting the literal first keeps a null result from throwing; it simply falls
                    // to the error branch.
                    if (listResult != null && "true".equals(listResult.getResult())) {
                        getUserInfo();
                    } else {
                        errorTvText();
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogUtils.logi("校验验证码->获取失败");
                }
            });
        }

    }

    /**
     * Unlike the other requests, this one shows a toast when the device is offline instead of
     * doing nothing.
     */
    private void getUserInfo() {
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> params = new HashMap<>();
            // Only tokenKey is sent here; appKey is not included.
            params.put("tokenKey", ConstantsUtils.USER_ID);

            OkHttpHelper.getInstance().post(ApiConstants.getUserInfo, params, new SimpleCallback<UserInfoBean>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, UserInfoBean listResult) {
                    LogUtils.logi("获取用户信息" + listResult);
                    if (listResult.getResult() != null) {

                        // Each profile value is copied into a ConstantsUtils static, and an empty
                        // value is written as "" so a previous value is overwritten rather than
                        // kept.
                        if (!TextUtils.isEmpty(listResult.getResult().getAvatar())) {
                            ConstantsUtils.USER_AVATAR = listResult.getResult().getAvatar();
                        } else {
                            ConstantsUtils.USER_AVATAR = "";
                        }
                        if (!TextUtils.isEmpty(listResult.getResult().getNickName())) {
                            ConstantsUtils.USER_NAME = listResult.getResult().getNickName();
                        } else {
                            ConstantsUtils.USER_NAME = "";
                        }
                        if (!TextUtils.isEmpty(listResult.getResult().getUserInviteCode())) {
                            // A non-empty invite code goes through UserUtils.saveUseCode, while an
                            // empty one only clears the static.
                            UserUtils.saveUseCode(RegisterTwoFragment.this, listResult.getResult().getUserInviteCode());
                        } else {
                            ConstantsUtils.USER_INVITE_CODE = "";
                        }
                        // USER_POST is touched only when extendsPrototypes is present; otherwise
                        // it keeps its previous value.
                        if (listResult.getResult().getExtendsPrototypes() != null) {
                            if (!TextUtils.isEmpty(listResult.getResult().getExtendsPrototypes().getPosition())) {
                                ConstantsUtils.USER_POST = listResult.getResult().getExtendsPrototypes().getPosition();
                            } else {
                                ConstantsUtils.USER_POST = "";
                            }
                        }

                        // New users see the registration success page, everyone else goes to the main screen
                        if (!TextUtils.isEmpty(listResult.getResult().getIsOldUser()) && !listResult.getResult().getIsOldUser().equals("1")) {
                            // For example, isOldUser "0" reaches here, while "1", empty or null
                            // open MainActivity instead.
                            toSuccess();
                        } else {
                            ActivityUtils.startMainActivity(RegisterTwoFragment.this, MainActivity.class, null, true);
                        }

                        // Runs after navigation has been started and uses the server's user id,
                        // only when that id is non-empty.
                        if (!TextUtils.isEmpty(listResult.getResult().getId())) {
                            UserUtils.getMessageUserInfo(listResult.getResult().getId());
                        }

                    } else {
                        // A response without a result still lands on the main screen.
                        ActivityUtils.startMainActivity(RegisterTwoFragment.this, MainActivity.class, null, true);
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogUtils.logi("获取用户信息");
                }
            });
        } else {
            ToastUitl.showShort("检查网络是否连接");
        }
    }

    /**
     * Puts the error text on the resend view in red, but leaves its enabled state and any running
     * countdown alone, so the next countdown tick overwrites this text.
     */
    private void errorTvText() {
        mRegister_two_tvSendCode.setText("验证码错误");
        mRegister_two_tvSendCode.setTextColor(getResources().getColor(R.color.color_FA0E2B));
    }

    private void toSuccess() {
        Bundle successBundle = new Bundle();
        // The success screen receives REGISTERSUCCESS under the key "success_type".
        successBundle.putInt("success_type", RegisterSuccessActivity.REGISTERSUCCESS);
        ActivityUtils.startActivity(this, RegisterSuccessActivity.class, successBundle, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown left by the last successful send, if one was ever started.
        if (timeCountUtil != null) {
            timeCountUtil.finish();
        }
    }
}
