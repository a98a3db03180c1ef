/*
 * Builds WeChat share requests and sends them through MyApp.api. shareUrl wraps a link with title
 * and description, fetches an optional thumbnail on a worker thread, and then sends. sharePic
 * wraps a bitmap and a scaled-down thumbnail. Both paths end in send(), which maps scene 1 to
 * Moments and any other value to a chat.
 */
package com.solbevo.doudian.utils.wxutils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.solbevo.doudian.MyApp;
import com.solbevo.doudian.utils.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 微信分享（经 MyApp.api）：网页链接或图片，scene 0 为微信好友，1 为朋友圈。
 */
public class WxUtils {
    /**
     * Thumbnail width in pixels; the web thumbnail is also this tall.
     */
    private static final int THUMB_SIZE = 150;
    private static WxUtils instance;

    public static synchronized WxUtils getInstance() {
        if (instance == null) {
            instance = new WxUtils();
        }
        return instance;
    }

    /**
     * Reads installed-state from the shared API object in MyApp.api.
     */
    public static boolean isInstallWxApp() {
        return MyApp.api.isWXAppInstalled();
    }

    /**
     * 分享网页；imageUrl 不为空时在子线程下载作缩略图后再发送
     */
    public void shareUrl(String url, String title, final String imageUrl, String description, final int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Glide's get() blocks and cannot run on the main thread, so the download and the send
        // both happen here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty or null imageUrl skips the thumbnail and the link is sent without one.
                if (!TextUtils.isEmpty(imageUrl)) {
                    try {
                        msg.setThumbImage(Glide.with(MyApp.getAppContext()).load(imageUrl).asBitmap()
                                .centerCrop().into(THUMB_SIZE, THUMB_SIZE).get());
                    } catch (Exception e) {
                        LogUtils.logi("分享缩略图加载失败" + e);
                    }
                }
                send("webpage", msg, scene);
            }
        }).start();
    }

    public void sharePic(Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // Keeps the aspect ratio: a 1080x1920 bitmap gives a 150 x (150*1920/1080 = 266)
        // thumbnail.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth(), true));
        send("img", msg, scene);
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Type plus timestamp gives each request a distinct transaction id, so responses can be
        // told apart.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only 1 selects Moments; 0 or any other value goes to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MyApp.api.sendReq(req);
    }
}
