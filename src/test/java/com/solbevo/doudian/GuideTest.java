/*
 * Drives MainActivity through its three first-run guide overlays in one session, then checks that
 * none of them returns after a simulated restart. The current guide is whatever fragment sits in
 * the mainGuideLayout container. Tapping its images advances it or closes it, and a closed guide
 * leaves the overlay GONE and its SPUtils flag false. The steps must run in this order: the first
 * guide finishes only after its intent comes back through onNewIntent, and the tab guides appear
 * only when their tabs are opened.
 */
package com.solbevo.doudian;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.fragment.GuideFindOne;
import com.solbevo.doudian.ui.fragment.GuidePromptOne;
import com.solbevo.doudian.ui.fragment.GuidePromptThree;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first-run guide overlays of MainActivity: each shows once and stores its flag, which MyApp
 * reads back at the next start.
 */
public class GuideTest extends AppTestSupport {

    @Test
    public void guidesShowOnceAndStoreTheirFlags() {
        signIn("13901600801");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View overlay = main.findViewById(R.id.mainGuideLayout);
        // A signed-in user's first start shows the first guide straight away.
        assertTrue(guide(main) instanceof GuidePromptOne);

        click(main, R.id.iv_guide_one);
        click(main, R.id.iv_guide_one_1);
        // GuidePromptOne1 brings MainActivity back with mainCode 200: the system hands it to onNewIntent
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        controller.newIntent(back);
        // After the mainCode 200 round trip the pager stands on page 1, where the second guide
        // step is tapped.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mainNoScrollViewPager)).getCurrentItem());
        click(main, R.id.iv_guide_two);
        assertEquals(View.GONE, overlay.getVisibility());

        click(main, R.id.rbo_my);
        assertTrue(guide(main) instanceof GuidePromptThree);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(main, R.id.iv_guide_three);
        assertEquals(View.GONE, overlay.getVisibility());

        click(main, R.id.rbo_filter);
        assertTrue(guide(main) instanceof GuideFindOne);
        click(main, R.id.iv_guide_find_one);
        click(main, R.id.iv_guide_find_two);
        assertEquals(View.GONE, overlay.getVisibility());

        SPUtils sp = SPUtils.getInstance(main);
        // The default passed is true, so reading false proves the flag was written, not merely
        // absent.
        assertFalse(sp.getBoolean("isFirstGuidu1", true));
        assertFalse(sp.getBoolean("isFirstGuidu2", true));
        assertFalse(sp.getBoolean("isFirstGuiduFind", true));

        // a new start of the app reads the stored flags: no guide shows again
        ConstantsUtils.isFirstGuidu1 = ConstantsUtils.isFirstGuidu2 = ConstantsUtils.isFirstGuiduFind = true;
        // The statics were reset to true just before, so any false value they hold now can only
        // come from storage; without the reset, this session's in-memory values would let the
        // check pass even if nothing had been saved.
        RuntimeEnvironment.getApplication().onCreate();
        controller.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(again, R.id.rbo_my);
        click(again, R.id.rbo_filter);
        // Null after visiting both tabs means neither tab attached a guide fragment to the
        // container.
        assertNull(guide(again));
    }

    /**
     * Returns the fragment now in the guide container, or null when it is empty.
     */
    private static Object guide(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainGuideLayout);
    }
}
