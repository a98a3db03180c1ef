// Stand-in for Alibaba push's com.alibaba.sdk.android.push.CloudPushService (the Alibaba push SDK is not served by the registries here).
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The push channel of this device. The push server is not rebuilt here: register hands out a
 * device id of this install at once; notifications come as broadcasts to {@link MessageReceiver}.
 */
public class CloudPushService {
    private String deviceId;

    /** Gives this install its device id (kept in the "push_service" preferences) and answers success. */
    public void register(Context context, CommonCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
        deviceId = sp.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("deviceId", deviceId).apply();
        }
        callback.onSuccess("success");
    }

    /** The device id, or null before register. */
    public String getDeviceId() {
        return deviceId;
    }
}
