// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.cache.LCIMProfileCache (ChatKit is not served by the registries here).
package cn.leancloud.chatkit.cache;

import android.os.Handler;
import android.os.Looper;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCChatProfileProvider;
import cn.leancloud.chatkit.LCChatProfilesCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache of the chat profiles fetched so far, by user id.
 */
public class LCIMProfileCache {
    private static final LCIMProfileCache INSTANCE = new LCIMProfileCache();
    private final Map<String, LCChatKitUser> users = new HashMap<>();

    public static LCIMProfileCache getInstance() {
        return INSTANCE;
    }

    public synchronized void cacheUser(LCChatKitUser user) {
        users.put(user.getUserId(), user);
    }

    /** The cached profile of the id, or null. */
    public synchronized LCChatKitUser getCachedUser(String userId) {
        return users.get(userId);
    }

    /**
     * Asks the provider registered with {@link LCChatKit} for the ids not cached yet, caches what it
     * answers and then runs onCached on the main thread (answers may come on any thread).
     */
    public void fetchUncached(List<String> userIds, final Runnable onCached) {
        List<String> unknown = new ArrayList<>();
        for (String userId : userIds) {
            if (getCachedUser(userId) == null) {
                unknown.add(userId);
            }
        }
        LCChatProfileProvider provider = LCChatKit.getInstance().getProfileProvider();
        if (provider != null && !unknown.isEmpty()) {
            provider.fetchProfiles(unknown, new LCChatProfilesCallBack() {
                @Override
                public void done(List<LCChatKitUser> userList, Exception exception) {
                    if (userList != null) {
                        for (LCChatKitUser user : userList) {
                            cacheUser(user);
                        }
                        new Handler(Looper.getMainLooper()).post(onCached);
                    }
                }
            });
        }
    }
}
