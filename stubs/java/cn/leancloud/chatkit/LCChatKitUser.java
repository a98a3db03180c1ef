// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.LCChatKitUser (ChatKit is not served by the registries here).
package cn.leancloud.chatkit;

/**
 * A chat user's profile: id, display name and avatar URL.
 */
public class LCChatKitUser {
    private final String userId;
    private final String name;
    private final String avatarUrl;

    public LCChatKitUser(String userId, String name, String avatarUrl) {
        this.userId = userId;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
