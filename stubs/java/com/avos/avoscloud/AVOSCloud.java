// Stand-in for LeanCloud's com.avos.avoscloud.AVOSCloud (the LeanCloud SDK is not served by the registries here).
package com.avos.avoscloud;

/**
 * LeanCloud's global switches. The chat here runs on the in-process store of
 * {@link cn.leancloud.chatkit.LCIMMessageStore}, which has no HTTP cache and no SDK log to switch.
 */
public class AVOSCloud {

    public static void setLastModifyEnabled(boolean enabled) {
    }

    public static void setDebugLogEnabled(boolean enabled) {
    }
}
