// Stand-in for Alibaba push's com.alibaba.sdk.android.push.MessageReceiver (the Alibaba push SDK is not served by the registries here).
//
// Broadcast form delivered here in place of the push service's own (register the subclass for ACTION):
//   action  "com.alibaba.sdk.android.push.RECEIVE"
//   extras  "type"      which callback: "notification", "message", "opened", "clickedWithNoAction",
//                       "receivedInApp" or "removed"
//           "title", "summary"   the notification's title and text (for "message": its title and content)
//           "extraMap"  the notification's extra parameters as a JSON object string, e.g. {"Type":"3","Content":"12"}
//           "messageId" for "message" and "removed"
//           "openType" (int), "openActivity", "openUrl"   for "receivedInApp"
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Receives what the push service delivers and turns each broadcast into the callback its "type"
 * extra names (see the form at the top of this file).
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        if ("notification".equals(type)) {
            onNotification(context, title, summary, toMap(extraMap));
        } else if ("message".equals(type)) {
            onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title, summary));
        } else if ("opened".equals(type)) {
            onNotificationOpened(context, title, summary, extraMap);
        } else if ("clickedWithNoAction".equals(type)) {
            onNotificationClickedWithNoAction(context, title, summary, extraMap);
        } else if ("receivedInApp".equals(type)) {
            onNotificationReceivedInApp(context, title, summary, toMap(extraMap), intent.getIntExtra("openType", 0),
                    intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
        } else if ("removed".equals(type)) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        }
    }

    /** The JSON object's entries as strings; empty for no or bad JSON. */
    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json == null ? "{}" : json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // no extra parameters
        }
        return map;
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
