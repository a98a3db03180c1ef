/*
 * Drives the recharge and membership-renewal flows of the My tab against SERVER, using the
 * AppTestSupport helpers (signIn, openMyTab, shownDialog, waitFor, tap). Each test signs in its
 * own mobile number, and openRecharge insists the account starts at 0.00. The test decides every
 * payment outcome. SERVER.lastOrderId shows when the app has built an order, and markOrderPaid
 * settles it. PayTask.answerPaidForTest switches the Alipay answer, and a PayResp launched at
 * WXPayEntryActivity plays the WeChat reply. Money and membership are checked both on screen and
 * in the server's getDouDianUserMemberInfo reply.
 */
package com.solbevo.doudian;

import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Recharge from the My tab through the Alipay stand-in and WeChat (its answer delivered to
 * WXPayEntryActivity as the WeChat app would; unpaid unless the test pays the order), and
 * membership: renewing with a balance that equals the price and a short balance leading to recharge.
 */
public class RechargeTest extends AppTestSupport {

    @Test
    public void alipayRechargeLeavesTheBalanceUntilTheOrderIsPaid() {
        // The token is kept so the server can be asked directly whether the balance moved.
        String token = signIn("13902001201");
        MainActivity main = openRecharge();
        // The dialog's decor view is searched so that visibleTexts and findViewById look inside
        // the dialog window, not the activity behind it.
        View recharge = shownDialog(main, "recharge_dialog").getDialog().getWindow().getDecorView();
        // Both the first amount and the bonus amount must be bound before confirming; visibleTexts
        // joins the visible texts with " | ".
        waitFor("the amounts", () -> visibleTexts(recharge).contains("60 | ￥6.00") && visibleTexts(recharge).contains("980赠100 | ￥98.00"));
        // This is remembered so the next assertions can prove that a new order was built even
        // though nothing was paid.
        String before = SERVER.lastOrderId();
        // No payment method is tapped, so this confirm takes the default, non-WeChat path.
        tap(recharge.findViewById(R.id.bottom_tvResult));
        // The Alipay answer reports unpaid unless answerPaidForTest(true) is set, and the app
        // turns that into this cancelled-payment toast.
        waitFor("the cancelled payment", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the progress dialog to close", () -> main.getFragmentManager().findFragmentByTag("continue_buying") == null);
        // A changed order id shows the order was created on the server before the payment was
        // refused.
        assertNotEquals(before, SERVER.lastOrderId());
        // The server's Score stays 0, so the unpaid order credited nothing.
        assertTrue(post("/api/getDouDianUserMemberInfo", "token=" + token).contains("\"Score\":0"));
        assertEquals("0.00", text(main.findViewById(R.id.my_tvAccount_balance)));
    }

    @Test
    public void limitedTimeAmountShowsTheTimeLeftUntilItsEnd() {
        // spu5 of the stand-in runs from 2020-01-01 to 2100-01-01 (UTC).
        long end = 4102444800000L;
        // One day in milliseconds: 86,400,000.
        long day = 24 * 60 * 60 * 1000L;
        signIn("13902001206");
        // Taken before the dialog opens, so (end - before) / day is an upper bound for a count the
        // app computes at any later moment.
        long before = System.currentTimeMillis();
        MainActivity main = openRecharge();
        View recharge = shownDialog(main, "recharge_dialog").getDialog().getWindow().getDecorView();
        // The matcher starts on empty input and is reset to each fresh snapshot inside waitFor;
        // group 1 captures the number of days.
        Matcher left = Pattern.compile("500 \\| ￥45\\.00 \\| 活动剩余(\\d+)天").matcher("");
        waitFor("the limited-time amount", () -> left.reset(visibleTexts(recharge)).find());
        // The group is read after waitFor returns, and it comes from the last find(), which
        // succeeded.
        long days = Long.parseLong(left.group(1));
        // Whole days are counted, so the value must lie between the floors taken now and at the
        // start. For example, 10.2 days left at the start and 10.1 days now both give 10, so only
        // 10 passes.
        assertTrue(days + " days left", days >= (end - System.currentTimeMillis()) / day && days <= (end - before) / day);
    }

    @Test
    public void paidAlipayOrderShowsRechargeSuccessAndTheNewBalance() throws InterruptedException {
        signIn("13902001202");
        MainActivity main = openRecharge();
        View recharge = shownDialog(main, "recharge_dialog").getDialog().getWindow().getDecorView();
        waitFor("the amounts", () -> visibleTexts(recharge).contains("￥6.00"));
        String before = SERVER.lastOrderId();
        // From here on the Alipay answer reports paid; the finally block switches it back so other
        // tests get unpaid answers.
        PayTask.answerPaidForTest(true);
        try {
            // The app is not run until the order is paid, so the payment answer comes after it.
            recharge.findViewById(R.id.bottom_tvResult).performClick();
            // Polls for up to 15 s until lastOrderId differs from the one remembered, which means
            // the app has built its order; the loop stops as soon as the id changes.
            for (long end = System.currentTimeMillis() + 15000; Objects.equals(before, SERVER.lastOrderId())
                    && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            // The new order is paid on the server only now, so the app's check after the paid
            // answer finds it settled.
            SERVER.markOrderPaid(SERVER.lastOrderId());
            View result = shownDialog(main, "continue_buying").getDialog().getWindow().getDecorView();
            waitForText(result.findViewById(R.id.dialog_recharge_successTvTitle), "充值成功");
            // The 60 amount is credited as 60.00, and the My tab balance moves from 0.00 to the
            // same figure.
            waitForText(result.findViewById(R.id.dialog_recharge_successTvPrice), "60.00");
            waitForText(main.findViewById(R.id.my_tvAccount_balance), "60.00");
        } finally {
            PayTask.answerPaidForTest(false);
        }
    }

    @Test
    public void cancelledWeChatRechargeKeepsTheBalanceAndAPaidOneShowsRechargeSuccess() {
        String token = signIn("13902001203");
        // Every request the app sends to WeChat is collected in this list, in order.
        List<BaseReq> weChat = captureWeChat();
        MainActivity main = openRecharge();
        // 1 is the number of captured requests expected after this first attempt.
        View progress = payByWeChat(main, weChat, 1);
        PayReq req = (PayReq) weChat.get(0);
        // The prepay id is "wx" followed by the id of the order the server just built, which ties
        // the WeChat request to that order.
        assertEquals("wx" + SERVER.lastOrderId(), req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        // Until WeChat answers, the result dialog shows the in-progress title.
        assertEquals("正在充值...", text(progress.findViewById(R.id.dialog_recharge_successTvTitle)));
        // The recharge dialog is already closed once WeChat has been called.
        assertNull(main.getFragmentManager().findFragmentByTag("recharge_dialog"));

        // WXPayEntryActivity finishes itself after passing the cancel on.
        assertTrue(launch(weChatAnswer(WXPayEntryActivity.class, payResp(BaseResp.ErrCode.ERR_USER_CANCEL))).isFinishing());
        waitFor("the progress dialog to close", () -> main.getFragmentManager().findFragmentByTag("continue_buying") == null);
        assertTrue(post("/api/getDouDianUserMemberInfo", "token=" + token).contains("\"Score\":0"));
        assertEquals("0.00", text(main.findViewById(R.id.my_tvAccount_balance)));

        // A second attempt starts from the My tab; payByWeChat then waits for a second captured
        // request.
        tap(main.findViewById(R.id.my_tvRecharge));
        View result = payByWeChat(main, weChat, 2);
        // The order is paid before ERR_OK is delivered, so the app's check triggered by the answer
        // sees it paid.
        SERVER.markOrderPaid(SERVER.lastOrderId());
        launch(weChatAnswer(WXPayEntryActivity.class, payResp(BaseResp.ErrCode.ERR_OK)));
        waitForText(result.findViewById(R.id.dialog_recharge_successTvTitle), "充值成功");
        waitForText(result.findViewById(R.id.dialog_recharge_successTvPrice), "60.00");
        waitForText(main.findViewById(R.id.my_tvAccount_balance), "60.00");
    }

    @Test
    public void memberRenewsWithABalanceThatEqualsThePrice() {
        String token = signIn("13902001204");
        // Two spu2 top-ups, less the pk1 purchase below, leave a balance equal to the renewal
        // price, so renewing ends at 0.00.
        topUp(token, "spu2");
        topUp(token, "spu2");
        // Buying pk1 straight on the server grants the 30 days the My tab shows next.
        post("/api/payPackageService", "token=" + token + "&payPackageId=pk1");
        MainActivity main = openMyTab();
        waitForText(main.findViewById(R.id.my_tvMembership_time), "30天");
        tap(main.findViewById(R.id.my_tvRenew));
        View renewal = shownDialog(main, "renewal_dialog").getDialog().getWindow().getDecorView();
        // The regex requires, in this order, the 300.00 price, the monthly and yearly packages,
        // and the confirm label.
        waitFor("the packages", () -> visibleTexts(renewal).matches(".*300.00.*月度会员.*年度会员.*确认续费"));
        tap(renewal.findViewById(R.id.bottom_tvResult));
        View result = shownDialog(main, "continue_buying").getDialog().getWindow().getDecorView();
        waitForText(result.findViewById(R.id.dialog_recharge_successTvTitle), "续费成功");
        // The renewal adds 30 days to the existing 30.
        waitForText(main.findViewById(R.id.my_tvMembership_time), "60天");
        waitForText(main.findViewById(R.id.my_tvAccount_balance), "0.00");
    }

    @Test
    public void shortBalanceLeadsFromRenewalToRecharge() {
        String token = signIn("13902001205");
        // A single top-up, less pk1, leaves less than the renewal price.
        topUp(token, "spu2");
        post("/api/payPackageService", "token=" + token + "&payPackageId=pk1");
        MainActivity main = openMyTab();
        waitForText(main.findViewById(R.id.my_tvMembership_time), "30天");
        tap(main.findViewById(R.id.my_tvRenew));
        View renewal = shownDialog(main, "renewal_dialog").getDialog().getWindow().getDecorView();
        // With too little balance, the confirm button turns into a go-to-recharge button.
        waitForText(renewal.findViewById(R.id.bottom_tvResult), "余额不足，去充值");
        tap(renewal.findViewById(R.id.bottom_tvResult));
        shownDialog(main, "recharge_dialog");
        // No result dialog appears, because nothing was paid.
        assertNull(main.getFragmentManager().findFragmentByTag("continue_buying"));
        // The server still reports 30 days, so no renewal happened.
        assertTrue(post("/api/getDouDianUserMemberInfo", "token=" + token).contains("\"UseDay\":30"));
    }

    /** Picks the first amount and WeChat in the open recharge dialog, confirms, and returns the progress dialog. */
    private static View payByWeChat(MainActivity main, List<BaseReq> weChat, int sent) {
        // sent is the total number of captured requests this call expects, so successive attempts
        // pass 1, then 2.
        View recharge = shownDialog(main, "recharge_dialog").getDialog().getWindow().getDecorView();
        waitFor("the amounts", () -> visibleTexts(recharge).contains("￥6.00"));
        // Tapping the WeChat row switches the payment method before confirming.
        tap(recharge.findViewById(R.id.dialog_recharge_rlWxLayout));
        tap(recharge.findViewById(R.id.bottom_tvResult));
        // The count reaching sent shows that this attempt's request, not an earlier one, has
        // reached WeChat.
        waitFor("the WeChat payment", () -> weChat.size() == sent);
        View progress = shownDialog(main, "continue_buying").getDialog().getWindow().getDecorView();
        // The progress dialog shows a price of 0.00 while nothing has been paid yet.
        waitForText(progress.findViewById(R.id.dialog_recharge_successTvPrice), "0.00");
        return progress;
    }

    private static PayResp payResp(int errCode) {
        // Only errCode is set; the other fields of the response keep their defaults.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    private static MainActivity openRecharge() {
        MainActivity main = openMyTab();
        // Waiting for 0.00 ensures the My tab has loaded the account, and that it starts empty,
        // before recharge is tapped.
        waitForText(main.findViewById(R.id.my_tvAccount_balance), "0.00");
        tap(main.findViewById(R.id.my_tvRecharge));
        return main;
    }
}
