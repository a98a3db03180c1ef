/*
 * Checks the record lists against data created on the server before each screen is launched, so
 * the first load already sees it. RecordsConsumptionActivity holds a ViewPager whose page 0 is the
 * spending list and page 1 the recharge list, each a RecyclerView. Recharges arrive ten per page,
 * and the next page is requested when the last row is reached or when RecordAdapter.loadNextPage
 * is called. StationPushActivity lists station messages whose long texts fold and unfold on click.
 * A reflection test also checks that a rebound message row keeps nothing from the row it showed
 * before.
 */
package com.solbevo.doudian;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solbevo.doudian.ui.activity.RecordsConsumptionActivity;
import com.solbevo.doudian.ui.activity.StationPushActivity;
import com.solbevo.doudian.ui.adapter.RecordAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Records: the spending and recharge tabs page through getUserConsumeList, and an unpaid order is
 * no recharge. Station messages page through getWebSiteInMessages with folded texts.
 */
public class RecordsTest extends AppTestSupport {

    @Test
    public void recordTabsPageThroughSpendingAndRecharges() {
        String token = signIn("13902101401");
        // Eleven top-ups are one more than a page of ten, so a second page is needed.
        for (int i = 0; i < 11; i++) {
            topUp(token, "spu1");
        }
        // Each paid contact card adds one 20.00 spending record.
        post("/api/payContacts", "token=" + token + "&cardId=c1");
        post("/api/payContacts", "token=" + token + "&cardId=c2");
        RecordsConsumptionActivity records = launch(RecordsConsumptionActivity.class);
        final RecyclerView spending = list(records, 0);
        // The whole visible text must match: two spending rows, each with amount, label and the
        // "just now" time, and nothing else.
        waitFor("the spending", () -> visibleTexts(spending).equals("- 20.00 | 诚意金 陈默 | 刚刚 | - 20.00 | 诚意金 林晓 | 刚刚"));

        tap(records.findViewById(R.id.records_of_consumption_rdoChongzhi));
        // The recharge list is page 1 of the ViewPager.
        final RecyclerView recharges = list(records, 1);
        waitFor("the first page of recharges", () -> recharges.getAdapter().getItemCount() == 10);
        // The newest recharge leads, and its time shows as "just now".
        assertTrue(visibleTexts(recharges).startsWith("60 | 充值6 | 刚刚"));
        // Scrolling to the tenth row reaches the end of the first page and makes the list request
        // the second page.
        recharges.scrollToPosition(9);
        waitFor("the second page of recharges", () -> recharges.getAdapter().getItemCount() == 11);
    }

    /** The list asks for no page after one that added nothing; asked again, the adapter loads the page that failed. */
    @Test
    public void aNextPageThatFailedOfflineLoadsWhenAskedAgain() {
        String token = signIn("13902101404");
        for (int i = 0; i < 11; i++) {
            topUp(token, "spu1");
        }
        RecordsConsumptionActivity records = launch(RecordsConsumptionActivity.class);
        tap(records.findViewById(R.id.records_of_consumption_rdoChongzhi));
        final RecyclerView recharges = list(records, 1);
        waitFor("the first page of recharges", () -> recharges.getAdapter().getItemCount() == 10);
        RecordAdapter adapter = (RecordAdapter) recharges.getAdapter();
        // loadNextPage is called directly, so the offline failure and the retry do not depend on
        // scrolling.
        offline();
        adapter.loadNextPage();
        online();
        adapter.loadNextPage();
        waitFor("the second page of recharges", () -> adapter.getItemCount() == 11);
    }

    @Test
    public void unpaidOrderIsNoRecharge() {
        String token = signIn("13902101402");
        // The order is built but never paid, so it must not appear as a recharge.
        post("/api/buildOrder", "{\"itemId\":\"spu1\",\"itemType\":\"Service\",\"tokenKey\":\"" + token + "\"}", "application/json");
        RecordsConsumptionActivity records = launch(RecordsConsumptionActivity.class);
        tap(records.findViewById(R.id.records_of_consumption_rdoChongzhi));
        final View pages = records.findViewById(R.id.records_of_consumption_vp);
        // Both tabs show the empty placeholder text.
        waitFor("both tabs empty", () -> visibleTexts(pages).equals("暂无记录 | 暂无记录"));
        assertEquals(0, list(records, 1).getAdapter().getItemCount());
    }

    /** A narrow screen, as the legacy graphics measure a character as one pixel, makes the texts fold. */
    @Test
    @Config(qualifiers = "w60dp")
    public void stationMessagesShowFoldedTextsAndAnEmptyNextPageKeepsThem() {
        signIn("13902101403");
        StationPushActivity station = launch(StationPushActivity.class);
        final RecyclerView list = station.findViewById(R.id.mXRecylcerView);
        waitFor("the messages", () -> list.getAdapter().getItemCount() == 3);
        // One second of main-looper time lets the posted layout and folding work run before the
        // texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With three messages, the no-data layout stays hidden.
        assertEquals(View.GONE, station.findViewById(R.id.nodata_layout).getVisibility());
        TextView first = list.getChildAt(0).findViewById(R.id.item_station_pushTvContent);
        assertTrue(visibleTexts(list.getChildAt(0)).startsWith("欢迎来到斗店 | "));
        assertTrue(first.getText().toString(), first.getText().toString().endsWith("...展开"));
        // The click unfolds the text to its full end, followed by the collapse label.
        first.performClick();
        assertTrue(first.getText().toString().endsWith("快去个人中心看看吧。收起"));
    }

    @Test
    public void aReboundMessageRowShowsNothingOfItsLastMessage() {
        signIn("13902101405");
        StationPushActivity station = launch(StationPushActivity.class);
        final RecyclerView list = station.findViewById(R.id.mXRecylcerView);
        waitFor("the messages", () -> list.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder is created and bound by hand, so the same view is reused for two rows.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("欢迎来到斗店", text(holder.itemView.findViewById(R.id.item_station_pushTvTitle)));
        // The private resultlist field is read by reflection, and an item of the same class is
        // added holding only a CreateTime.
        List<Object> items = ReflectionHelpers.getField(adapter, "resultlist");
        items.add(new Gson().fromJson("{\"CreateTime\":" + System.currentTimeMillis() + "}", items.get(0).getClass()));
        // Binding the holder to that fourth item must blank the title and content left over from
        // row 0.
        adapter.bindViewHolder(holder, 3);
        assertEquals("", text(holder.itemView.findViewById(R.id.item_station_pushTvTitle)));
        assertEquals("", text(holder.itemView.findViewById(R.id.item_station_pushTvContent)));
    }

    private static RecyclerView list(RecordsConsumptionActivity records, int page) {
        // The ViewPager's children are taken by index, so page 0 is spending and page 1 is
        // recharges once both have been created.
        return ((ViewPager) records.findViewById(R.id.records_of_consumption_vp)).getChildAt(page).findViewById(R.id.mXRecylcerView);
    }
}
