// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.LCChatKit (ChatKit is not served by the registries here).
package cn.leancloud.chatkit;

import android.content.Context;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

/**
 * Entry point of the chat: holds the profile provider and the signed-in user of the in-process
 * {@link LCIMMessageStore}.
 */
public final class LCChatKit {
    private static final LCChatKit INSTANCE = new LCChatKit();
    private LCChatProfileProvider profileProvider;
    private volatile String currentUserId;

    private LCChatKit() {
    }

    public static LCChatKit getInstance() {
        return INSTANCE;
    }

    /** The store lives in this process, so there is no LeanCloud app to connect to. */
    public void init(Context context, String appId, String appKey) {
    }

    public void setProfileProvider(LCChatProfileProvider profileProvider) {
        this.profileProvider = profileProvider;
    }

    public LCChatProfileProvider getProfileProvider() {
        return profileProvider;
    }

    /** Signs userId in: messages sent to it are posted as events from now on. */
    public void open(String userId, AVIMClientCallback callback) {
        currentUserId = userId;
        // ChatKit calls back after the IM server connects and keeps no user on failure; this stub
        // calls back at once, always without error.
        callback.done(new AVIMClient(), null);
    }

    /** The signed-in user's id, or null before {@link #open}. */
    public String getCurrentUserId() {
        return currentUserId;
    }
}
