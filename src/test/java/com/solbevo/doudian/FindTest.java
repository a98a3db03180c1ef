/*
 * Drives the Find tab and the search and filter screens against the backend. findTab reaches the
 * tab, openSearch opens its search overlay, and search types a term and sends an Enter key down;
 * release sends the matching key up. Results are read from RecyclerViews after waiting for item
 * counts. The search history is read directly from the SQLite store through HistoryController.
 * wheel makes choices on the filter page by calling the NumberPicker's change listener, and the
 * sent extras are compared as the list of projectType, position, payType and hotTag.
 */
package com.solbevo.doudian;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.solbevo.doudian.db.HistoryController;
import com.solbevo.doudian.ui.activity.FindDetailListActivity;
import com.solbevo.doudian.ui.activity.InfoTheShopDetailActivity;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.ScreenActivity;
import com.solbevo.doudian.ui.activity.SearchResultActivity;
import com.solbevo.doudian.ui.fragment.dialogfragment.FindSearchDialogFragment;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Find tab, its search, the filter page and the search page. */
public class FindTest extends AppTestSupport {

    @Test
    public void findListsCategoriesThenTheirProjects() {
        // The category list holds 5 items, and the first category row is at position 1.
        View root = findTab(launch(MainActivity.class));
        RecyclerView categories = root.findViewById(R.id.mXRecylcerView);
        waitFor("the categories", () -> categories.getAdapter().getItemCount() == 5);
        View first = row(categories, 1);
        assertTrue(visibleTexts(first).contains("网红咖啡与烘焙 | 街角的香气"));
        tap(first.findViewById(R.id.ll_item_find));

        // Tapping the category row starts FindDetailListActivity, and that intent is launched so
        // the category page can be checked.
        FindDetailListActivity category = launch(nextStartedActivity());
        assertTrue(visibleTexts(category.getWindow().getDecorView()).contains("网红咖啡与烘焙"));
        RecyclerView projects = category.findViewById(R.id.mXRecylcerView);
        waitFor("the projects", () -> projects.getAdapter().getItemCount() == 3);
        assertEquals("巷子里的手冲咖啡馆", title(row(projects, 0)));
        tap(row(projects, 0).findViewById(R.id.ll_item_strict_selection));
        Intent detail = nextStartedActivity();
        assertEquals(InfoTheShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The project id travels under the key "prjectId" exactly as spelled, so an intent that
        // uses any other key fails here.
        assertEquals("t1", detail.getStringExtra("prjectId"));
    }

    @Test
    public void withoutNetworkFindAndACategoryShowTheRetryPanelThatReloads() {
        // Going offline before launch makes both the tab's first load and the category page fail.
        offline();
        View root = findTab(launch(MainActivity.class));
        waitFor("the retry panel", () -> root.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(root).contains("网络不给力，请检查网络后刷新 | 立即刷新"));
        // The category page is launched directly with its three extras because the offline tab has
        // no rows to tap.
        FindDetailListActivity category = launch(new Intent(RuntimeEnvironment.getApplication(), FindDetailListActivity.class)
                .putExtra(FindDetailListActivity.TITLE_FIG, "火锅与茶饮").putExtra(FindDetailListActivity.ID_FIG, "k2")
                .putExtra(FindDetailListActivity.TYPE_FIG, "TanDian"));
        waitFor("the retry panel", () -> category.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, category.findViewById(R.id.data_layout).getVisibility());

        online();
        tap(root.findViewById(R.id.nodata_layoutTvclick));
        // A count above 1 only requires that rows came back after refresh; it does not require the
        // full list.
        waitFor("the categories again", () -> ((RecyclerView) root.findViewById(R.id.mXRecylcerView)).getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, root.findViewById(R.id.nodata_layout).getVisibility());
        tap(category.findViewById(R.id.nodata_layoutTvclick));
        waitFor("the projects again", () -> ((RecyclerView) category.findViewById(R.id.mXRecylcerView)).getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, category.findViewById(R.id.data_layout).getVisibility());
    }

    @Test
    public void searchKeepsItsHistoryAndFindsProjects() {
        MainActivity main = launch(MainActivity.class);
        View search = openSearch(main);
        search(search, "咖啡");
        RecyclerView results = search.findViewById(R.id.mXRecylcerView);
        // 咖啡 returns four results, and running the search stores the term as the only history
        // entry.
        waitFor("the results", () -> results.getAdapter().getItemCount() == 4);
        assertEquals(Collections.singletonList("咖啡"), history(main));
        tap(row(results, 0).findViewById(R.id.ll_item_strict_selection));
        assertEquals("t1", nextStartedActivity().getStringExtra("prjectId"));

        // Cancel hides the fl_find overlay. Reopening the search then shows the history block with
        // the term as its first child.
        tap(search.findViewById(R.id.find_search_result_tvCancel));
        waitFor("the search closed", () -> findTab(main).findViewById(R.id.fl_find).getVisibility() == View.GONE);
        View again = openSearch(main);
        ViewGroup history = again.findViewById(R.id.find_search_historical);
        waitFor("the history", () -> again.findViewById(R.id.find_search_LlHistoricalLayout).getVisibility() == View.VISIBLE);
        assertEquals("咖啡", text(history.getChildAt(0)));
        // Tapping a history entry searches again without adding a duplicate, so the history still
        // holds one entry.
        tap(history.getChildAt(0));
        RecyclerView found = again.findViewById(R.id.mXRecylcerView);
        waitFor("the results", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 4);
        assertEquals(1, history(main).size());
    }

    @Test
    public void noMatchShowsRecommendationsAndAnEmptySearchIsRefused() {
        MainActivity main = launch(MainActivity.class);
        View search = openSearch(main);
        // A term with no match shows nodata_layout with the goInterestedList recommendations and
        // hides data_layout.
        search(search, "没有这家店");
        waitFor("the recommendations", () -> search.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.data_layout).getVisibility());
        RecyclerView recommended = search.findViewById(R.id.goInterestedList);
        assertTrue(recommended.getAdapter().getItemCount() > 0);

        // An empty term is refused with a toast and is not saved, so the history holds only the
        // earlier term.
        search(search, "");
        assertEquals("搜索关键词不能为空。", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("没有这家店"), history(main));
    }

    @Test
    public void theDialogFormSearchesToo() {
        MainActivity main = launch(MainActivity.class);
        // The same search is shown in FindSearchDialogFragment through the framework fragment
        // manager, under the tag "findSearch".
        FindSearchDialogFragment.newInstance().show(main.getFragmentManager(), "findSearch");
        DialogFragment dialog = shownDialog(main, "findSearch");
        View search = dialog.getDialog().getWindow().getDecorView();
        search(search, "火锅");
        RecyclerView results = search.findViewById(R.id.mXRecylcerView);
        waitFor("the results", () -> results.getAdapter().getItemCount() == 2);
        assertEquals("排队两小时的牛油火锅", title(row(results, 0)));
        tap(search.findViewById(R.id.find_search_result_tvCancel));
        waitFor("the dialog closed", () -> !dialog.isAdded());
    }

    @Test
    public void oneEnterPressSearchesOnceInTheTabAndTheDialog() {
        MainActivity main = launch(MainActivity.class);
        List<String> searches = new CopyOnWriteArrayList<>();
        // Counts only requests whose URL ends with /getDouDianSearchList and passes every request
        // on unchanged.
        Interceptor counter = chain -> {
            if (chain.request().urlString().endsWith("/getDouDianSearchList")) {
                searches.add(chain.request().urlString());
            }
            return chain.proceed(chain.request());
        };
        // The interceptor is removed in finally, so it does not stay on the client if an assertion
        // fails.
        OkHttpClient client = httpClient();
        client.interceptors().add(counter);
        try {
            View search = openSearch(main);
            search(search, "咖啡");
            // The key up follows the key down, as on a keyboard. A handler that searched on both
            // actions would send a second request and make the count 2 here.
            release(search);
            waitForReplies();
            assertEquals(1, searches.size());

            FindSearchDialogFragment.newInstance().show(main.getFragmentManager(), "findSearch");
            View dialog = shownDialog(main, "findSearch").getDialog().getWindow().getDecorView();
            search(dialog, "火锅");
            release(dialog);
            waitForReplies();
            // The count is cumulative: one search from the tab plus one from the dialog makes 2.
            assertEquals(2, searches.size());
        } finally {
            client.interceptors().remove(counter);
        }
    }

    @Test
    public void theFilterPageSendsItsFiltersToTheSearchPage() {
        ScreenActivity screen = launch(ScreenActivity.class);
        RecyclerView tags = screen.findViewById(R.id.screen_hot_albumList);
        waitFor("the 探店 tags", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 4);
        // Switching to 严选 reloads the tags, so the wait keys on the first tag's text instead of
        // the item count.
        tap(screen.findViewById(R.id.screen_rbStrictselection));
        waitFor("the 严选 tags", () -> tag(tags, 0).getText().toString().equals("品牌设计"));
        // The third tag, 免费 and 上海 are all chosen before the result button sends them.
        tap(tag(tags, 2));
        wheel(screen, R.id.screen_spnClassify, "免费");
        wheel(screen, R.id.screen_spnPlace, "上海");
        tap(screen.findViewById(R.id.bottom_tvResult));

        Intent sent = nextStartedActivity();
        // Each choice becomes one extra: the 严选 type, the place, the pay type and the checked
        // tag's id, here YanXuan, p3, mian_fei and h7.
        assertEquals(Arrays.asList("YanXuan", "p3", "mian_fei", "h7"), Arrays.asList(sent.getStringExtra("screen_projectType"),
                sent.getStringExtra("screen_position"), sent.getStringExtra("screen_payType"), sent.getStringExtra("screen_hotTag")));
        SearchResultActivity page = launch(sent);
        RecyclerView results = page.findViewById(R.id.mXRecylcerView);
        waitFor("the results", () -> results.getAdapter().getItemCount() == 1);
        assertEquals("烘焙店包装设计", title(row(results, 0)));
        assertEquals("包装设计", text(row(results, 0).findViewById(R.id.tv_item_strict_selectionStoreType)));
        // When filters are applied, the search page hides its hot-words block.
        assertEquals(View.GONE, page.findViewById(R.id.search_result_llSearchHotwordsLayout).getVisibility());

        // a term typed on the filtered page searches within the filters and is kept in the history
        RecyclerView.Adapter first = results.getAdapter();
        EditText box = page.findViewById(R.id.search_result_etSearchContent);
        box.setText("烘焙");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the 烘焙 results", () -> results.getAdapter() != first && results.getAdapter().getItemCount() == 1);
        assertEquals("烘焙店包装设计", title(row(results, 0)));
        // Only the typed term is saved to history; the filters are not.
        assertEquals(Collections.singletonList("烘焙"), history(page));
    }

    @Test
    public void resetRestoresTheDefaultFilters() {
        ScreenActivity screen = launch(ScreenActivity.class);
        // The place wheel shows 全部 once its data has loaded, so the test waits for it before
        // changing anything.
        waitFor("the places", () -> text(screen.findViewById(R.id.screen_spnPlace)).equals("全部"));
        RecyclerView tags = screen.findViewById(R.id.screen_hot_albumList);
        waitFor("the 探店 tags", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 4);
        // A tag is checked on each type and both wheels are moved, so reset has state in every
        // place to undo.
        tap(tag(tags, 1));
        tap(screen.findViewById(R.id.screen_rbStrictselection));
        waitFor("the 严选 tags", () -> tag(tags, 0).getText().toString().equals("品牌设计"));
        tap(tag(tags, 0));
        wheel(screen, R.id.screen_spnClassify, "会员");
        wheel(screen, R.id.screen_spnPlace, "深圳");
        // After reset, the type is back to 探店 with 咖啡 as its first tag, and both wheels read 全部.
        // The sent extras are then TanDian followed by three empty strings.
        tap(screen.findViewById(R.id.screen_tvReset));
        waitFor("the places", () -> text(screen.findViewById(R.id.screen_spnPlace)).equals("全部"));
        waitFor("the 探店 tags", () -> tag(tags, 0).getText().toString().equals("咖啡"));
        assertEquals("全部", text(screen.findViewById(R.id.screen_spnClassify)));
        tap(screen.findViewById(R.id.bottom_tvResult));
        Intent sent = nextStartedActivity();
        assertEquals(Arrays.asList("TanDian", "", "", ""), Arrays.asList(sent.getStringExtra("screen_projectType"),
                sent.getStringExtra("screen_position"), sent.getStringExtra("screen_payType"), sent.getStringExtra("screen_hotTag")));
    }

    /** A tag row bound again, as a recycled row is, shows whether its own tag is ticked. */
    @Test
    public void aReboundTagRowShowsItsOwnTick() {
        ScreenActivity screen = launch(ScreenActivity.class);
        RecyclerView tags = screen.findViewById(R.id.screen_hot_albumList);
        waitFor("the 探店 tags", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 4);
        RecyclerView.Adapter adapter = tags.getAdapter();
        // A holder created and bound by hand plays the part of a recycled row. After it is checked
        // at position 0, binding position 1 must show that tag unchecked, and binding 0 again must
        // show the check.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(tags, 0);
        CheckBox box = holder.itemView.findViewById(R.id.item_lable_tvCb);
        adapter.bindViewHolder(holder, 0);
        tap(box);
        adapter.bindViewHolder(holder, 1);
        assertEquals("火锅", box.getText().toString());
        assertFalse(box.isChecked());
        adapter.bindViewHolder(holder, 0);
        assertTrue(box.isChecked());
        tap(screen.findViewById(R.id.bottom_tvResult));
        // The check made through the rebound holder is what the page sends, here h1.
        assertEquals("h1", nextStartedActivity().getStringExtra("screen_hotTag"));
    }

    /** Rows of the search results and of a category bound again for a project without picture, card or counts. */
    @Test
    public void reboundRowsShowNothingOfTheirLastProject() {
        MainActivity main = launch(MainActivity.class);
        View search = openSearch(main);
        search(search, "咖啡");
        RecyclerView results = search.findViewById(R.id.mXRecylcerView);
        waitFor("the results", () -> results.getAdapter().getItemCount() == 4);
        // Both the search results and the category list pass false to the shared check, while the
        // collection page passes true.
        assertRowForgetsItsLastProject(results, results.getAdapter(), false);

        // The category page is opened directly with k1, and its three rows get the same rebinding
        // check.
        FindDetailListActivity category = launch(new Intent(RuntimeEnvironment.getApplication(), FindDetailListActivity.class)
                .putExtra(FindDetailListActivity.TITLE_FIG, "网红咖啡与烘焙").putExtra(FindDetailListActivity.ID_FIG, "k1")
                .putExtra(FindDetailListActivity.TYPE_FIG, "TanDian"));
        RecyclerView projects = category.findViewById(R.id.mXRecylcerView);
        waitFor("the projects", () -> projects.getAdapter().getItemCount() == 3);
        assertRowForgetsItsLastProject(projects, projects.getAdapter(), false);
    }

    @Test
    public void theFilterPageTurnsWithItsWheelOpen() {
        // The controller is kept so that recreate() can rebuild the activity as a configuration
        // change would.
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        waitFor("the places", () -> text(controller.get().findViewById(R.id.screen_spnPlace)).equals("全部"));
        tap(controller.get().findViewById(R.id.screen_spnPlace));
        shownDialog(controller.get(), "mScreenWheelViewDialog");
        // After recreation, the wheel dialog must return under the same tag on the new activity,
        // both its buttons must still work, and it must end up removed.
        controller.recreate();
        DialogFragment wheel = shownDialog(controller.get(), "mScreenWheelViewDialog");
        tap(wheel.getDialog().findViewById(R.id.dialog_screen_wheelviewTvDetermine));
        tap(wheel.getDialog().findViewById(R.id.dialog_screen_wheelviewTvCancel));
        waitFor("the wheel closed", () -> !wheel.isAdded());
    }

    @Test
    public void theSearchPageAloneShowsHotWordsAndHistory() {
        SearchResultActivity page = launch(SearchResultActivity.class);
        ViewGroup hot = page.findViewById(R.id.search_result_stg);
        // Opened alone, the page shows four hot words and no history block until a search is made.
        waitFor("the hot words", () -> hot.getChildCount() == 4);
        assertEquals(View.GONE, page.findViewById(R.id.search_result_ll_historical_record).getVisibility());
        // Tapping hot word 1 runs it as a 探店 search that finds one result.
        tap(hot.getChildAt(1));
        RecyclerView results = page.findViewById(R.id.mXRecylcerView);
        waitFor("the 探店 results", () -> results.getAdapter().getItemCount() == 1);
        assertEquals("排队两小时的牛油火锅", title(row(results, 0)));

        // Reset brings back the hot words and history, and the word tapped earlier is now the
        // first history row.
        tap(page.findViewById(R.id.search_result_tvReset));
        waitFor("the history", () -> page.findViewById(R.id.search_result_ll_historical_record).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_result_llSearchHotwordsLayout).getVisibility());
        RecyclerView history = page.findViewById(R.id.search_result_stg_historical_record);
        assertEquals("火锅", text(row(history, 0).findViewById(R.id.search_tv)));
        EditText box = page.findViewById(R.id.search_result_etSearchContent);
        box.setText("咖啡");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the 咖啡 results", () -> results.getAdapter().getItemCount() == 2);
        // History keeps both terms in the order they were searched, the earlier one first.
        assertEquals(Arrays.asList("火锅", "咖啡"), history(page));
    }

    /**
     * The tab is selected before the fragment's view is read. Index 2 is the fragment behind
     * rbo_filter.
     */
    private static View findTab(MainActivity main) {
        tap(main.findViewById(R.id.rbo_filter));
        return main.getFragmentByIndex(2).getView();
    }

    /** Taps the Find tab's search bar and returns the search that opens over the tab. */
    private static View openSearch(MainActivity main) {
        View root = findTab(main);
        tap(root.findViewById(R.id.find_rl_search));
        ViewGroup overlay = root.findViewById(R.id.fl_find);
        // The overlay counts as open only when it is visible and holds exactly one child, which is
        // the search view returned.
        waitFor("the search", () -> overlay.getVisibility() == View.VISIBLE && overlay.getChildCount() == 1);
        return overlay.getChildAt(0);
    }

    /** Types a text into the search box and presses the keyboard's search (Enter) key. */
    private static void search(View search, String text) {
        EditText box = search.findViewById(R.id.find_search_result_etSearchContent);
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Idling runs any work the Enter handler posted before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Releases the Enter key that search() pressed, as a keyboard sends key down then key up. */
    private static void release(View search) {
        EditText box = search.findViewById(R.id.find_search_result_etSearchContent);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a wheel of the filter page, turns it to a value (as Robolectric's NumberPicker lets a test do) and confirms. */
    private static void wheel(ScreenActivity screen, int label, String value) {
        tap(screen.findViewById(label));
        DialogFragment wheel = shownDialog(screen, "mScreenWheelViewDialog");
        View root = wheel.getDialog().getWindow().getDecorView();
        NumberPicker picker = root.findViewById(R.id.dialog_screen_wheelviewLvType);
        // The listener is called directly with the old and new indexes, as a scroll would. For
        // example, turning from index 0 to the label at index 2 calls it with (picker, 0, 2).
        int to = Arrays.asList(picker.getDisplayedValues()).indexOf(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), to);
        tap(root.findViewById(R.id.dialog_screen_wheelviewTvDetermine));
        // The label shows the chosen value as soon as the choice is confirmed, but the dialog's
        // removal has to be waited for.
        assertEquals(value, text(screen.findViewById(label)));
        waitFor("the wheel closed", () -> !wheel.isAdded());
    }

    /** The search history that the app keeps in SQLite. */
    private static List<String> history(Context context) {
        // Each read opens its own HistoryController and calls closeDB after the query.
        HistoryController db = new HistoryController(context);
        List<String> saved = db.query();
        db.closeDB();
        return saved;
    }

    private static CheckBox tag(RecyclerView tags, int position) {
        // item_lable_tvCb is the check box in each row that carries the tag's text and its check
        // state.
        return row(tags, position).findViewById(R.id.item_lable_tvCb);
    }
}
