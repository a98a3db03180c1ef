// Stand-in for Alibaba push's com.alibaba.sdk.android.push.noonesdk.PushServiceFactory (the Alibaba push SDK is not served by the registries here).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

/**
 * Hands out the one {@link CloudPushService} of the process.
 */
public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    /** No push process to start here. */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
