// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.LCChatProfilesCallBack (ChatKit is not served by the registries here).
package cn.leancloud.chatkit;

import java.util.List;

/**
 * Answer of {@link LCChatProfileProvider#fetchProfiles}: the profiles found (may be null), and null or the failure.
 */
public interface LCChatProfilesCallBack {
    void done(List<LCChatKitUser> userList, Exception exception);
}
