// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.LCChatProfileProvider (ChatKit is not served by the registries here).
package cn.leancloud.chatkit;

import java.util.List;

/**
 * Supplies names and avatars of chat users; registered with {@link LCChatKit#setProfileProvider}.
 */
public interface LCChatProfileProvider {
    /** Fetches the profiles of the ids; callBack.done may come more than once and on any thread. */
    void fetchProfiles(List<String> userIdList, LCChatProfilesCallBack callBack);
}
