/*
 * Activity that receives results from the WeChat open SDK. onCreate and onNewIntent hand the
 * incoming intent to IWXAPI, which calls back into onReq or onResp. For an auth response, a denial
 * or cancel shows a toast and finishes. A success instead passes the returned code to
 * loadWXUserInfo, which posts it to the oAuth endpoint. On a non-empty result it stores that
 * result as the user id and starts LoginActivity with a success code. Share responses only show a
 * toast and finish.
 */
package com.solbevo.doudian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.bean.ResultData;
import com.solbevo.doudian.network.OkHttpHelper;
import com.solbevo.doudian.network.SimpleCallback;
import com.solbevo.doudian.ui.activity.LoginActivity;
import com.solbevo.doudian.utils.ActivityUtils;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.NetWorkUtils;
import com.solbevo.doudian.utils.ToastUitl;
import com.solbevo.doudian.utils.UserUtils;
import com.squareup.okhttp.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;


public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXEntryActivity.class.getSimpleName();

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, ConstantsUtils.WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not processed; the activity simply closes.
        finish();
    }

    /**
     * 微信返回的响应结果
     */
    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        finish();
                        ToastUitl.showShort("微信登录被拒绝");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        finish();
                        ToastUitl.showShort("已取消微信登录");
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // This cast holds because the response type is COMMAND_SENDAUTH; its code
                        // is what gets posted to the server below.
                        SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                        // The activity finishes before the request returns, but the callbacks
                        // still use WXEntryActivity.this to save the user id and start
                        // LoginActivity.
                        finish();
                        LogUtils.logd("WXEntryActivitycode received");
                        loadWXUserInfo(sendAuthResp.code);
                        break;
                    // Any other auth error code leaves the activity open and shows no message.
                    default:
                        break;
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        ToastUitl.showShort("分享拒绝");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUitl.showShort("分享取消");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        ToastUitl.showShort("分享成功");
                        finish();
                        break;
                    default:
                        break;
                }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest result when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    private void loadWXUserInfo(String code) {
        // With no connection, the code is dropped: no request is sent and no toast is shown.
        if (NetWorkUtils.isNetConnected(MyApp.getAppContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("oAuthKey", "izx_doudian_weixin");
            map.put("code", code);
            OkHttpHelper.getInstance().post(ApiConstants.oAuth, map, new SimpleCallback<ResultData>(MyApp.getAppContext()) {
                @Override
                public void onSuccess(Response response, ResultData listResult) {
                    LogUtils.logi("第三方授权回调->获取成功" + listResult);
                    // Only a non-empty result counts as a login; an empty result is logged and
                    // nothing else happens.
                    if (!TextUtils.isEmpty(listResult.getResult())) {
                        UserUtils.saveUserId(WXEntryActivity.this, listResult.getResult());

                        Bundle bundle = new Bundle();
                        // mainCode carries LoginActivity.WX_LOGIN_SUCCESS_CODE so LoginActivity
                        // can tell this start apart from other entries.
                        bundle.putInt("mainCode", LoginActivity.WX_LOGIN_SUCCESS_CODE);
                        ActivityUtils.startActivity(WXEntryActivity.this, LoginActivity.class, bundle, false);
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogUtils.logi("第三方授权回调->获取失败");
                    // A network or server failure only shows a toast; the user stays wherever they
                    // were.
                    ToastUitl.showShort("微信登录失败");
                }
            });
        }
    }

    /**
     * 发送登陆成功的回调
     */
    private void sendReceiver() {
        Intent intent = new Intent("mSharePosterDialogFragment");
        sendBroadcast(intent);
    }
}
