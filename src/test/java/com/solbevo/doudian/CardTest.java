/*
 * End-to-end tests of the business card screens, the share from the card's title bar, and settling
 * in. Each test signs in a mobile no other test uses, so its records do not collide on the shared
 * server. A test seeds backend data with direct posts, launches the screen, taps through it, and
 * then checks both what the views and toasts show and what the backend holds, read back through
 * cardOf or the member-info reply. WeChat is intercepted with captureWeChat, and each started
 * activity is caught with nextStartedActivity and launched by hand when the test goes on inside
 * it.
 */
package com.solbevo.doudian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.leancloud.chatkit.LCIMMessageStore;
import cn.leancloud.chatkit.activity.LCIMConversationActivity;
import cn.leancloud.chatkit.utils.LCIMConstants;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbevo.doudian.ui.activity.BBusinessCardActivity;
import com.solbevo.doudian.ui.activity.EditBBusinessCardActivity;
import com.solbevo.doudian.ui.activity.SettledActivity;
import com.solbevo.doudian.ui.activity.SettledResultActivity;
import com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.UserUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Business cards: another user pays the sincerity money and then calls or leaves a message (a
 * short balance is PurchaseTest's, the same pay dialog), the owner edits the card, the title bar
 * shares it; settling in checks every field and sends the card.
 */
public class CardTest extends AppTestSupport {

    @Test
    public void anotherUserPaysTheSincerityMoneyThenCallsOrLeavesAMessage() {
        String token = signIn("13901101301");
        // The top-up gives the user the balance that the sincerity money is paid from.
        topUp(token, "spu2");
        BBusinessCardActivity card = openCard("c3");
        waitForText(card.findViewById(R.id.bbusiness_card_tvName), "王一");
        String shown = visibleTexts(card.getWindow().getDecorView());
        assertTrue(shown, shown.contains("极光设计创意总监") && shown.contains("一隅咖啡") && shown.contains("老码头火锅")
                && shown.contains("50诚意金, 生意久久"));
        ExpandableListView customers = card.findViewById(R.id.bbusiness_card_rvTa_customersList);
        // Clicking flat position 0 expands the first group; once its projects show, flat position
        // 1 is that group's first project, and clicking it starts the detail screen.
        customers.performItemClick(customers.getChildAt(0), 0, 0);
        waitFor("the projects", () -> visibleTexts(customers).contains("连锁咖啡品牌全案设计"));
        customers.performItemClick(customers.getChildAt(1), 1, 0);
        Intent detail = nextStartedActivity();
        assertEquals(StrictSelectionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("y1", detail.getStringExtra("prjectId"));

        tap(card.findViewById(R.id.bottom_tvResult));
        // The dialog has its own bottom_tvResult, so it is looked up in the dialog's window and
        // not in the activity's.
        View pay = shownDialog(card, "pay_dialog").getDialog().getWindow().getDecorView();
        // Waiting for the buy label means the dialog has handled its reply and the tap will act on
        // the loaded price.
        waitForText(pay.findViewById(R.id.bottom_tvResult), "立即购买");
        tap(pay.findViewById(R.id.bottom_tvResult));
        shownDialog(card, "buy_success");
        // After payment the card's bottom button changes its label, and the same button then dials
        // the card's number.
        waitForText(card.findViewById(R.id.bottom_tvResult), "谈生意");
        // The backend's score after payment is checked, not only the label.
        assertTrue(post("/api/getDouDianUserMemberInfo", "token=" + token).contains("\"Score\":250"));
        tap(card.findViewById(R.id.bottom_tvResult));
        Intent call = nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0755-00000003", call.getDataString());
        tap(card.findViewById(R.id.bbusiness_card_tvLeave_a_message));
        Intent chat = nextStartedActivity();
        assertEquals(LCIMConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u3", chat.getStringExtra(LCIMConstants.PEER_ID));
        String me = userInfo(token).get("id").getAsString();
        UserUtils.getMessageUserInfo(me);  // as the app signs the user in to the chat
        // The peer's message is stored before the conversation opens, so the first screen shows it
        // with the peer's name.
        LCIMMessageStore.send("u3", me, "您好");
        LCIMConversationActivity conversation = launch(chat);
        waitFor("the peer's name", () -> visibleTexts(conversation.getWindow().getDecorView()).contains("王一：您好"));
    }

    @Test
    public void ownerEditsTheCardWithNameMobileAndEmailChecked() {
        String token = signIn("13901101303");
        // The owner's card is seeded straight through the API, as JSON inside a form field.
        post("/api/createOrUpdateDouDianNameCard", "token=" + token + "&nameCardJson={\"ContactsTrueName\":\"周一\","
                + "\"NameCardTitle\":\"一号工作室\",\"ContactsMobile\":\"13901101303\",\"ContactsEmail\":\"zhou@doudian.example\"}");
        String cardId = cardOf(token).get("id").getAsString();
        BBusinessCardActivity card = openCard(cardId);
        // On the owner's own card the leave-message view turns into an edit button and the bottom
        // bar is hidden.
        waitForText(card.findViewById(R.id.bbusiness_card_tvLeave_a_message), "编辑名片");
        assertEquals(View.GONE, card.findViewById(R.id.bbusiness_card_RlBottom).getVisibility());
        tap(card.findViewById(R.id.bbusiness_card_tvLeave_a_message));
        Intent open = nextStartedActivity();
        assertEquals(cardId, open.getStringExtra("nameCardInfoId"));
        EditBBusinessCardActivity edit = launch(open);
        EditText phone = edit.findViewById(R.id.edit_bbusiness_card_etPhone);
        EditText email = edit.findViewById(R.id.edit_bbusiness_card_etEmail);
        waitForText(phone, "13901101303");

        // A 10-digit mobile is rejected first; then a valid mobile with an email lacking a domain
        // is rejected.
        phone.setText("1390110130");
        tap(edit.findViewById(R.id.bottom_tvResult));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        phone.setText("13901101313");
        email.setText("zhou@");
        tap(edit.findViewById(R.id.bottom_tvResult));
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        // After both rejections the backend still holds the seeded mobile, so nothing was saved.
        assertEquals("13901101303", cardOf(token).get("ContactsMobile").getAsString());

        email.setText("zhou2@doudian.example");
        ((EditText) edit.findViewById(R.id.edit_bbusiness_card_etName)).setText("周二");
        tap(edit.findViewById(R.id.bottom_tvResult));
        // The edit screen finishes only after a successful save.
        waitFor("the save", edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = cardOf(token);
        assertEquals("周二 13901101313 zhou2@doudian.example", saved.get("ContactsTrueName").getAsString() + " "
                + saved.get("ContactsMobile").getAsString() + " " + saved.get("ContactsEmail").getAsString());
    }

    @Test
    public void titleBarShareSendsTheCardLinkToWeChat() {
        signIn("13901101304");
        List<BaseReq> weChat = captureWeChat();
        BBusinessCardActivity card = openCard("c1");
        waitForText(card.findViewById(R.id.bbusiness_card_tvName), "林晓");
        // rl_right is the title bar's right-hand button, which opens the share dialog.
        tap(card.findViewById(R.id.rl_right));
        View share = shownDialog(card, "share_dialog").getDialog().getWindow().getDecorView();
        tap(share.findViewById(R.id.dialog_share_llWechat));
        waitFor("the WeChat share", () -> !weChat.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) weChat.get(0);
        // The shared link is SHARE_COMPANY_LINK followed by the card id.
        assertEquals(ConstantsUtils.SHARE_COMPANY_LINK + "c1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("林晓", req.message.title);
    }

    @Test
    public void settleInSendsTheCardAndShowsTheResult() {
        String token = signIn("13901101305");
        SettledActivity settled = launch(SettledActivity.class);
        fillSettleIn(settled, "孙一", "一号设计", "13901101305", "sun@doudian.example", "室内设计师");
        tickFirstTag(settled);
        // Chooses the settled_rboXt card type before submitting.
        tap(settled.findViewById(R.id.settled_rboXt));
        tap(settled.findViewById(R.id.bottom_tvResult));
        Intent result = nextStartedActivity();
        assertEquals(SettledResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(settled.isFinishing());
        JsonObject card = cardOf(token);
        // SystemTag is printed as JSON, so the first tag's id appears as an array.
        assertEquals("孙一 一号设计 xingtan [\"s1\"]", card.get("ContactsTrueName").getAsString() + " "
                + card.get("NameCardTitle").getAsString() + " " + card.get("NameCardType").getAsString() + " "
                + card.getAsJsonObject("ExtendsPrototypes").get("SystemTag"));
        Activity shown = launch(result);
        assertTrue(visibleTexts(shown.getWindow().getDecorView()).contains(shown.getString(R.string.commit_success1)));
    }

    @Test
    public void settleInChecksEveryFieldAndNeedsATag() {
        String token = signIn("13901101306");
        SettledActivity settled = launch(SettledActivity.class);
        // Columns are name, company, mobile, email, qualifications and the expected toast. Fields
        // fill up row by row, so each step fails exactly one check, in the order name, company,
        // mobile, email, tag.
        String[][] steps = {
                {"", "", "", "", "", "姓名不能为空"},
                {"钱一", "", "", "", "", "公司名称不能为空"},
                {"钱一", "钱记", "1390110130", "", "", "手机号码格式不正确"},
                {"钱一", "钱记", "13901101306", "qian@", "", "邮箱格式不正确"},
                {"钱一", "钱记", "13901101306", "qian@doudian.example", "设计师", "最少选择一个擅长标签"}};
        for (String[] step : steps) {
            fillSettleIn(settled, step[0], step[1], step[2], step[3], step[4]);
            tap(settled.findViewById(R.id.bottom_tvResult));
            assertEquals(step[5], ShadowToast.getTextOfLatestToast());
        }
        // With a tag ticked and qualifications blank, the remaining check shows that the
        // qualifications check comes after the tag check.
        tickFirstTag(settled);
        fillSettleIn(settled, "钱一", "钱记", "13901101306", "qian@doudian.example", "");
        tap(settled.findViewById(R.id.bottom_tvResult));
        assertEquals("资质不能为空", ShadowToast.getTextOfLatestToast());
        // After all these rejections the backend still has no card for the user.
        assertTrue(post("/api/getDouDianNameCardInfo", "cardId=" + userId(token)).contains("名片不存在"));
    }

    private static BBusinessCardActivity openCard(String cardId) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), BBusinessCardActivity.class)
                .putExtra("nameCardInfoId", cardId));
    }

    private static void fillSettleIn(SettledActivity settled, String name, String company, String mobile, String email,
                                     String qualifications) {
        ((TextView) settled.findViewById(R.id.settled_etName)).setText(name);
        ((TextView) settled.findViewById(R.id.settled_etCompany)).setText(company);
        ((TextView) settled.findViewById(R.id.settled_etPhone)).setText(mobile);
        ((TextView) settled.findViewById(R.id.settled_etEmail)).setText(email);
        ((TextView) settled.findViewById(R.id.settled_etZs)).setText(qualifications);
    }

    private static void tickFirstTag(SettledActivity settled) {
        final View tags = settled.findViewById(R.id.settled_rvLableList);
        waitFor("the tags", () -> visibleTexts(tags).contains("餐饮空间"));
        // findViewById returns the first match in the tag list, so this ticks the first tag.
        tap(tags.findViewById(R.id.item_lable_tvCb));
        assertTrue(((CheckBox) tags.findViewById(R.id.item_lable_tvCb)).isChecked());
    }

    private static String userId(String token) {
        return userInfo(token).get("id").getAsString();
    }

    /** The user's own card as the backend holds it (a card is also found by its owner's id). */
    private static JsonObject cardOf(String token) {
        // The owner's id is sent as cardId, and the card is unwrapped from result.data.
        return new JsonParser().parse(post("/api/getDouDianNameCardInfo", "cardId=" + userId(token) + "&token=" + token))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("data");
    }
}
