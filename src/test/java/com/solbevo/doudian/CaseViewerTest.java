/*
 * Tests the case picture list in ViewOfActivity, the ViewOfDialogFragment pager it opens, and
 * ScoutActivity's card with its works and sharing. The pager is started by the app and caught with
 * nextStartedActivity, then launched by the test itself. Its one-time guide is remembered in
 * SPUtils, so launching the same intent again shows whether the flag was kept. A second signed-in
 * user checks that a case without access shows no list, and the last test checks that rebound work
 * rows forget their last project.
 */
package com.solbevo.doudian;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solbevo.doudian.ui.activity.ScoutActivity;
import com.solbevo.doudian.ui.activity.ViewOfActivity;
import com.solbevo.doudian.ui.fragment.dialogfragment.ViewOfDialogFragment;
import com.solbevo.doudian.utils.SPUtils;
import com.solbevo.doudian.widget.viewpager.ViewPagerFix;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The case viewer (ViewOfActivity, then ViewOfDialogFragment paging and saving a picture, its guide
 * shown once) and the scout's card (ScoutActivity: the card, its works, sharing it).
 */
public class CaseViewerTest extends AppTestSupport {

    /**
     * The title extra SAODIAN_TITLE is sent; the test expects the screen to show the case's own
     * title.
     */
    private static Intent viewer(String projectId) {
        return new Intent(RuntimeEnvironment.getApplication(), ViewOfActivity.class)
                .putExtra("prjectId", projectId).putExtra("title", ViewOfActivity.SAODIAN_TITLE);
    }

    @Test
    public void viewerListsPagesAndSavesAPictureAndShowsItsGuideOnce() {
        signIn("13800000002");
        ViewOfActivity cases = launch(viewer("t2"));
        // The owner sees the 2 sample and the 8 whole-case pictures.
        waitFor("the pictures", () -> text(cases.findViewById(R.id.view_of_TvViewListCount)).equals("- 共 10 张 -"));
        assertEquals("店面全案", text(cases.findViewById(R.id.tv_title)));
        // A short clock advance lets the list lay out its holders before one is looked up by
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView list = cases.findViewById(R.id.view_of_RvViewList);
        // Position 2 is the third picture, which is why the pager opens at "3/10".
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_view_of_IvImage).performClick();

        Intent opened = nextStartedActivity();
        assertEquals(ViewOfDialogFragment.class.getName(), opened.getComponent().getClassName());
        ViewOfDialogFragment pages = launch(opened);
        View first = pages.findViewById(R.id.dialog_firstview);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals("3/10", text(pages.findViewById(R.id.dialog_view_TvPosition)));
        tap(first);
        assertEquals(View.GONE, first.getVisibility());
        // getBoolean defaults to true, so reading false proves the flag was written when the guide
        // was dismissed.
        assertFalse(SPUtils.getInstance(RuntimeEnvironment.getApplication()).getBoolean("isFirstGuiduViewOf", true));

        ((ViewPagerFix) pages.findViewById(R.id.dialog_view_ofVp)).setCurrentItem(3);
        // The counter shows the page index plus one over the total: index 3 gives "4/10".
        assertEquals("4/10", text(pages.findViewById(R.id.dialog_view_TvPosition)));
        pages.findViewById(R.id.dialog_view_ofRl).performClick();
        waitFor("the saved picture", () -> "保存图片成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one non-empty file in the app's external pictures folder.
        assertTrue(saved.length == 1 && saved[0].length() > 0);

        ViewOfDialogFragment again = launch(opened);
        // Relaunching the same intent shows the stored flag keeps the guide hidden.
        assertEquals(View.GONE, again.findViewById(R.id.dialog_firstview).getVisibility());
    }

    @Test
    public void lockedCaseShowsNoPictures() {
        signIn("13901201001");
        ViewOfActivity cases = launch(viewer("t2"));
        // Waiting for every reply first makes the missing adapter and empty count meaningful,
        // since they might otherwise only be not yet loaded.
        waitForReplies();
        assertNull(((RecyclerView) cases.findViewById(R.id.view_of_RvViewList)).getAdapter());
        assertEquals("", text(cases.findViewById(R.id.view_of_TvViewListCount)));
    }

    @Test
    public void scoutCardShowsItsWorksAndIsShared() {
        signIn("13901201002");
        List<BaseReq> sent = captureWeChat();
        // The 探店 content tab names the scout by the card's user id.
        ScoutActivity scout = launch(new Intent(RuntimeEnvironment.getApplication(), ScoutActivity.class).putExtra("nameCardInfoId", "u1"));
        waitFor("the card", () -> text(scout.findViewById(R.id.scout_tvName)).equals("林晓"));
        assertEquals("资深星探", text(scout.findViewById(R.id.scout_tvPosition)));
        assertEquals("足迹:12座城市，86家门店", text(scout.findViewById(R.id.scout_tvFootprint)));
        RecyclerView works = scout.findViewById(R.id.scout_RvProjectInfoArr);
        // The card's works list has three entries.
        assertEquals(3, works.getAdapter().getItemCount());

        scout.findViewById(R.id.rl_right).performClick();
        shownDialog(scout, "share_dialog").getDialog().findViewById(R.id.dialog_share_llWecircle).performClick();
        waitFor("the WeChat request", () -> sent.size() == 1);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The Wecircle tile shares to the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("cardId=u1"));
        assertEquals("斗店星探名片", req.message.title);
    }

    @Test
    public void reboundWorkRowsShowNothingOfTheirLastProject() {
        signIn("13901201003");
        ScoutActivity scout = launch(new Intent(RuntimeEnvironment.getApplication(), ScoutActivity.class).putExtra("nameCardInfoId", "u1"));
        RecyclerView works = scout.findViewById(R.id.scout_RvProjectInfoArr);
        // Waits for the adapter and its three works before rebinding rows.
        waitFor("the works", () -> works.getAdapter() != null && works.getAdapter().getItemCount() == 3);
        // The scout's works are not wrapped in Project_Info.
        assertRowForgetsItsLastProject(works, works.getAdapter(), false);
    }
}
