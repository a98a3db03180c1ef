// Stand-in for the QQ SDK's com.tencent.tauth.Tencent (the QQ SDK is not served by the registries here).
// A sign-in stand-in: there is no QQ app on this machine, so login starts nothing; the QQ app's answer,
// delivered to the activity's onActivityResult with request code REQUEST_LOGIN, is read by onActivityResultData:
//   RESULT_OK with extra "key_response" = {"access_token":"...","openid":"...",...}  -> listener.onComplete(JSONObject)
//   RESULT_OK with a "key_response" that is not JSON                               -> listener.onError(UiError)
//   any other result code, or no data                                            -> listener.onCancel()
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ sign-in. No session is kept here, so every login asks the QQ app again.
 */
public class Tencent {
    /** Request code of the QQ app's login answer. */
    public static final int REQUEST_LOGIN = 11101;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    /** Would start the QQ app for result REQUEST_LOGIN; with none installed nothing starts. */
    public void login(Activity activity, String scope, IUiListener listener) {
    }

    /** Hands the QQ app's login answer to the listener; false when the result is not a QQ login. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
        } else {
            String response = data.getStringExtra("key_response");
            try {
                listener.onComplete(new JSONObject(response == null ? "" : response));
            } catch (JSONException e) {
                listener.onError(new UiError());
            }
        }
        return true;
    }
}
