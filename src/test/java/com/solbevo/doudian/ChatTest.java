/*
 * Runs the chat flow end to end on Robolectric. The first test signs a user in, launches
 * MainActivity and waits until LCChatKit reports that user's id. It then injects a message with
 * LCIMMessageStore.send and follows it from the red dots, through the message list, into a
 * conversation where a reply is typed and sent. The second test calls
 * CustomUserProvider.fetchProfiles through fetch, which gathers every callback into a thread-safe
 * list. It checks that each id gets exactly one answer, then that the answer is null once the
 * shadowed ConnectivityManager reports no active network.
 */
package com.solbevo.doudian;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCChatProfilesCallBack;
import cn.leancloud.chatkit.LCIMMessageStore;
import cn.leancloud.chatkit.activity.LCIMConversationActivity;
import cn.leancloud.chatkit.utils.LCIMConstants;

import com.solbevo.doudian.provider.CustomUserProvider;
import com.solbevo.doudian.ui.activity.LeavingMessageActivity;
import com.solbevo.doudian.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat: the app signs the user in to the chat, an arriving message raises the red dots of the tab
 * and of the message entry (opening each clears its dot), the message list shows the conversation
 * with the peer's name and the conversation sends and shows messages; CustomUserProvider answers
 * once per id.
 */
public class ChatTest extends AppTestSupport {

    @Test
    public void arrivingMessageRaisesRedDotAndConversationSendsAndShowsMessages() {
        String token = signIn("13901300901");
        // The signed-in id is read from the backend first because the chat sign-in wait compares
        // it with LCChatKit's current user id.
        final String me = userInfo(token).get("id").getAsString();
        MainActivity main = launch(MainActivity.class);
        waitFor("chat sign-in", () -> me.equals(LCChatKit.getInstance().getCurrentUserId()));
        // The tab dot is looked up in the subtree of the rbo_information button's grandparent, not
        // under the button itself.
        View tabDot = ((View) main.findViewById(R.id.rbo_information).getParent().getParent()).findViewById(R.id.view_share_information_rdo_bg);
        // Fragment index 3 holds the message entry and its own dot, which is a separate view from
        // the tab dot.
        Fragment information = main.getFragmentByIndex(3);
        View pageDot = information.getView().findViewById(R.id.view_share_information_rdo_bg);
        assertEquals(View.GONE, tabDot.getVisibility());

        // The two asserts right after this send read both dots without any waiting, so the message
        // store's delivery has to reach both views synchronously.
        LCIMMessageStore.send("u1", me, "你好");
        assertEquals(View.VISIBLE, tabDot.getVisibility());
        assertEquals(View.VISIBLE, pageDot.getVisibility());
        // Opening the tab clears only the tab dot. The page dot is checked separately after
        // rl_right opens the message list.
        tap(main.findViewById(R.id.rbo_information));
        assertEquals(View.GONE, tabDot.getVisibility());
        tap(information.getView().findViewById(R.id.rl_right));
        assertEquals(View.GONE, pageDot.getVisibility());
        final LeavingMessageActivity messages = launch(nextStartedActivity());
        // The peer's name arrives asynchronously, so the test polls until the row shows the name
        // and the last message on separate lines.
        waitFor("the peer's name", () -> visibleTexts(messages.findViewById(R.id.leaving_message_llayout)).contains("林晓\n你好"));

        // The list is the first child of leaving_message_llayout. Clicking row 0 must start a
        // conversation that carries u1 as LCIMConstants.PEER_ID.
        ListView list = (ListView) ((ViewGroup) messages.findViewById(R.id.leaving_message_llayout)).getChildAt(0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = nextStartedActivity();
        assertEquals("u1", open.getStringExtra(LCIMConstants.PEER_ID));
        LCIMConversationActivity conversation = launch(open);
        // find returns the first EditText and the first Button in depth-first order. If another
        // view of either type came earlier in the decor view, these calls would act on that view
        // instead.
        EditText input = find(conversation.getWindow().getDecorView(), EditText.class);
        input.setText("在的");
        find(conversation.getWindow().getDecorView(), Button.class).performClick();
        // Advancing the main looper by 100 ms lets the sent message reach the list before the
        // shown texts are read. Both speaker-prefixed lines must then be present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String shown = visibleTexts(conversation.getWindow().getDecorView());
        assertTrue(shown, shown.contains("林晓：你好") && shown.contains("我：在的"));
    }

    @Test
    public void providerAnswersOncePerIdEmptyForUnknownAndNullOffline() {
        // One known id and one unknown id. The answers are told apart by emptiness, not by
        // position, so the two callbacks may arrive in either order.
        List<List<LCChatKitUser>> answers = fetch(Arrays.asList("u2", "nobody"));
        assertEquals(2, answers.size());
        List<LCChatKitUser> u2 = answers.get(0).isEmpty() ? answers.get(1) : answers.get(0);
        List<LCChatKitUser> nobody = answers.get(0).isEmpty() ? answers.get(0) : answers.get(1);
        assertEquals("陈默", u2.get(0).getName());
        assertTrue(u2.get(0).getAvatarUrl().endsWith("/img/u2.png"));
        assertTrue(nobody.isEmpty());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the provider answers u3 with a single null instead of a list.
        shadowOf(cm).setActiveNetworkInfo(null);
        answers = fetch(Arrays.asList("u3"));
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    /** Asks CustomUserProvider for the ids and returns every answer that came within a moment of the last one. */
    private static List<List<LCChatKitUser>> fetch(final List<String> ids) {
        // CopyOnWriteArrayList is used because done may run on another thread while waitFor reads
        // the size.
        final List<List<LCChatKitUser>> answers = new CopyOnWriteArrayList<>();
        CustomUserProvider.getInstance().fetchProfiles(ids, new LCChatProfilesCallBack() {
            @Override
            public void done(List<LCChatKitUser> userList, Exception exception) {
                answers.add(userList);
            }
        });
        // After one answer per id arrives, the extra 300 ms catches any late callbacks. A second
        // answer for an id would make the size assertions fail, for example 3 instead of 2.
        waitFor("an answer per id", () -> answers.size() >= ids.size());
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            // An interrupt becomes an assertion failure, so the test stops instead of returning a
            // list that may be incomplete.
            throw new AssertionError(e);
        }
        return answers;
    }

    /**
     * Pre-order search: it checks the view itself, then each child subtree in index order. It
     * returns null when the tree holds no view of that type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
