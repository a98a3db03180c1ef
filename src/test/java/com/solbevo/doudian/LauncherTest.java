/*
 * Finds the launcher activity the way a home screen does: a MAIN/LAUNCHER query limited to the
 * app's package, resolved by the package manager from the manifest. It starts that screen, prints
 * its visible texts, then starts whatever intent it fired next and asserts that a signed-out user
 * lands on LoginActivity.
 */
package com.solbevo.doudian;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.solbevo.doudian.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * Starts the app as the launcher does (the README's start command) and prints what each screen
 * that it reaches shows.
 */
public class LauncherTest extends AppTestSupport {

    @Test
    public void launcherOpensSplashThenLoginForANewUser() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // resolveActivity only names the component, so it is set on the intent to make the start
        // explicit.
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity screen = launch(main);
        show(screen);
        // The first screen's next started intent is launched by hand, since Robolectric does not
        // follow it.
        screen = launch(nextStartedActivity());
        show(screen);
        assertTrue(screen instanceof LoginActivity);
    }

    private static void show(Activity screen) {
        System.out.println("[screen] " + screen.getClass().getSimpleName() + ": "
                + visibleTexts(screen.getWindow().getDecorView()));
    }
}
