/*
 * Covers the collection page and the purchased lists on the information tab against the backend.
 * behave seeds collections, tops or whole-case purchases with a post before any screen opens. Each
 * test then launches the screen, reaches a pager page's RecyclerView through panelRoot and list,
 * and waits for rows. panelRoot waits for the page fragment and finds it by the tag
 * "android:switcher:" plus pager id and position. The empty and offline cases check the nodata
 * panel's text and where its button leads. longPress feeds a raw touch down and up, advancing the
 * looper between them.
 */
package com.solbevo.doudian;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.solbevo.doudian.ui.activity.CollectionActivity;
import com.solbevo.doudian.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collected projects and purchased projects (the message entry and its red dot are ChatTest's). */
public class CollectionsTest extends AppTestSupport {

    @Test
    public void collectionsListBothTypesAndALongPressRemovesOne() {
        String token = signIn("13901401201");
        // Both projects are collected before the page opens, so the first load already has one row
        // on the 探店 page and one on the 严选 page.
        behave(token, "t2", "Collection");
        behave(token, "y2", "Collection");
        CollectionActivity page = launch(CollectionActivity.class);
        RecyclerView shops = list(page, R.id.collection_vp, 0);
        waitFor("the 探店 collection", () -> shops.getAdapter().getItemCount() == 1);
        assertEquals("排队两小时的牛油火锅", title(row(shops, 0)));
        // Tapping the 严选 label must also turn the pager to item 1, which is where the second list
        // is looked up.
        tap(page.findViewById(R.id.collection_tvStrictselection));
        assertEquals(1, ((ViewPager) page.findViewById(R.id.collection_vp)).getCurrentItem());
        RecyclerView selections = list(page, R.id.collection_vp, 1);
        waitFor("the 严选 collection", () -> selections.getAdapter().getItemCount() == 1);
        assertEquals("火锅旗舰店空间设计", title(row(selections, 0)));

        // The page 0 row may have been detached while page 1 was showing, so the test waits for a
        // holder at position 0 before pressing it.
        tap(page.findViewById(R.id.collection_rlInfotheshop));
        waitFor("the row on screen", () -> shops.findViewHolderForAdapterPosition(0) != null);
        longPress(shops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_strict_selection));
        // A long press must start no activity and must show a menu dialog instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Menu item 0 removes the only collection. The page then shows its empty panel, whose
        // button leads to MainActivity with MAIN_TANDIAN_CODE as mainCode.
        menu.getListView().performItemClick(null, 0, 0);
        View root = panelRoot(page, R.id.collection_vp, 0);
        waitFor("the empty panel", () -> root.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(root).contains("您还没有收藏过内容 | 去探店"));
        tap(root.findViewById(R.id.nodata_layoutTvclick));
        Intent home = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(MainActivity.MAIN_TANDIAN_CODE, home.getIntExtra("mainCode", -1));
    }

    @Test
    public void reboundCollectedRowsShowNothingOfTheirLastProject() {
        String token = signIn("13901401203");
        behave(token, "t1", "Collection");
        CollectionActivity page = launch(CollectionActivity.class);
        RecyclerView shops = list(page, R.id.collection_vp, 0);
        waitFor("the collection", () -> shops.getAdapter().getItemCount() == 1);
        assertRowForgetsItsLastProject(shops, shops.getAdapter(), true);
    }

    @Test
    public void offlineCollectionsOfferARefreshThatReloads() {
        String token = signIn("13901401202");
        // offline() comes after sign-in so that the sign-in still reaches the backend. It comes
        // before launch so that the first load falls into the retry panel.
        offline();
        CollectionActivity page = launch(CollectionActivity.class);
        View root = panelRoot(page, R.id.collection_vp, 0);
        waitFor("the retry panel", () -> root.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(root).contains("网络不给力，请检查网络后刷新 | 立即刷新"));
        // The network returns and t4 is collected while the retry panel is still showing. Tapping
        // 立即刷新 must then reload, show data_layout and list the new project.
        online();
        behave(token, "t4", "Collection");
        tap(root.findViewById(R.id.nodata_layoutTvclick));
        waitFor("the collection", () -> root.findViewById(R.id.data_layout).getVisibility() == View.VISIBLE);
        assertEquals("国潮新式茶饮", title(row(list(page, R.id.collection_vp, 0), 0)));
    }

    @Test
    public void purchasedListsShowTheirBadgesAndA探店RowCanBeTopped() {
        String token = signIn("13901401301");
        // A null behaviorType buys the whole case, which puts the project on the purchased lists
        // of the information tab.
        behave(token, "t3", null);
        behave(token, "y3", null);
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.rbo_information));
        RecyclerView shops = list(main, R.id.fragment_information_vp, 0);
        waitFor("the purchased 探店", () -> shops.getAdapter().getItemCount() == 1);
        View shop = row(shops, 0);
        assertEquals("社区里的法式烘焙", title(shop));
        // The purchased 探店 row shows the whole-case and sample badges and hides tvlxfs. The 严选 row
        // further down keeps the whole-case badge but has no top button.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.item_strict_selectionTvWholeCase).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.item_strict_selectionTvSample).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.item_strict_selectionTvlxfs).getVisibility());
        TextView top = shop.findViewById(R.id.item_strict_selectionTvTop);
        assertEquals("推荐置顶", top.getText().toString());
        // The button text changes only after the backend answers. The test then asks the backend
        // directly whether a Top behaviour was recorded for t3.
        tap(top);
        waitFor("the top", () -> top.getText().toString().equals("已推荐"));
        assertTrue(post("/api/getUserBehaviorStatus", "token=" + token + "&projectId=t3&behaviorType=Top").contains("\"true\""));

        View tabs = main.getFragmentByIndex(3).getView();
        tap(tabs.findViewById(R.id.fragment_information_tvStrictselection));
        RecyclerView selections = list(main, R.id.fragment_information_vp, 1);
        waitFor("the purchased 严选", () -> selections.getAdapter().getItemCount() == 1);
        View selection = row(selections, 0);
        assertEquals("烘焙店包装设计", title(selection));
        assertEquals(View.VISIBLE, selection.findViewById(R.id.item_strict_selectionTvWholeCase).getVisibility());
        assertEquals(View.GONE, selection.findViewById(R.id.item_strict_selectionTvTop).getVisibility());
    }

    @Test
    public void nothingPurchasedOffersTheTab() {
        // This number has bought nothing, so page 0 of the information pager comes up empty.
        signIn("13901401302");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.rbo_information));
        View root = panelRoot(main, R.id.fragment_information_vp, 0);
        waitFor("the empty panel", () -> root.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(root).contains("您还没有购买过内容 | 去探店"));
        tap(root.findViewById(R.id.nodata_layoutTvclick));
        assertEquals(MainActivity.MAIN_TANDIAN_CODE, nextStartedActivity().getIntExtra("mainCode", -1));
    }

    /** Presses a view for longer than a long press takes, as a finger does, and lifts it. */
    private static void longPress(View view) {
        // Both events share one down time, as a real gesture does. The looper advances past the
        // long-press timeout plus the tap timeout, so the view's delayed long-press check fires
        // before the up event.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout()));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // This last idle runs whatever the up event posted before the test reads the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Collects, uncollects or tops a project (behaviorType) for a user, or with null buys its whole case. */
    private static void behave(String token, String projectId, String behaviorType) {
        // A reply without "success" fails the test with the reply as its message, so a failed
        // seeding step stops the test at that point.
        String reply = behaviorType == null
                ? post("/api/payProjectSampleAndWholeCase", "token=" + token + "&projectId=" + projectId + "&projectType=WholeCase")
                : post("/api/createUserBehaviorData", "token=" + token + "&projectId=" + projectId + "&behaviorType=" + behaviorType);
        assertTrue(reply, reply.contains("success"));
    }

    /** The view of a pager's page, made by MainActivity.FragmentViewPagerAdapter in the activity's fragment manager. */
    private static View panelRoot(FragmentActivity activity, int pager, int page) {
        // The fragment exists only after the pager's first layout, hence the wait. For example,
        // page 1 of collection_vp is tagged "android:switcher:" + collection_vp's id + ":1".
        waitFor("page " + page, () -> activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + page) != null);
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + page).getView();
    }

    private static RecyclerView list(FragmentActivity activity, int pager, int page) {
        // Every page uses the same list id, so the lookup is limited to that page's own view.
        return panelRoot(activity, pager, page).findViewById(R.id.mXRecylcerView);
    }
}
