// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMClient (the LeanCloud SDK is not served by the registries here).
package com.avos.avoscloud.im.v2;

/**
 * A signed-in chat client: the id of the user it speaks for.
 */
public class AVIMClient {
    private final String clientId;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static AVIMClient getInstance(String clientId) {
        return new AVIMClient(clientId);
    }

    public String getClientId() {
        return clientId;
    }
}
