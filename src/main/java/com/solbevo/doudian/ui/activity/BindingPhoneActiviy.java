/*
 * Binds a phone number to the current user in two steps. The request button checks the number with
 * FormatUtil.isMobileNO and posts it to the SMS code endpoint. The save button then posts the
 * number and the typed code to the bind endpoint. Text watchers enable each button only while its
 * field has text, and a successful code request starts a TimeCountUtil countdown that relabels the
 * request button on each tick. A confirmed bind returns the number as "phone" with RESULT_OK and
 * closes the screen; a rejected bind shows the error line.
 */
package com.solbevo.doudian.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.R;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.ResultData;
import com.solbevo.doudian.core.BaseActivity;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.FormatUtil;
import com.solbevo.doudian.utils.KeyBordUtil;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.TimeCountUtil;
import com.solbevo.doudian.utils.ToastUitl;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

/***
 *绑定手机号
 */

public class BindingPhoneActiviy extends BaseActivity {

    @BindView(R.id.binding_phone_EtPhone)
    EditText binding_phone_EtPhone;
    @BindView(R.id.binding_phone_EtVerificationCode)
    EditText binding_phone_EtVerificationCode;
    @BindView(R.id.binding_phone_TvGetVerificationCode)
    TextView binding_phone_TvGetVerificationCode;
    @BindView(R.id.binding_phone_TvCodeError)
    TextView binding_phone_TvCodeError;
    @BindView(R.id.binding_phone_TvSave)
    TextView binding_phone_TvSave;

    /**
     * Created anew on each successful code request, after the earlier one is cancelled; finish()
     * cancels it.
     */
    private TimeCountUtil timeCountUtil;
    //请求码
    public static final int BINDING_CODE = 1000;


    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initView() {
        //设置 EditText监听事件
        binding_phone_EtPhone.addTextChangedListener(new MyPhoneTextWatcher());
        // The phone watcher toggles the request button and the code watcher toggles the save
        // button. Until the first text change, both buttons keep whatever state the layout gives
        // them.
        binding_phone_EtVerificationCode.addTextChangedListener(new MyCodeTextWatcher());
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar("", 0);
    }

    @OnClick({R.id.binding_phone_TvGetVerificationCode, R.id.binding_phone_TvSave})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.binding_phone_TvGetVerificationCode: {
                // The number is trimmed before the format check, so surrounding spaces do not fail
                // it. An invalid number only shows a toast and sends nothing.
                String phone = binding_phone_EtPhone.getText().toString().trim();
                if (FormatUtil.isMobileNO(phone)) {
                    //获取验证码接口
                    getCode(phone);
                } else {
                    ToastUitl.showShort("手机号码格式不正确");
                }
                break;
            }
            case R.id.binding_phone_TvSave: {
                String phoneStr = binding_phone_EtPhone.getText().toString().trim();
                // Only the number is checked here. The trimmed code goes to the server as typed,
                // and the reply decides whether it matched.
                String codeStr = binding_phone_EtVerificationCode.getText().toString().trim();
                if (FormatUtil.isMobileNO(phoneStr)) {
                    checkCode(phoneStr, codeStr);
                } else {
                    ToastUitl.showShort("手机号码格式不正确");
                }
                break;
            }
        }
    }

    private void getCode(String phone) {
        // With no connection the method returns before building the request, so nothing is sent
        // and no countdown starts.
        if(!NetWorkUtils.isNetConnected(MyApp.getAppContext()))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", ConstantsUtils.APPKEY);
        map.put("mobile", phone);
        OkHttpHelper.getInstance().post(ApiConstants.sendSmsCodeOnly, map, new SimpleCallback<ResultData>(MyApp.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData listResult) {
                LogUtils.logi("获取验证码->获取成功");
                // Only a non-empty result equal to "true" counts as sent. A null body or any other
                // result leaves the button as it was, with no countdown.
                if (listResult != null && !TextUtils.isEmpty(listResult.getResult()) && listResult.getResult().equals("true")) {
                    ToastUitl.showShort("已发送验证码");
                    //开始计时
                    if(binding_phone_TvGetVerificationCode!=null) {
                        if (timeCountUtil != null) {
                            timeCountUtil.finish();
                        }
                        timeCountUtil = new TimeCountUtil();
                        //开启计时器
                        binding_phone_TvGetVerificationCode.setEnabled(false);
                        timeCountUtil.setmTimeCountCallback(new TimeCountUtil.TimeCountCallback() {
                            @Override
                            public void onFinish() {
                                //计时结束
                                binding_phone_TvGetVerificationCode.setText("重新获取");
                                binding_phone_TvGetVerificationCode.setEnabled(true);
                                binding_phone_TvGetVerificationCode.setBackgroundColor(
                                        getResources().getColor(R.color.color_4495F1));
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                //开始倒计时
                                binding_phone_TvGetVerificationCode.setText(millisUntilFinished / 1000 + "s重新获取");
                                binding_phone_TvGetVerificationCode.setBackgroundColor(
                                        getResources().getColor(R.color.color_BCBCBC));
                            }
                        });
                        timeCountUtil.start();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Here a failed request is only logged: the button keeps its state and no
                // countdown starts.
                LogUtils.logi("获取验证码->获取失败");
            }
        });
    }


    private void checkCode(final String mobile, String checkCode) {
        if(!NetWorkUtils.isNetConnected(MyApp.getAppContext()))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", ConstantsUtils.APPKEY);
        // The user is identified by ConstantsUtils.USER_ID, sent as tokenKey together with the
        // number and the code.
        map.put("tokenKey", ConstantsUtils.USER_ID);
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);
        OkHttpHelper.getInstance().post(ApiConstants.bindMobile, map, new SimpleCallback<ResultData>(MyApp.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData listResult) {
                LogUtils.logi("校验验证码->获取成功");
                // Only the literal result "true" counts as bound. Any other reply shows the error
                // line.
                if (listResult != null && "true".equals(listResult.getResult())) {
                    ToastUitl.showShort("绑定成功");
                    //绑定成功
                    //把信息返回给上一个页面
                    Intent intent = getIntent();
                    intent.putExtra("phone", mobile);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    //校验失败
                    displayError(true);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed request is only logged; the error line stays as it was.
                LogUtils.logi("校验验证码->获取失败");
            }
        });
    }

    //关闭当前界面
    @Override
    public void finish() {
        // Besides closing the screen, this ends any running countdown and closes the soft
        // keyboard. It also runs on the success path of checkCode.
        super.finish();
        if (timeCountUtil != null) {
            timeCountUtil.finish();
        }
        KeyBordUtil.closeSoftkeyboard(this);
    }

    //提示错误
    private void displayError(boolean isHide) {
        // A true isHide shows the error line (VISIBLE); false removes it (GONE).
        if (isHide) {
            binding_phone_TvCodeError.setVisibility(View.VISIBLE);
        } else {
            binding_phone_TvCodeError.setVisibility(View.GONE);
        }

    }


    class MyPhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text enables the request button, even before the number is valid. The
            // format is checked only on click.
            if (s.length() > 0) {
                binding_phone_TvGetVerificationCode.setEnabled(true);
                binding_phone_TvGetVerificationCode.setBackgroundColor(getResources().getColor(R.color.color_4495F1));
            } else {
                binding_phone_TvGetVerificationCode.setEnabled(false);
                binding_phone_TvGetVerificationCode.setBackgroundColor(getResources().getColor(R.color.color_BCBCBC));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class MyCodeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Editing the code hides the error line, so the message from a failed bind clears on
            // the next keystroke. Emptying the field does not hide it.
            if (s.length() > 0) {
                binding_phone_TvSave.setEnabled(true);
                binding_phone_TvSave.setBackgroundColor(getResources().getColor(R.color.color_4495F1));
                displayError(false);
            } else {
                binding_phone_TvSave.setEnabled(false);
                binding_phone_TvSave.setBackgroundColor(getResources().getColor(R.color.color_BCBCBC));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
