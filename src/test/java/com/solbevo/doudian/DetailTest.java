/*
 * Checks the 探店 and 严选 detail screens against the backend. Each test signs in, opens a detail
 * activity for a project id made by detail(), and waits for the texts, lists, check boxes and
 * started intents that project should produce. launchDrawn launches and advances the looper 20 ms
 * while holding SERVER, so the screen draws its first frame before any request is answered. The
 * retry test sets the shadowed ConnectivityManager's active network to null, then restores the
 * saved one before tapping refresh.
 */
package com.solbevo.doudian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dl7.player.media.IjkPlayerView;
import com.solbevo.doudian.ui.activity.BBusinessCardActivity;
import com.solbevo.doudian.ui.activity.InfoTheShopDetailActivity;
import com.solbevo.doudian.ui.activity.ScoutActivity;
import com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 探店 and 严选 detail screens: what they load, the comment tab, the video prompt off Wi-Fi,
 * the name card block, the retry panel and the price icon drawn from R.mipmap.iv_price_dd.
 */
public class DetailTest extends AppTestSupport {

    /**
     * Opens a screen as a device shows it, its first frame drawn before the backend answers (the
     * backend serves one request at a time under its own lock): the detail screen's pager makes
     * its tabs at that first layout and fills the content tab when the project arrives.
     */
    private static <T extends Activity> T launchDrawn(Intent intent) {
        // Both launching and idling stay inside the lock, which keeps the first frame ahead of the
        // reply. Returning releases the lock and lets the queued request through.
        synchronized (SERVER) {
            T screen = launch(intent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return screen;
        }
    }

    @Test
    public void shopDetailLoadsPlaysVideoAfterAskingAndSendsAComment() {
        signIn("13901500601");
        InfoTheShopDetailActivity screen = launchDrawn(detail(InfoTheShopDetailActivity.class, "t1"));
        View root = screen.getWindow().getDecorView();
        // Robolectric's network is mobile data, so the video asks before it plays.
        shownDialog(screen, "network_state_dialog").getDialog().findViewById(R.id.dialog_network_stateTvContinue).performClick();
        IjkPlayerView player = screen.findViewById(R.id.detail_ijkPV);
        // The player starts only after the dialog's continue button is clicked, so isPlaying is
        // checked right after that click.
        assertTrue(player.isPlaying());
        assertTrue(player.getVideoPath().endsWith("/video/t1.mp4"));
        waitFor("the content tab", () -> visibleTexts(root).contains("巷子里的手冲咖啡馆"));
        assertTrue(visibleTexts(root).contains("门店: 一隅咖啡"));
        RecyclerView samples = screen.findViewById(R.id.detail_RvSampleList);
        // The adapter can be null until the project arrives, so it is checked for null before its
        // three sample pictures are counted.
        waitFor("the sample pictures", () -> samples.getAdapter() != null && samples.getAdapter().getItemCount() == 3);
        // tvCount reads 2 for t1 here and must read 3 once the comment below is sent.
        assertEquals("2", text(screen.findViewById(R.id.info_the_shop_detail_tvCount)));

        screen.findViewById(R.id.info_the_shop_detail_rlComment).performClick();
        waitFor("the comments", () -> visibleTexts(root).contains("门头设计很有味道。"));
        ((EditText) screen.findViewById(R.id.infotheshop_detail_comment_etCommentContent)).setText("手冲很稳");
        screen.findViewById(R.id.infotheshop_detail_comment_tvCommentSend).performClick();
        // The toast shows that the backend accepted the comment. The new comment and the counter
        // are read only after it appears.
        waitFor("the comment sent", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the new comment", () -> visibleTexts(root).contains("手冲很稳"));
        assertEquals("3", text(screen.findViewById(R.id.info_the_shop_detail_tvCount)));

        // 查看更多 on the content tab opens the scout's card.
        tap(screen.findViewById(R.id.info_the_shop_detail_tvContent));
        screen.findViewById(R.id.detail_tvContact).performClick();
        Intent card = nextStartedActivity();
        assertEquals(ScoutActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("u1", card.getStringExtra("nameCardInfoId"));
    }

    @Test
    public void ownProjectShowsThePriceIconFromTheFixedId() {
        signIn("13800000001");
        // As the project's owner, the bottom button reads 查看案例 and holds one ImageSpan, whose
        // drawable must be created from R.mipmap.iv_price_dd.
        InfoTheShopDetailActivity screen = launch(detail(InfoTheShopDetailActivity.class, "t1"));
        TextView wholeCase = screen.findViewById(R.id.bottom_view_tvWholeCase);
        waitFor("the owner's button", () -> wholeCase.getText().toString().contains("查看案例"));
        ImageSpan[] icons = ((Spanned) wholeCase.getText()).getSpans(0, wholeCase.length(), ImageSpan.class);
        assertEquals(1, icons.length);
        assertEquals(R.mipmap.iv_price_dd, shadowOf(icons[0].getDrawable()).getCreatedFromResId());
    }

    @Test
    public void strictDetailShowsCardGoodwillImpressionAndContactOpensTheCard() {
        signIn("13901500602");
        StrictSelectionDetailActivity screen = launch(detail(StrictSelectionDetailActivity.class, "y2"));
        View root = screen.getWindow().getDecorView();
        // The rest of the screen is read only after the title shows.
        waitFor("the detail", () -> visibleTexts(root).contains("火锅旗舰店空间设计"));
        String shown = visibleTexts(root);
        assertTrue(shown, shown.contains("甲方: 老码头火锅") && shown.contains("王一") && shown.contains("极光设计创意总监"));
        assertTrue(shown, shown.contains("85") && shown.contains("68.5%") && shown.contains("52%"));
        // For y2, CBhtrz must be checked and CBfprz must not.
        assertTrue(((CheckBox) screen.findViewById(R.id.detail_tv_authority_review_CBhtrz)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.detail_tv_authority_review_CBfprz)).isChecked());

        screen.findViewById(R.id.detail_tvContact).performClick();
        Intent contact = nextStartedActivity();
        assertEquals(BBusinessCardActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("c3", contact.getStringExtra("nameCardInfoId"));
    }

    @Test
    public void withoutNetworkTheRetryPanelShowsAndReloads() {
        signIn("13901500603");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored before refresh. Setting it to null
        // makes the first load fall into the retry panel.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StrictSelectionDetailActivity screen = launch(detail(StrictSelectionDetailActivity.class, "y1"));
        View root = screen.getWindow().getDecorView();
        waitFor("the retry panel", () -> screen.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(root).contains("网络不给力，请检查网络后刷新"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // After refresh and once the detail shows, nodata_layout must be gone.
        screen.findViewById(R.id.nodata_layoutTvclick).performClick();
        waitFor("the detail", () -> visibleTexts(root).contains("连锁咖啡品牌全案设计"));
        assertEquals(View.GONE, screen.findViewById(R.id.nodata_layout).getVisibility());
    }
}
