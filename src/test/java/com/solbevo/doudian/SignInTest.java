/*
 * Covers every sign-in path of LoginActivity and where each one lands. The mobile path runs
 * RegisterOneFragment, then RegisterTwoFragment with the code from SERVER.smsCode, and ends at
 * RegisterSuccessActivity for a new user or MainActivity for a known one. WeChat sign-in sends a
 * SendAuth request, and its answer is launched at WXEntryActivity, which hands control back to the
 * singleTask LoginActivity with a code in the intent. QQ answers are fed straight to
 * LoginActivity.onActivityResult. After each path the test checks ConstantsUtils.USER_ID and the
 * next started activity, and after a refusal it checks that no activity started and the user id is
 * empty.
 */
package com.solbevo.doudian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.solbevo.doudian.ui.activity.LoginActivity;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.RegisterSuccessActivity;
import com.solbevo.doudian.ui.fragment.RegisterOneFragment;
import com.solbevo.doudian.ui.fragment.RegisterTwoFragment;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.SPUtils;
import com.solbevo.doudian.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.squareup.okhttp.OkHttpClient;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in: mobile and SMS code, WeChat (its answer delivered to WXEntryActivity as the
 * WeChat app would) and QQ (its answer delivered to LoginActivity.onActivityResult).
 */
public class SignInTest extends AppTestSupport {

    @Test
    public void newMobileUserSignsInWithTheSmsCodeAndReachesRegisterSuccess() {
        String mobile = "13902400201";
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.login_tvPhoneLogin));
        // RegisterOneFragment is started as an activity, so it is launched from the intent
        // LoginActivity produced.
        RegisterOneFragment one = launch(nextStartedActivity());
        ((EditText) one.findViewById(R.id.register_one_etPhone)).setText(mobile);
        tap(one.findViewById(R.id.register_one_tvGetCode));
        RegisterTwoFragment two = launch(nextStartedActivity());

        final TextView send = two.findViewById(R.id.register_two_tvSendCode);
        // Sending the code starts a countdown shown in the send button's text, during which the
        // button is disabled.
        waitFor("the 60 s countdown", () -> send.getText().toString().endsWith("秒后重新发送"));
        assertFalse(send.isEnabled());
        // Idling 61 s of main-looper time runs the whole 60 s countdown, after which resending is
        // allowed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());

        ((EditText) two.findViewById(R.id.register_two_icvCode)).setText(SERVER.smsCode(mobile));
        tap(two.findViewById(R.id.register_two_tvLogin));
        Intent next = nextStartedActivity();
        assertEquals(RegisterSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RegisterSuccessActivity.REGISTERSUCCESS, next.getIntExtra("success_type", 0));
        // The new user id is both held in ConstantsUtils and saved in SPUtils.
        assertEquals(ConstantsUtils.USER_ID, SPUtils.getInstance(login).getString("USER_ID", ""));
        assertFalse(ConstantsUtils.USER_ID.isEmpty());
    }

    @Test
    public void knownMobileUserGoesToMainAndAWrongCodeIsShown() {
        String mobile = "13902400202";
        signIn(mobile);
        // The code screen is launched directly with the phone and isBindinFrem set to false, the
        // sign-in case.
        RegisterTwoFragment two = launch(new Intent(RuntimeEnvironment.getApplication(), RegisterTwoFragment.class)
                .putExtra("phone", mobile).putExtra("isBindinFrem", false));
        final TextView send = two.findViewById(R.id.register_two_tvSendCode);
        waitFor("the code to be sent", () -> send.getText().toString().endsWith("秒后重新发送"));
        String code = SERVER.smsCode(mobile);

        EditText input = two.findViewById(R.id.register_two_icvCode);
        // The wrong code is chosen so that it can never equal the real one.
        input.setText(code.equals("000000") ? "111111" : "000000");
        tap(two.findViewById(R.id.register_two_tvLogin));
        // The error is shown in place of the countdown text.
        waitFor("验证码错误", () -> send.getText().toString().equals("验证码错误"));

        input.setText(code);
        tap(two.findViewById(R.id.register_two_tvLogin));
        // With the right code, a user who already exists goes to MainActivity instead of
        // RegisterSuccessActivity.
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invalidMobileIsRefused() {
        RegisterOneFragment one = launch(RegisterOneFragment.class);
        ((EditText) one.findViewById(R.id.register_one_etPhone)).setText("1390240020");
        tap(one.findViewById(R.id.register_one_tvGetCode));
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatAnswerSignsInAndHandsBackToLoginWhichAsksANewAccountToBind() {
        List<BaseReq> sent = captureWeChat();
        // The controller is kept so that the returning intent can be delivered with newIntent.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        tap(login.get().findViewById(R.id.login_tvWechatLogin));
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);

        // An ERR_OK answer with a code makes WXEntryActivity sign in and start LoginActivity.
        launch(weChatAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-301"));
        Intent back = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // mainCode tells LoginActivity that the WeChat sign-in succeeded.
        assertEquals(LoginActivity.WX_LOGIN_SUCCESS_CODE, back.getIntExtra("mainCode", -1));
        assertFalse(ConstantsUtils.USER_ID.isEmpty());

        login.newIntent(back);  // LoginActivity is singleTask: brought back, not created anew
        Intent next = nextStartedActivity();
        assertEquals(RegisterOneFragment.class.getName(), next.getComponent().getClassName());
        // A new WeChat account is sent to bind a mobile, marked by isBindinFrem.
        assertTrue(next.getBooleanExtra("isBindinFrem", false));
    }

    @Test
    public void cancelledWeChatSignInOnlySaysSo() {
        WXEntryActivity entry = launch(weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertTrue(entry.isFinishing());
        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast());
        // One second of main-looper time lets any delayed start run before the check that none
        // happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", ConstantsUtils.USER_ID);
    }

    @Test
    public void qqAnswerSignsInAUserWithAMobileToMain() {
        // A QQ user is created and bound to a mobile on the server, so a later QQ sign-in with the
        // same openid skips binding.
        String token = result(post("/capi/oAuthByAccess_Token", "oAuthKey=qq&access_token=qq-at&open_id=qq-401"));
        post("/capi/sendSmsCodeOnly", "mobile=13902400401");
        post("/capi/bindMobile", "tokenKey=" + token + "&mobile=13902400401&checkCode=" + SERVER.smsCode("13902400401"));

        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.login_tvQQLogin));  // no QQ app: nothing starts
        // The answer carries the same openid with a new access token, and that is enough to reach
        // MainActivity.
        shadowOf(login).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK,
                new Intent().putExtra("key_response", "{\"access_token\":\"qq-at-2\",\"openid\":\"qq-401\"}"));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertFalse(ConstantsUtils.USER_ID.isEmpty());
    }

    @Test
    public void qqUserWhoseProfileLacksItsStatusGoesToMain() {
        OkHttpClient client = httpClient();
        // The PROFILE_WITHOUT_STATUS interceptor is added to the HTTP client and removed in
        // finally, so it does not stay there after this test.
        client.interceptors().add(PROFILE_WITHOUT_STATUS);
        try {
            LoginActivity login = launch(LoginActivity.class);
            shadowOf(login).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK,
                    new Intent().putExtra("key_response", "{\"access_token\":\"qq-at\",\"openid\":\"qq-403\"}"));
            assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        } finally {
            client.interceptors().remove(PROFILE_WITHOUT_STATUS);
        }
    }

    @Test
    public void qqAnswersWithoutATokenOrWithoutNetworkAreRefused() {
        LoginActivity login = launch(LoginActivity.class);
        // A cancelled result with no data gives the cancel toast.
        shadowOf(login).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_CANCELED, null);
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        // An answer without an openid is refused with an error toast.
        shadowOf(login).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK,
                new Intent().putExtra("key_response", "{\"access_token\":\"qq-at\"}"));
        assertEquals("授权出错", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the third answer is refused before any request is made.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(login).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK,
                new Intent().putExtra("key_response", "{\"access_token\":\"qq-at\",\"openid\":\"qq-402\"}"));
        assertEquals("检查网络是否连接", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", ConstantsUtils.USER_ID);
    }

    /** The intent the WeChat app sends to WXEntryActivity with its SendAuth answer. */
    private static Intent weChatAnswer(int errCode, String code) {
        // The response carries the given error code and code, plus the state that WXEntryActivity
        // receives back.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "snsapi_login";
        return weChatAnswer(WXEntryActivity.class, resp);
    }

    private static String result(String reply) {
        // Returns the "result" string of a JSON reply; a reply without that field makes get return
        // null and the call fail.
        return new JsonParser().parse(reply).getAsJsonObject().get("result").getAsString();
    }
}
