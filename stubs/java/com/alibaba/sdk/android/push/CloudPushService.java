// Stand-in for Alibaba push's com.alibaba.sdk.android.push.CloudPushService (the Alibaba push SDK is not served by the registries here).
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

/**
 * The push channel of this device. The push server is not rebuilt here: register hands out a
 * device id at once; notifications come as broadcasts to {@link MessageReceiver}.
 */
public class CloudPushService {
    private String deviceId;

    /** Gives this device its id and answers success. */
    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            // Held only in memory, so each process gets a new id, unlike the SDK's lasting device
            // id.
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess("success");
    }

    /** The device id, or null before register. */
    public String getDeviceId() {
        return deviceId;
    }
}
