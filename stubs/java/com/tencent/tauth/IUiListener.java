// Stand-in for the QQ SDK's com.tencent.tauth.IUiListener (the QQ SDK is not served by the registries here).
package com.tencent.tauth;

/**
 * Answer of a QQ call: onComplete gets the response as an org.json.JSONObject.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
