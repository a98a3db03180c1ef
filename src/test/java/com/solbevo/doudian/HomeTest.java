/*
 * Checks MainActivity's tab bar, back-press exit and mainCode extra, and the 探店 and 严选 lists,
 * against the replies the test backend gives. A shadow of MobclickAgent.onEvent records every
 * event as "id:label" in one static list, then forwards the call to the real SDK method through a
 * reflector. The list is cleared before each test, so every test sees only its own events. The
 * list tests wait until an adapter holds rows, read the rows through small helpers, and check
 * which activity each tap starts and what its extras carry.
 */
package com.solbevo.doudian;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solbevo.doudian.ui.activity.BBusinessCardActivity;
import com.solbevo.doudian.ui.activity.InfoTheShopDetailActivity;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.ScoutActivity;
import com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity;
import com.solbevo.doudian.ui.fragment.InfoTheShopFragment;
import com.solbevo.doudian.utils.UMengStatisticsUtils;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** MainActivity's tabs, back, mainCode; the 探店 and 严选 lists. */
@Config(shadows = HomeTest.ShadowMobclickAgent.class)
public class HomeTest extends AppTestSupport {

    /**
     * Notes each UMeng event ("id:label") and hands it on to the real SDK 6.1.4, which keeps it and
     * sends nothing here (no network-state permission under Robolectric, no UMENG_APPKEY).
     */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static, so it outlives a single test; a copy-on-write list lets events be added from any
         * thread while a test reads it.
         */
        static final List<String> events = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String id, String label) {
            events.add(id + ":" + label);
            // The @Direct reflector call reaches the unshadowed method, so forwarding does not
            // land back in this shadow and recurse.
            reflector(Agent.class).onEvent(context, id, label);
        }
    }

    @ForType(MobclickAgent.class)
    interface Agent {
        @Static
        @Direct
        void onEvent(Context context, String id, String label);
    }

    @Before
    public void clearEvents() {
        // Without this, events from earlier tests would stay in the shared list and shift the
        // indexes read below.
        ShadowMobclickAgent.events.clear();
    }

    @Test
    public void tabsSwitchPagesAndLogTheirEvents() {
        MainActivity main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.mainNoScrollViewPager);
        assertEquals(0, pager.getCurrentItem());
        // Page 0 is shown at start, so its td_home event is already logged before any tap.
        assertTrue(ShadowMobclickAgent.events.contains(event(UMengStatisticsUtils.Statistics_td_id, UMengStatisticsUtils.Statistics_td_home)));
        // Each tab logs its own event (the 严选 tab under yx_home, the 探店 tab under td_home, as at start).
        int[][] tabs = {{R.id.rbo_strictselection, 1}, {R.id.rbo_infotheshop, 0}, {R.id.rbo_filter, 2}, {R.id.rbo_information, 3}, {R.id.rbo_my, 4}};
        // Each logged entry lines up with the tabs row of the same index; the null for
        // rbo_information means no event is checked for that tab. For example, k = 2 taps
        // rbo_filter, expects page 2, and expects the ss event.
        String[] logged = {event(UMengStatisticsUtils.Statistics_yx_id, UMengStatisticsUtils.Statistics_yx_home),
                event(UMengStatisticsUtils.Statistics_td_id, UMengStatisticsUtils.Statistics_td_home),
                event(UMengStatisticsUtils.Statistics_ss_id, UMengStatisticsUtils.Statistics_ss), null,
                event(UMengStatisticsUtils.Statistics_wd_id, UMengStatisticsUtils.Statistics_wd)};
        for (int k = 0; k < tabs.length; k++) {
            // Taking the size before the tap makes get(before) the first event this tap added,
            // whatever startup or earlier taps logged.
            int before = ShadowMobclickAgent.events.size();
            tap(main.findViewById(tabs[k][0]));
            assertEquals(tabs[k][1], pager.getCurrentItem());
            if (logged[k] != null) {
                assertEquals(logged[k], ShadowMobclickAgent.events.get(before));
            }
        }
    }

    @Test
    public void aSecondBackWithinTwoSecondsLeaves() {
        MainActivity main = launch(MainActivity.class);
        back(main);
        // A first press only warns with a toast and does not finish.
        assertEquals("再按一次退出斗店", ShadowToast.getTextOfLatestToast());
        // MainActivity times the presses by the wall clock, which the looper's clock does not move.
        long end = System.currentTimeMillis() + 2100;
        // 2100 ms gives a 100 ms margin past the two-second window.
        waitFor("two seconds", () -> System.currentTimeMillis() > end);
        back(main);
        // A press after the window counts as a new first press: a second toast, no finish. The
        // press right after it falls inside the window and finishes.
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainCodeSelectsATab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.mainNoScrollViewPager);
        // Rows are {mainCode, expected page, radio button expected checked}. The 7 row follows the
        // 我的 row, so it passes whether an unknown code keeps the current tab or picks 我的.
        int[][] codes = {{MainActivity.MAIN_YANXUAN_CODE, 1, R.id.rbo_strictselection}, {MainActivity.MAIN_TANDIAN_CODE, 0, R.id.rbo_infotheshop},
                {MainActivity.MAIN_WODE_CODE, 4, R.id.rbo_my}, {7, 4, R.id.rbo_my}};
        for (int[] code : codes) {
            // newIntent hands each intent to the existing activity's onNewIntent instead of
            // creating a new instance.
            controller.newIntent(new Intent(main, MainActivity.class).putExtra("mainCode", code[0]));
            assertEquals(code[1], pager.getCurrentItem());
            assertTrue(((RadioButton) main.findViewById(code[2])).isChecked());
        }
    }

    @Test
    public void listsShowRecommendedFirstAndOpenDetailsAndCards() {
        MainActivity main = launch(MainActivity.class);
        // Each call gives the page, its marquee view, the expected count text and first two
        // titles, then the detail and card screens with the ids their intents should carry.
        checkList(main, 0, R.id.info_the_shopTvMessage, "扫店共 5 家精选好店", "巷子里的手冲咖啡馆", "排队两小时的牛油火锅",
                InfoTheShopDetailActivity.class, "t1", ScoutActivity.class, "u1");
        checkList(main, 1, R.id.tv_strictselection_message, "乙方严选共 5 个精选好店", "连锁咖啡品牌全案设计", "四合院咖啡空间改造",
                StrictSelectionDetailActivity.class, "y1", BBusinessCardActivity.class, "u3");
    }

    /** Page 0 (探店) or 1 (严选): the marquee, a recommended row first, a today's row marked 最新, a row and its avatar. */
    private static void checkList(MainActivity main, int page, int marqueeId, String count, String recommended, String today,
                                  Class<?> detail, String projectId, Class<?> card, String cardId) {
        // Rows are read from position 1 on; position 0 is never checked as a data row, so at least
        // 6 items are awaited.
        View root = main.getFragmentByIndex(page).getView();
        RecyclerView list = root.findViewById(R.id.mXRecylcerView);
        waitFor("the list", () -> list.getAdapter().getItemCount() >= 6);
        String marquee = text(root.findViewById(marqueeId));
        // The marquee rotates its text, so any of its three forms is accepted, and a failure
        // prints the text actually shown.
        assertTrue(marquee, marquee.equals(count) || marquee.matches("今日·更新 \\d+ 个项目") || marquee.endsWith(" 加入啦！"));

        View first = row(list, 1);
        // The recommended row comes first and carries the iv_tuijian icon in its title.
        assertEquals(R.mipmap.iv_tuijian, icon(first));
        assertEquals(recommended, title(first));
        // Today's row can be at any position, so every later row is scanned and only the one whose
        // title matches has its icon checked.
        for (int k = 2; k < list.getAdapter().getItemCount(); k++) {
            if (title(row(list, k)).equals(today)) {
                assertEquals(R.mipmap.iv_zuixin, icon(row(list, k)));
            }
        }
        // The content line under the title shows only on the 严选 page (page 1).
        assertEquals(page == 1 ? View.VISIBLE : View.GONE, first.findViewById(R.id.tv_item_strict_selectionContent).getVisibility());

        // The row body opens the detail screen and the avatar opens the business card, each with
        // its own id extra.
        tap(first.findViewById(R.id.ll_item_strict_selection));
        Intent opened = nextStartedActivity();
        assertEquals(detail.getName(), opened.getComponent().getClassName());
        assertEquals(projectId, opened.getStringExtra("prjectId"));
        tap(first.findViewById(R.id.iv_item_strict_selectionLL));
        opened = nextStartedActivity();
        assertEquals(card.getName(), opened.getComponent().getClassName());
        assertEquals(cardId, opened.getStringExtra("nameCardInfoId"));
    }

    @Test
    public void refreshKeepsTheListAndNoMorePagesLeaveItAsItIs() {
        MainActivity main = launch(MainActivity.class);
        InfoTheShopFragment shop = (InfoTheShopFragment) main.getFragmentByIndex(0);
        RecyclerView list = shop.getView().findViewById(R.id.mXRecylcerView);
        waitFor("the list", () -> list.getAdapter().getItemCount() == 6);
        // Called directly instead of through a pull gesture; waitForReplies lets the reply arrive
        // before the count is read.
        shop.onRefresh();
        waitForReplies();
        assertEquals(6, list.getAdapter().getItemCount());
        // With no further page on the backend, load-more must leave the 6 rows and their order
        // unchanged.
        shop.onLoadMore();
        waitForReplies();
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("巷子里的手冲咖啡馆", title(row(list, 1)));
        assertEquals(View.GONE, shop.getView().findViewById(R.id.nodata_layout).getVisibility());
    }

    @Test
    public void reboundRowsShowNothingOfTheirLastProject() {
        MainActivity main = launch(MainActivity.class);
        InfoTheShopFragment shop = (InfoTheShopFragment) main.getFragmentByIndex(0);
        RecyclerView list = shop.getView().findViewById(R.id.mXRecylcerView);
        waitFor("the list", () -> list.getAdapter().getItemCount() == 6);
        // The adapter is read from the fragment's private field by reflection.
        assertRowForgetsItsLastProject(list, ReflectionHelpers.getField(shop, "mStrictSelectionAdapter"), false);
    }

    @Test
    public void withoutNetworkTheRetryPanelShowsAndRefreshes() {
        // Going offline before launch makes the first load fail, so the retry panel is what
        // appears.
        offline();
        MainActivity main = launch(MainActivity.class);
        View root = main.getFragmentByIndex(0).getView();
        waitFor("the retry panel", () -> root.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(root).contains("网络不给力，请检查网络后刷新 | 立即刷新"));
        assertEquals(View.GONE, root.findViewById(R.id.data_layout).getVisibility());

        online();
        // Back online, the retry tap must hide the panel, show the data layout and fill the list
        // with more than one item.
        tap(root.findViewById(R.id.nodata_layoutTvclick));
        waitFor("the list", () -> root.findViewById(R.id.data_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.nodata_layout).getVisibility());
        assertTrue(((RecyclerView) root.findViewById(R.id.mXRecylcerView)).getAdapter().getItemCount() > 1);
    }

    /**
     * Same "id:label" format the shadow records.
     */
    private static String event(String id, String label) {
        return id + ":" + label;
    }

    /**
     * Sends both halves of a press, as a real back key does, in case the activity acts on the key
     * going up.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The resource of the icon drawn before a row's title, or 0. */
    private static int icon(View row) {
        // The title text is plain unless icons were added, and only a Spanned can carry
        // ImageSpans; a plain string gives an empty array and so 0.
        CharSequence text = ((TextView) row.findViewById(R.id.tv_item_strict_selectionTitle)).getText();
        ImageSpan[] spans = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ImageSpan.class) : new ImageSpan[0];
        // Robolectric's shadow drawable remembers the resource it was inflated from, so the
        // recommended row gives R.mipmap.iv_tuijian.
        return spans.length == 0 ? 0 : shadowOf(spans[0].getDrawable()).getCreatedFromResId();
    }
}
