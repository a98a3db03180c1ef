/*
 * Signs in a fresh user per test, shapes that user's backend state through topUp and post calls,
 * then opens the My tab and waits for values that arrive from the backend. One test checks
 * profile, balance, membership, footprints and the 诚意金 list saved locally. One checks a
 * non-member's hidden membership views and where each entry leads. One opens the invite poster,
 * saves it and shares it, with WeChat requests captured instead of sent.
 */
package com.solbevo.doudian;

import android.view.View;
import android.widget.ImageView;

import com.solbevo.doudian.ui.activity.CollectionActivity;
import com.solbevo.doudian.ui.activity.InvitationCodeActivity;
import com.solbevo.doudian.ui.activity.LoginActivity;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.RecordsConsumptionActivity;
import com.solbevo.doudian.ui.activity.SettledActivity;
import com.solbevo.doudian.ui.activity.StationPushActivity;
import com.solbevo.doudian.ui.activity.SystemSettingsActivity;
import com.solbevo.doudian.ui.activity.UpdateDatumActivity;
import com.solbevo.doudian.utils.SaveLocalObjectUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The My tab: profile, footprints, balance and membership from the backend, the 诚意金 list kept
 * for the card screen, the entries (recharge and renewal are RechargeTest's), and the invite poster.
 */
public class MyTabTest extends AppTestSupport {

    @Test
    public void myTabShowsProfileFootprintsBalanceAndMembership() {
        String token = signIn("13901701101");
        // These calls must all finish before the tab opens, so its first load already shows the
        // balance, membership and one contact.
        topUp(token, "spu2");
        topUp(token, "spu2");
        post("/api/payPackageService", "token=" + token + "&payPackageId=pk1");
        post("/api/payContacts", "token=" + token + "&cardId=c1");
        MainActivity main = openMyTab();
        // Polled because the tab fills in only when the backend replies.
        waitForText(main.findViewById(R.id.my_tvAccount_balance), "280.00");

        // The default name ends with the last four digits of the signed-in number, here 1101.
        waitForText(main.findViewById(R.id.my_tvName), "斗店用户1101");
        assertEquals("30天", text(main.findViewById(R.id.my_tvMembership_time)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_IvVip).getVisibility());
        assertTrue(visibleTexts(main.findViewById(R.id.my_fpvLianXiRenCount)).contains("联系了1位乙方"));
        // Read straight from the locally saved object, so this checks what was stored for the card
        // screen, not what is shown.
        List<?> chengYiJin = (List<?>) SaveLocalObjectUtils.getInstance(main).getObject("ChengYiJin.dat");
        assertEquals(2, chengYiJin.size());
    }

    @Test
    public void nonMemberSeesNoMembershipAndEachEntryOpensItsScreen() {
        signIn("13901701102");
        MainActivity main = openMyTab();
        waitForText(main.findViewById(R.id.my_tvName), "斗店用户1102");
        assertEquals(View.GONE, main.findViewById(R.id.my_IvVip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_LlMembership_time).getVisibility());

        // Entries and screens are parallel arrays; each tap's started intent is taken with
        // nextStartedActivity before the next tap.
        int[] entries = {R.id.my_llPersonal_information, R.id.my_llRecords_of_consumption, R.id.my_llRersonal_collection,
                R.id.my_station_push, R.id.my_llInvitation_code, R.id.my_tvb_a_settled, R.id.my_tvSystem_settings, R.id.my_tvGoLogin};
        Class<?>[] screens = {UpdateDatumActivity.class, RecordsConsumptionActivity.class, CollectionActivity.class,
                StationPushActivity.class, InvitationCodeActivity.class, SettledActivity.class, SystemSettingsActivity.class, LoginActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main.findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void invitePosterShowsTheUserAndSharesToWeChatOrSaves() {
        String token = signIn("13901701103");
        // The avatar points at the local test server, so the poster can load a real image.
        post("/api/updateUserInfoAvatar", "token=" + token + "&avatar=http://127.0.0.1:" + SERVER.port() + "/img/a1103.png");
        // Capturing starts before the tab opens so the later share request is recorded; the share
        // is the first and only request, hence get(0).
        List<BaseReq> weChat = captureWeChat();
        MainActivity main = openMyTab();
        waitForText(main.findViewById(R.id.my_tvName), "斗店用户1103");
        tap(main.findViewById(R.id.my_llInviting_friends));
        // The poster is the dialog fragment shown under the tag share_poster.
        final View poster = shownDialog(main, "share_poster").getDialog().getWindow().getDecorView();
        // Both images load after the dialog appears, so the test waits until each ImageView has a
        // drawable.
        waitFor("the avatar and the QR image", () -> image(poster, R.id.dialog_share_posterIvHeadImage) != null
                && image(poster, R.id.dialog_share_posterIvCodeImage) != null);
        String shown = visibleTexts(poster);
        // The poster shows the user's name and a code of DD followed by digits between two
        // separators.
        assertTrue(shown, shown.contains("斗店用户1103") && shown.matches(".*\\| DD\\d+ \\|.*"));

        tap(poster.findViewById(R.id.dialog_share_posterLlSavaPhone));
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        tap(poster.findViewById(R.id.dialog_share_posterLlWx));
        // WXSceneSession sends the image to a chat rather than to the timeline.
        SendMessageToWX.Req req = (SendMessageToWX.Req) weChat.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
    }

    /**
     * Returns the ImageView's drawable, or null while nothing has been set.
     */
    private static Object image(View root, int id) {
        return ((ImageView) root.findViewById(id)).getDrawable();
    }
}
