// Stand-in for the LeanCloud IM server, which ChatKit talks to (not served by the registries here): an in-process store.
package cn.leancloud.chatkit;

import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every chat message of this process, in the order sent. A message sent to the signed-in
 * user ({@link LCChatKit#open}) is posted on the default EventBus as {@link LCIMIMTypeMessageEvent},
 * on the sending thread.
 */
public class LCIMMessageStore {
    /**
     * Kept only in memory and never trimmed, so history ends with the process, unlike the IM
     * server's.
     */
    private static final List<Message> messages = new ArrayList<>();

    /** One text message. */
    public static class Message {
        public final String from;
        public final String to;
        public final String text;

        Message(String from, String to, String text) {
            this.from = from;
            this.to = to;
            this.text = text;
        }
    }

    /** Delivers a text message from one user to another. */
    public static void send(String from, String to, String text) {
        synchronized (messages) {
            messages.add(new Message(from, to, text));
        }
        // Only the signed-in user here is notified, on the sender's thread, where the server
        // pushes to each recipient's client.
        if (to.equals(LCChatKit.getInstance().getCurrentUserId())) {
            EventBus.getDefault().post(new LCIMIMTypeMessageEvent());
        }
    }

    /** The messages between the two users, oldest first. */
    public static List<Message> between(String userId, String peerId) {
        List<Message> result = new ArrayList<>();
        synchronized (messages) {
            for (Message m : messages) {
                if ((m.from.equals(userId) && m.to.equals(peerId)) || (m.from.equals(peerId) && m.to.equals(userId))) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    /** The users userId has exchanged messages with, the latest conversation first. */
    public static List<String> peersOf(String userId) {
        List<String> peers = new ArrayList<>();
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message m = messages.get(i);
                String peer = m.from.equals(userId) ? m.to : m.to.equals(userId) ? m.from : null;
                if (peer != null && !peers.contains(peer)) {
                    peers.add(peer);
                }
            }
        }
        return peers;
    }
}
