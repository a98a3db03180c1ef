/*
 * Handles WeChat pay responses, reusing the setup inherited from WXEntryActivity, and passes the
 * result code on by broadcast.
 */
package com.solbevo.doudian.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付结果的入口：IWXAPI 与 handleIntent 同 WXEntryActivity
 */
public class WXPayEntryActivity extends WXEntryActivity {

    /**
     * 微信支付的结果：errCode 发给充值结果的广播（0 为成功）
     */
    @Override
    public void onResp(BaseResp resp) {
        // Other response types are ignored, but the activity finishes either way.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("mRechargeDialog");
            intent.putExtra("index", resp.errCode);
            sendBroadcast(intent);
        }
        finish();
    }
}
