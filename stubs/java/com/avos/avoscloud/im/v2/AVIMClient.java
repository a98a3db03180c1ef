// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMClient (the LeanCloud SDK is not served by the registries here).
package com.avos.avoscloud.im.v2;

/**
 * A signed-in chat client, handed to {@link com.avos.avoscloud.im.v2.callback.AVIMClientCallback#done}.
 */
public class AVIMClient {
}
