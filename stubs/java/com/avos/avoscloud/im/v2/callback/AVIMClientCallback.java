// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.callback.AVIMClientCallback (the LeanCloud SDK is not served by the registries here).
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;

/**
 * Answer of an open/sign-in: the client, and null or the failure.
 */
public abstract class AVIMClientCallback {
    public abstract void done(AVIMClient client, AVIMException e);
}
