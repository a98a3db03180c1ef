/*
 * Drives the shop and selection detail screens through their purchase flows against the test
 * backend in SERVER, reading balances and project state back with direct requests. Each test signs
 * in a distinct number and usually tops up with the spu2 item. It then waits for the detail
 * screen's price label, opens the pay dialog, confirms, and checks the tagged dialog that follows,
 * the relabelled bottom button and the remaining balance. Several tests move the activity through
 * pause, stop, destroy or recreate around the purchase to check that the outcome survives those
 * steps. Replies still pending when a test ends are awaited in the @After method.
 */
package com.solbevo.doudian;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbevo.doudian.ui.activity.InfoTheShopDetailActivity;
import com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity;
import com.solbevo.doudian.ui.activity.ViewOfActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a sample or the whole case with the balance from the detail screens: PayDialogFragement
 * in its sample, point, free and member-package modes, MemberServicesDialogFragment for members,
 * BuySuccessDialogFragment leading to the case viewer, the recharge dialog on a short balance, and
 * a purchase that answers after the user sent the screen to the background or closed it.
 */
public class PurchaseTest extends AppTestSupport {

    /**
     * Posts for the member info and reads result.data.Score, which these tests treat as the
     * balance. A reply without that path throws here.
     */
    private static int balance(String token) {
        return new JsonParser().parse(post("/api/getDouDianUserMemberInfo", "token=" + token)).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonObject("data").get("Score").getAsInt();
    }

    /** Opens the pay dialog with a button and waits until its balance check has named the button. */
    private static Dialog payDialog(Activity screen, int button, String label) {
        // The tap only opens the dialog. The pay button's label and the balance text arrive after
        // a balance check, so both must be waited for before the label is trusted.
        screen.findViewById(button).performClick();
        Dialog pay = shownDialog(screen, "pay_dialog").getDialog();
        TextView submit = pay.findViewById(R.id.bottom_tvResult);
        // The awaited label also tells which branch the dialog chose: a purchase label or the
        // recharge label used in the short-balance test.
        waitFor("the pay button to read " + label, () -> submit.getText().toString().equals(label)
                && ((TextView) pay.findViewById(R.id.dialog_payTvBalance)).length() > 0);
        return pay;
    }

    /** A success dialog asks the backend for its texts; its answer must not land in the next test. */
    @After
    public void answerTheLastRequests() {
        waitForReplies();
    }

    @Test
    public void sampleBoughtWithTheBalanceOpensTheCaseViewer() {
        String token = signIn("13901900801");
        // topUp with spu2 must leave 300 on the balance. The 10 sample then leaves 290 and the 80
        // whole case leaves 220.
        topUp(token, "spu2");
        InfoTheShopDetailActivity screen = launch(detail(InfoTheShopDetailActivity.class, "t1"));
        waitFor("the sample price", () -> text(screen.findViewById(R.id.bottom_view_tvSample)).equals("10看小样"));
        payDialog(screen, R.id.bottom_view_flSample, "立即购买").findViewById(R.id.bottom_tvResult).performClick();

        Dialog success = shownDialog(screen, "buy_success").getDialog();
        assertEquals("成功购买小样", text(success.findViewById(R.id.dialog_buy_successTvTitle)));
        // The sample button's label changes together with the success dialog, with no further
        // wait.
        assertEquals("查看图鉴", text(screen.findViewById(R.id.bottom_view_tvSample)));
        assertEquals(290, balance(token));
        success.findViewById(R.id.bottom_tvResult).performClick();
        // The success dialog's button starts the case viewer, which is launched from that very
        // intent so it gets the extras the screen set.
        Intent viewer = nextStartedActivity();
        assertEquals(ViewOfActivity.class.getName(), viewer.getComponent().getClassName());
        ViewOfActivity cases = launch(viewer);
        // Project t1 has three sample pictures in the viewer's count.
        waitFor("the sample pictures", () -> text(cases.findViewById(R.id.view_of_TvViewListCount)).equals("- 共 3 张 -"));
    }

    @Test
    public void wholeCaseSoldAloneIsBoughtWithPoints() {
        String token = signIn("13901900802");
        topUp(token, "spu2");
        InfoTheShopDetailActivity screen = launch(detail(InfoTheShopDetailActivity.class, "t2"));
        waitFor("the whole-case price", () -> text(screen.findViewById(R.id.bottom_view_tvWholeCase)).equals("80获取全案"));
        payDialog(screen, R.id.bottom_view_flWholeCase, "立即购买").findViewById(R.id.bottom_tvResult).performClick();

        Dialog success = shownDialog(screen, "buy_success").getDialog();
        assertEquals("成功收录全案", text(success.findViewById(R.id.dialog_buy_successTvTitle)));
        assertEquals("开始观赏", text(screen.findViewById(R.id.bottom_view_tvWholeCase)));
        assertEquals(220, balance(token));
    }

    @Test
    public void wholeCaseBoughtWhileTheScreenIsInTheBackgroundShowsItsSuccessOnReturn() {
        String token = signIn("13901900806");
        topUp(token, "spu2");
        ActivityController<InfoTheShopDetailActivity> controller = Robolectric.buildActivity(InfoTheShopDetailActivity.class,
                detail(InfoTheShopDetailActivity.class, "t2")).setup();
        InfoTheShopDetailActivity screen = controller.get();
        waitFor("the whole-case price", () -> text(screen.findViewById(R.id.bottom_view_tvWholeCase)).equals("80获取全案"));
        Dialog pay = payDialog(screen, R.id.bottom_view_flWholeCase, "立即购买");
        // The user switches to another app before the backend answers the purchase.
        synchronized (SERVER) {
            pay.findViewById(R.id.bottom_tvResult).performClick();
            controller.pause().saveInstanceState(new Bundle()).stop();
        }
        // The stopped screen still relabels its button once the purchase answers.
        waitFor("the whole case bought", () -> text(screen.findViewById(R.id.bottom_view_tvWholeCase)).equals("开始观赏"));
        assertEquals(220, balance(token));

        // After restart and resume, the success dialog must be showing even though the purchase
        // finished while the screen was stopped.
        controller.restart().resume();
        Dialog success = shownDialog(screen, "buy_success").getDialog();
        assertEquals("成功收录全案", text(success.findViewById(R.id.dialog_buy_successTvTitle)));
    }

    @Test
    public void sampleBoughtAfterTheScreenClosedLeavesItClosed() {
        String token = signIn("13901900807");
        topUp(token, "spu2");
        ActivityController<InfoTheShopDetailActivity> controller = Robolectric.buildActivity(InfoTheShopDetailActivity.class,
                detail(InfoTheShopDetailActivity.class, "t1")).setup();
        InfoTheShopDetailActivity screen = controller.get();
        waitFor("the sample price", () -> text(screen.findViewById(R.id.bottom_view_tvSample)).equals("10看小样"));
        Dialog pay = payDialog(screen, R.id.bottom_view_flSample, "立即购买");
        // The user goes back before the backend answers the purchase.
        synchronized (SERVER) {
            pay.findViewById(R.id.bottom_tvResult).performClick();
            // finish comes before destroy, so the activity ends as on Back rather than as on a
            // configuration change.
            screen.finish();
            controller.pause().stop().destroy();
        }
        // Waits for both the balance and an idle AsyncTask pool, so reply handling on that pool
        // has finished before the test ends.
        waitFor("the purchase answered", () -> balance(token) == 290
                && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        // The backend recorded the sample as bought even though no screen was left to show it.
        assertTrue(post("/api/getDouDianProjectInfo", "projectId=t1&token=" + token).contains("\"HasSampleBuy\":true"));
    }

    @Test
    public void successDialogBearsAnInviteTotalWithoutDescriptionAndATurnOfItsScreen() {
        String token = signIn("13901900808");
        topUp(token, "spu2");
        // SERVER's data field is read by reflection and changed in place. The finally block puts
        // Description back, because later tests share that object.
        JsonObject inviteTotal = ReflectionHelpers.<JsonObject>getField(SERVER, "data")
                .getAsJsonObject("appInit").getAsJsonObject("InviterTotalSore");
        JsonElement description = inviteTotal.remove("Description");
        try {
            ActivityController<InfoTheShopDetailActivity> controller =
                    Robolectric.buildActivity(InfoTheShopDetailActivity.class, detail(InfoTheShopDetailActivity.class, "t2")).setup();
            InfoTheShopDetailActivity screen = controller.get();
            waitFor("the whole-case price", () -> text(screen.findViewById(R.id.bottom_view_tvWholeCase)).equals("80获取全案"));
            payDialog(screen, R.id.bottom_view_flWholeCase, "立即购买").findViewById(R.id.bottom_tvResult).performClick();
            shownDialog(screen, "buy_success");
            // Lets the success dialog's own requests answer before the recreate, so they do not
            // arrive during it.
            waitForReplies();

            controller.recreate();
            // The restored dialog must rebuild its title and close through its button while the
            // invite total still lacks Description.
            DialogFragment success = shownDialog(controller.get(), "buy_success");
            assertEquals("成功收录全案", text(success.getDialog().findViewById(R.id.dialog_buy_successTvTitle)));
            waitForReplies();
            tap(success.getDialog().findViewById(R.id.bottom_tvResult));
            waitFor("the dialog closed", () -> !success.isAdded());
        } finally {
            inviteTotal.add("Description", description);
        }
    }

    @Test
    public void freeCaseIsClaimedWithoutBalance() {
        String token = signIn("13901900803");
        // No topUp here, because project t3 is free and the balance must stay at 0.
        InfoTheShopDetailActivity screen = launch(detail(InfoTheShopDetailActivity.class, "t3"));
        waitFor("the free offer", () -> text(screen.findViewById(R.id.bottom_view_tvWholeCase)).equals("免费获取全案"));
        Dialog pay = payDialog(screen, R.id.bottom_view_flWholeCase, "立即获取");
        // In this mode the price line reads as free instead of showing a cost.
        assertEquals("免费", text(pay.findViewById(R.id.dialog_payTvPrice1)));
        pay.findViewById(R.id.bottom_tvResult).performClick();

        shownDialog(screen, "buy_success");
        assertEquals("开始观赏", text(screen.findViewById(R.id.bottom_view_tvWholeCase)));
        assertEquals(0, balance(token));
    }

    @Test
    public void membershipBoughtForAWholeCaseThenMembersClaimOthersThroughMemberServices() {
        String token = signIn("13901900804");
        topUp(token, "spu2");
        InfoTheShopDetailActivity screen = launch(detail(InfoTheShopDetailActivity.class, "t4"));
        waitFor("the member offer", () -> text(screen.findViewById(R.id.bottom_view_tvWholeCase)).equals("会员免费获取"));
        // The first package (月度会员, 300 斗点) is chosen; the balance covers it.
        payDialog(screen, R.id.bottom_view_flWholeCase, "立即购买").findViewById(R.id.bottom_tvResult).performClick();
        // Buying the package shows continue_buying first. buy_success is checked only after two
        // seconds of main-looper time have passed.
        shownDialog(screen, "continue_buying");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shownDialog(screen, "buy_success");
        assertEquals("开始观赏", text(screen.findViewById(R.id.bottom_view_tvWholeCase)));
        // The package took the whole balance: 300 minus 300 leaves 0.
        assertEquals(0, balance(token));

        StrictSelectionDetailActivity other = launch(detail(StrictSelectionDetailActivity.class, "y4"));
        // As a member, the user now sees the free label on another project, y4, on the selection
        // screen.
        waitFor("the members' offer", () -> text(other.findViewById(R.id.bottom_view_tvWholeCase)).equals("免费获取全案"));
        other.findViewById(R.id.bottom_view_flWholeCase).performClick();
        // For a member the tap opens member_services_dialog instead of the pay dialog.
        Dialog member = shownDialog(other, "member_services_dialog").getDialog();
        TextView days = member.findViewById(R.id.dialog_member_servicesTvRightDatas);
        waitFor("the membership days", () -> days.getText().toString().equals("30天"));
        // With 30 days left, the renewal line stays hidden.
        assertEquals(View.GONE, member.findViewById(R.id.dialog_member_servicesTvMembershipRenewal).getVisibility());
        member.findViewById(R.id.bottom_tvResult).performClick();
        shownDialog(other, "buy_success");
        // Claiming through member services relabels the button just as a purchase does.
        assertEquals("项目全案", text(other.findViewById(R.id.bottom_view_tvWholeCase)));
    }

    @Test
    public void shortBalanceLeadsToRechargeAndBuysNothing() {
        String token = signIn("13901900805");
        // A recharge order that billing never confirms adds nothing.
        post("/api/buildOrder", "{\"itemId\":\"spu2\",\"itemType\":\"Service\",\"tokenKey\":\"" + token + "\"}", "application/json");
        InfoTheShopDetailActivity screen = launch(detail(InfoTheShopDetailActivity.class, "t1"));
        waitFor("the sample price", () -> text(screen.findViewById(R.id.bottom_view_tvSample)).equals("10看小样"));
        // With a balance of 0 the pay button offers a recharge, and confirming opens
        // recharge_dialog.
        payDialog(screen, R.id.bottom_view_flSample, "余额不足，去充值").findViewById(R.id.bottom_tvResult).performClick();

        shownDialog(screen, "recharge_dialog");
        // Neither the screen nor the backend may show a purchase: no success dialog, no points
        // taken, and HasSampleBuy not set.
        assertNull(screen.getFragmentManager().findFragmentByTag("buy_success"));
        assertEquals(0, balance(token));
        assertFalse(post("/api/getDouDianProjectInfo", "projectId=t1&token=" + token).contains("\"HasSampleBuy\":true"));
    }
}
