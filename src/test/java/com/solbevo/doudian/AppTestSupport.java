package com.solbevo.doudian;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.SPUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in, started once per test JVM on a free
 * port of 127.0.0.1 and named to the app by the doudian.server property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static final BackendServer SERVER = startServer();

    private static BackendServer startServer() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("doudian.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    /**
     * Signs a user in through the backend as RegisterTwoFragment does (SMS code, smsLogin) and
     * stores the token where the app keeps it; returns the token.
     */
    public static String signIn(String mobile) {
        post("/capi/sendSmsCodeOnly", "mobile=" + mobile);
        String reply = post("/capi/smsLogin", "mobile=" + mobile + "&smsCode=" + SERVER.smsCode(mobile));
        String token = new com.google.gson.JsonParser().parse(reply).getAsJsonObject().get("result").getAsString();
        ConstantsUtils.USER_ID = token;
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).putString("USER_ID", token);
        return token;
    }

    /** Posts a form to the backend stand-in and returns the reply body. */
    public static String post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + SERVER.port() + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return body.hasNext() ? body.next() : "";
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; the app's requests answer on OkHttp's threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity that the app starts and returns its intent. */
    public static Intent nextStartedActivity() {
        final Intent[] started = new Intent[1];
        waitFor("a started activity", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        return started[0];
    }

    /** Creates, starts and resumes the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The texts that the visible TextViews of a view tree show, joined by " | ". */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
