/*
 * Persists the user id and invite code through SPUtils and copies each stored value into a
 * ConstantsUtils field. It also opens an LCChatKit chat session for a given user id.
 */
package com.solbevo.doudian.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.leancloud.chatkit.LCChatKit;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

public class UserUtils {
    //保存用户的id
    public static void saveUserId(Activity mActivity, String userId) {
        SPUtils.getInstance(mActivity).putString("USER_ID", userId);
        // The field is read back from storage rather than copied from the argument, and falls back
        // to "" when the key is missing.
        ConstantsUtils.USER_ID = SPUtils.getInstance(mActivity).getString("USER_ID", "");
    }

    public static void saveUseCode(Activity mActivity, String userCode) {
        SPUtils.getInstance(mActivity).putString("USER_CODE", userCode);
        ConstantsUtils.USER_INVITE_CODE = SPUtils.getInstance(mActivity).getString("USER_CODE", "");
    }
    public static void getMessageUserInfo(String userId){
        // A null or empty id opens nothing, and the callback ignores both the client and any
        // error.
        if (!TextUtils.isEmpty(userId)) {
            LCChatKit.getInstance().open(userId ,new AVIMClientCallback() {
                @Override
                public void done(AVIMClient client, AVIMException e) {

                }
            });
        }
    }
}
