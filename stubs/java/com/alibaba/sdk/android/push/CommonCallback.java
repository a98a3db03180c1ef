// Stand-in for Alibaba push's com.alibaba.sdk.android.push.CommonCallback (the Alibaba push SDK is not served by the registries here).
package com.alibaba.sdk.android.push;

/**
 * Answer of a push service call.
 */
public interface CommonCallback {
    void onSuccess(String response);

    /**
     * This stub's register never calls it.
     */
    void onFailed(String errorCode, String errorMessage);
}
