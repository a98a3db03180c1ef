// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.cache.LCIMProfileCache (ChatKit is not served by the registries here).
package cn.leancloud.chatkit.cache;

import cn.leancloud.chatkit.LCChatKitUser;

import java.util.HashMap;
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
}
