/*
 * Exercises system settings, About and the service agreement, reached the way a user would: each
 * screen is started by the one before it, and the next started intent is then launched.
 * Image-cache size and clearing are checked against a file placed in Glide's photo cache
 * directory. Logout must end the session on the server, clear the stored user id and email, and
 * finish both settings and MainActivity, while an offline logout changes nothing. Rating without
 * an app store and an agreement launched without a URL cover the failure paths.
 */
package com.solbevo.doudian;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solbevo.doudian.ui.activity.AboutActivity;
import com.solbevo.doudian.ui.activity.LoginActivity;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.ServiceAgreementActivity;
import com.solbevo.doudian.ui.activity.SystemSettingsActivity;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System settings (cache, About, logout) and the agreement page, opened from the My tab. */
public class SettingsTest extends AppTestSupport {

    /** Opens the settings from MainActivity's My tab, as the app does. */
    private static SystemSettingsActivity openSettings() {
        MainActivity main = openMyTab();
        // Clicking the settings entry only records a started intent; launching that intent creates
        // the settings screen.
        click(main, R.id.my_tvSystem_settings);
        return launch(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void settingsShowAndClearTheImageCacheAndOpenAbout() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        File cache = Glide.getPhotoCacheDir(app);
        // a large (sparse) file, so that the images other screens cached do not change the rounded size
        try (RandomAccessFile out = new RandomAccessFile(new File(cache, "cached.0"), "rw")) {
            // 500,000,000 bytes are shown as "500 MB".
            out.setLength(500000000L);
        }
        SystemSettingsActivity settings = openSettings();
        TextView label = settings.findViewById(R.id.system_settings_tvClearCache);
        assertEquals("清除缓存(500 MB)", label.getText().toString());

        click(settings, R.id.system_settings_rlClearCache);
        // The label changes as soon as the row is clicked, while the file itself is removed later,
        // so its deletion is waited for.
        assertEquals("已清除", label.getText().toString());
        waitFor("the disk cache to be cleared", () -> !new File(cache, "cached.0").exists());

        click(settings, R.id.system_settings_tvAbout);
        AboutActivity about = launch(shadowOf(settings).getNextStartedActivity());
        assertEquals("版本号：1.2", text(about.findViewById(R.id.about_tvVersionCode)));
        click(about, R.id.about_tvGghp);
        // Rating opens the store page of the app's own package through a market URI.
        assertEquals("market://details?id=com.solbevo.doudian", shadowOf(about).getNextStartedActivity().getDataString());

        click(about, R.id.about_tvFwxy);
        ServiceAgreementActivity agreement = launch(shadowOf(about).getNextStartedActivity());
        WebView web = agreement.findViewById(R.id.service_agreementWv);
        assertEquals("http://www.vendor.example/dd_privac.html", shadowOf(web).getLastLoadedUrl());
        // JavaScript must be enabled for the loaded agreement page.
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void rateWithoutAnAppStoreToastsAndAgreementWithoutUrlCloses() {
        // With activity checking on, starting an intent that no activity resolves fails, which is
        // what makes the app show its no-app-store toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AboutActivity about = launch(AboutActivity.class);
        click(about, R.id.about_tvGghp);
        assertEquals("未安装应用市场", ShadowToast.getTextOfLatestToast());

        ServiceAgreementActivity agreement = launch(ServiceAgreementActivity.class);
        // Launched without an address, the agreement screen finishes itself at once.
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        String token = signIn("13902200901");
        // An email is stored so that logout can be shown to clear it as well.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).putString("EMAIL", "a@b.cn");
        SystemSettingsActivity settings = openSettings();
        click(settings, R.id.bottom_tvResult);
        Intent login = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The static MainActivity.mainActivity is finished as well, so back does not return to the
        // signed-in tabs.
        assertTrue(MainActivity.mainActivity.isFinishing());
        assertEquals("", ConstantsUtils.USER_ID);
        assertEquals("", SPUtils.getInstance(settings).getString("USER_ID", "x"));
        assertEquals("", SPUtils.getInstance(settings).getString("EMAIL", "x"));
        // The server now treats the old token as not signed in.
        assertTrue(post("/capi/getUserInfo", "tokenKey=" + token).contains("未登录"));
    }

    @Test
    public void logoutOfflineKeepsTheUser() {
        String token = signIn("13902200902");
        SystemSettingsActivity settings = openSettings();
        // With the network down, the logout request fails, so no screen starts and the user id
        // stays the token.
        offline();
        click(settings, R.id.bottom_tvResult);
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
        assertEquals(token, ConstantsUtils.USER_ID);
    }
}
