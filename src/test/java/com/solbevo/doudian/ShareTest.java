/*
 * Covers the project pop-up of the detail screens, opened from the title bar's right button after
 * the project has loaded. Collecting toggles one label and one toast per click, and the server's
 * getUserBehaviorStatus confirms each state, including for a screen opened later. Sharing goes
 * pop-up, then link-or-poster dialog, then the target dialog. captureWeChat records the
 * SendMessageToWX request whose scene and media object are checked. The poster dialog must also
 * unregister its broadcast receiver when closed.
 */
package com.solbevo.doudian;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solbevo.doudian.ui.activity.InfoTheShopDetailActivity;
import com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity;
import com.solbevo.doudian.ui.fragment.dialogfragment.SharePosterDialogFragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screens' pop-up (SharePopupWindowUtils): collecting and uncollecting a project, and
 * sharing its link or its poster to WeChat through WxUtils.
 */
public class ShareTest extends AppTestSupport {

    /** Waits for the screen's project, then opens the pop-up from the title bar's right button. */
    private static View openPopup(Activity screen) {
        // A non-empty whole-case text shows the project has loaded, which the pop-up needs for its
        // collect state and share data.
        waitFor("the project", () -> ((TextView) screen.findViewById(R.id.bottom_view_tvWholeCase)).length() > 0);
        tap(screen.findViewById(R.id.rl_right));
        // The pop-up is found as the latest one the application showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static boolean collected(String token, String projectId) {
        // The server answers with msg "true" only while the project is in this token's collection.
        return post("/api/getUserBehaviorStatus", "behaviorType=Collection&projectId=" + projectId + "&token=" + token)
                .contains("\"msg\":\"true\"");
    }

    @Test
    public void popupCollectsAndUncollects() {
        String token = signIn("13902300901");
        InfoTheShopDetailActivity screen = launch(detail(InfoTheShopDetailActivity.class, "t3"));
        View popup = openPopup(screen);
        TextView label = popup.findViewById(R.id.popup_tv_collectionsign);
        assertEquals("收藏", label.getText().toString());
        popup.findViewById(R.id.popup_ll_collectionsign).performClick();
        waitFor("collected", () -> label.getText().toString().equals("取消收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The server agrees with the label after the first click.
        assertTrue(collected(token, "t3"));

        popup.findViewById(R.id.popup_ll_collectionsign).performClick();
        waitFor("uncollected", () -> label.getText().toString().equals("收藏"));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(collected(token, "t3"));

        // A screen opened later knows the project is collected.
        popup.findViewById(R.id.popup_ll_collectionsign).performClick();
        waitFor("collected again", () -> collected(token, "t3"));
        InfoTheShopDetailActivity again = launch(detail(InfoTheShopDetailActivity.class, "t3"));
        // Each try opens a fresh pop-up, reads its label and dismisses it, repeating until the new
        // screen has loaded the collected state.
        waitFor("the collected state in a new pop-up", () -> {
            again.findViewById(R.id.rl_right).performClick();
            PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            latest.dismiss();
            return text(latest.getContentView().findViewById(R.id.popup_tv_collectionsign)).equals("取消收藏");
        });
    }

    @Test
    public void linkIsSharedToAWeChatFriend() {
        signIn("13902300902");
        List<BaseReq> sent = captureWeChat();
        InfoTheShopDetailActivity screen = launch(detail(InfoTheShopDetailActivity.class, "t3"));
        openPopup(screen).findViewById(R.id.popup_ll_sharesign).performClick();
        // Choosing the link in the link-or-poster dialog leads to the share dialog, whose WeChat
        // row sends the request.
        shownDialog(screen, "share_link_poster").getDialog().findViewById(R.id.dialog_share_link_posterLink).performClick();
        shownDialog(screen, "share_dialog").getDialog().findViewById(R.id.dialog_share_llWechat).performClick();

        waitFor("the WeChat request", () -> sent.size() == 1);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The session scene is a chat with a friend.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The shared URL carries the project type and id at its end.
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("type=TanDian&projectId=t3"));
        assertEquals("坐标上海,发现一家非去不可的好店。", req.message.title);
    }

    @Test
    public void aClosedPosterLetsGoOfItsReceiver() {
        // A bare host activity is enough to show the poster dialog on its own.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This is the broadcast action the poster dialog listens for while it is shown.
        Intent action = new Intent("mSharePosterDialogFragment");
        SharePosterDialogFragment.newInstance().show(host.getFragmentManager(), "share_poster");
        DialogFragment poster = shownDialog(host, "share_poster");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(action));
        tap(poster.getDialog().findViewById(R.id.dialog_share_posterFlClose));
        waitFor("the poster closed", () -> !poster.isAdded());
        // Once the dialog is gone, no receiver matches the action any longer.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(action));
    }

    @Test
    public void posterIsSharedToMoments() {
        signIn("13902300903");
        List<BaseReq> sent = captureWeChat();
        StrictSelectionDetailActivity screen = launch(detail(StrictSelectionDetailActivity.class, "y3"));
        openPopup(screen).findViewById(R.id.popup_ll_sharesign).performClick();
        shownDialog(screen, "share_link_poster").getDialog().findViewById(R.id.dialog_share_link_posterPoster).performClick();
        // The poster's moments row sends the image to the timeline scene.
        shownDialog(screen, "share_poster").getDialog().findViewById(R.id.dialog_share_posterLlWxcircle).performClick();

        waitFor("the WeChat request", () -> sent.size() == 1);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
    }
}
