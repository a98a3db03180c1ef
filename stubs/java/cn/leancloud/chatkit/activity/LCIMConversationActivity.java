// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.activity.LCIMConversationActivity (ChatKit is not served by the registries here).
package cn.leancloud.chatkit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCIMMessageStore;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.utils.LCIMConstants;

import de.greenrobot.event.EventBus;

import java.util.Collections;

/**
 * The conversation between the signed-in user and the user of the {@link LCIMConstants#PEER_ID}
 * extra: lists their messages, headed by the peer's name (fetched into {@link LCIMProfileCache} when
 * not cached yet), and sends new ones. Without a signed-in user or a peer it closes.
 */
public class LCIMConversationActivity extends Activity {
    private String userId;
    private String peerId;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = LCChatKit.getInstance().getCurrentUserId();
        peerId = getIntent().getStringExtra(LCIMConstants.PEER_ID);
        // ChatKit's activity can also open a conversation from a conversation-id extra; this stub
        // reads only the peer id and closes silently without one or without a signed-in user.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(peerId)) {
            finish();
            return;
        }
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    LCIMMessageStore.send(userId, peerId, text);
                    input.setText("");
                    showMessages();
                }
            }
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        setContentView(root);
        showMessages();
        LCIMProfileCache.getInstance().fetchUncached(Collections.singletonList(peerId), new Runnable() {
            @Override
            public void run() {
                showMessages();
            }
        });
        EventBus.getDefault().register(this);
    }

    /** A message that arrives while the screen is open is shown at once. */
    public void onEventMainThread(LCIMIMTypeMessageEvent event) {
        showMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void showMessages() {
        LCChatKitUser peer = LCIMProfileCache.getInstance().getCachedUser(peerId);
        // ChatKit titles the screen with the conversation name; here the peer's name only labels
        // lines, showing the raw id until the profile is cached.
        String peerName = peer != null && !TextUtils.isEmpty(peer.getName()) ? peer.getName() : peerId;
        adapter.clear();
        for (LCIMMessageStore.Message m : LCIMMessageStore.between(userId, peerId)) {
            adapter.add((m.from.equals(userId) ? "我" : peerName) + "：" + m.text);
        }
    }
}
