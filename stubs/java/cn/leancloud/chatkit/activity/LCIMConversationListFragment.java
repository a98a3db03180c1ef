// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.activity.LCIMConversationListFragment (ChatKit is not served by the registries here).
package cn.leancloud.chatkit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCIMMessageStore;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.utils.LCIMConstants;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's conversations, latest first, each with the peer's name and avatar (fetched
 * into {@link LCIMProfileCache} for peers not cached yet) and the last message; a tap opens the
 * conversation.
 */
public class LCIMConversationListFragment extends Fragment {
    private final List<String> peers = new ArrayList<>();
    private String userId;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return peers.size();
            }

            @Override
            public Object getItem(int position) {
                return peers.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String peerId = peers.get(position);
                LCChatKitUser user = LCIMProfileCache.getInstance().getCachedUser(peerId);
                List<LCIMMessageStore.Message> messages = LCIMMessageStore.between(userId, peerId);
                // Each row is built in code, and convertView is never reused, whereas ChatKit's
                // own list inflates its layouts into a RecyclerView.
                LinearLayout row = new LinearLayout(getActivity());
                ImageView avatar = new ImageView(getActivity());
                int size = (int) (48 * getResources().getDisplayMetrics().density);
                row.addView(avatar, new LinearLayout.LayoutParams(size, size));
                TextView text = new TextView(getActivity());
                text.setText((user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : peerId)
                        + "\n" + (messages.isEmpty() ? "" : messages.get(messages.size() - 1).text));
                row.addView(text);
                if (user != null && !TextUtils.isEmpty(user.getAvatarUrl())) {
                    Glide.with(LCIMConversationListFragment.this).load(user.getAvatarUrl()).into(avatar);
                }
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), LCIMConversationActivity.class);
                intent.putExtra(LCIMConstants.PEER_ID, peers.get(position));
                startActivity(intent);
            }
        });
        return listView;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(LCIMIMTypeMessageEvent event) {
        refresh();
    }

    private void refresh() {
        userId = LCChatKit.getInstance().getCurrentUserId();
        peers.clear();
        if (userId != null) {
            // Peers come from the in-process LCIMMessageStore, not from a conversation query to
            // the LeanCloud IM service as in ChatKit.
            peers.addAll(LCIMMessageStore.peersOf(userId));
        }
        adapter.notifyDataSetChanged();
        LCIMProfileCache.getInstance().fetchUncached(peers, new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
