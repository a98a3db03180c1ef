// Stand-in for Alibaba push's com.alibaba.sdk.android.push.register.HuaWeiRegister (the Alibaba push SDK is not served by the registries here).
package com.alibaba.sdk.android.push.register;

import android.content.Context;

/**
 * The Huawei vendor channel: there is no Huawei push service on this machine, so nothing registers.
 */
public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
