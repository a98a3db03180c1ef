/*
 * Checks how opened push notifications are routed. Each delivery broadcasts MessageReceiver.ACTION
 * to the app's own package with type opened and a JSON extraMap, then idles the main looper so the
 * receiver runs. The test then takes the next activity the application started. The Type field
 * picks the screen and Content supplies its one argument, while maps the receiver cannot read must
 * start nothing.
 */
package com.solbevo.doudian;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.solbevo.doudian.ui.activity.BBusinessCardActivity;
import com.solbevo.doudian.ui.activity.FindDetailListActivity;
import com.solbevo.doudian.ui.activity.InfoTheShopDetailActivity;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.ScoutActivity;
import com.solbevo.doudian.ui.activity.ServiceAgreementActivity;
import com.solbevo.doudian.ui.activity.StationPushActivity;
import com.solbevo.doudian.ui.activity.StrictSelectionDetailActivity;
import com.solbevo.doudian.utils.ConstantsUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: MyApp registers the device, and an opened notification's extraMap Type 1 to 10 leads
 * MyMessageReceiver to the screen it names; a notification it cannot read opens nothing.
 */
public class PushTest extends AppTestSupport {

    @Test
    public void openedNotificationsLeadToTheScreensTheirTypeNames() {
        // A non-null device id shows that the push service was registered when the application
        // started.
        assertNotNull(PushServiceFactory.getCloudPushService().getDeviceId());
        // Types 2 and 1 both open MainActivity and are told apart by mainCode 200 and 201. The -1
        // default marks a missing extra.
        assertEquals(200, open("{\"Type\":\"2\"}", MainActivity.class).getIntExtra("mainCode", -1));
        assertEquals(201, open("{\"Type\":\"1\"}", MainActivity.class).getIntExtra("mainCode", -1));

        // For types 3 to 9, Content travels as the one extra the screen reads; both project
        // screens use the key prjectId.
        assertEquals("p1", open("{\"Type\":\"3\",\"Content\":\"p1\"}", InfoTheShopDetailActivity.class).getStringExtra("prjectId"));
        assertEquals("p5", open("{\"Type\":\"4\",\"Content\":\"p5\"}", StrictSelectionDetailActivity.class).getStringExtra("prjectId"));
        assertEquals("c1", open("{\"Type\":\"5\",\"Content\":\"c1\"}", ScoutActivity.class).getStringExtra("nameCardInfoId"));
        assertEquals("c2", open("{\"Type\":\"6\",\"Content\":\"c2\"}", BBusinessCardActivity.class).getStringExtra("nameCardInfoId"));
        assertEquals("http://127.0.0.1/agreement", open("{\"Type\":\"7\",\"Content\":\"http://127.0.0.1/agreement\"}",
                ServiceAgreementActivity.class).getStringExtra("loadUrl"));
        // Types 8 and 9 open the same list screen and differ only in TYPE_FIG, set to TANDIAN_TEXT
        // or YANXUAN_TEXT.
        Intent album = open("{\"Type\":\"8\",\"Content\":\"a1\"}", FindDetailListActivity.class);
        assertEquals("a1", album.getStringExtra(FindDetailListActivity.ID_FIG));
        assertEquals(ConstantsUtils.TANDIAN_TEXT, album.getStringExtra(FindDetailListActivity.TYPE_FIG));
        album = open("{\"Type\":\"9\",\"Content\":\"a2\"}", FindDetailListActivity.class);
        assertEquals("a2", album.getStringExtra(FindDetailListActivity.ID_FIG));
        assertEquals(ConstantsUtils.YANXUAN_TEXT, album.getStringExtra(FindDetailListActivity.TYPE_FIG));
        // Type 10 needs no Content, so only the started screen's class is checked.
        open("{\"Type\":\"10\"}", StationPushActivity.class);
    }

    @Test
    public void unreadableNotificationsOpenNothing() {
        // The cases are a type that needs Content but lacks it, a type past 10, a map without
        // Type, and text that is not JSON.
        for (String extraMap : new String[]{"{\"Type\":\"3\"}", "{\"Type\":\"11\",\"Content\":\"x\"}", "{\"Content\":\"x\"}", "not json"}) {
            deliver(extraMap);
            // extraMap is the failure message, so the case that did start a screen is named.
            assertNull(extraMap, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** Delivers an opened notification as the push service would and returns the screen it starts. */
    private static Intent open(String extraMap, Class<?> screen) {
        deliver(extraMap);
        // getNextStartedActivity takes the intent off the queue, so each call sees only this
        // delivery's start as long as every earlier start was read.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(extraMap, started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static void deliver(String extraMap) {
        // setPackage keeps the broadcast to this app's receivers. Title and summary are fixed, and
        // only extraMap varies.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.ACTION)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("type", "opened").putExtra("title", "斗点").putExtra("summary", "新消息")
                .putExtra("extraMap", extraMap));
        // Broadcasts are delivered on the main looper, so idling runs the receiver before the
        // caller looks for a started screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
