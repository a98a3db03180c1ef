// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.utils.LCIMConstants (ChatKit is not served by the registries here).
package cn.leancloud.chatkit.utils;

/**
 * Intent extra names of the chat screens.
 */
public class LCIMConstants {
    /** Extra of {@link cn.leancloud.chatkit.activity.LCIMConversationActivity}: the id of the user to chat with. */
    public static final String PEER_ID = "peer_id";
}
