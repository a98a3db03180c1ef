/*
 * Drives app start-up under Robolectric against the test backend. Each test stores a signed-in
 * user, launches SplashActivity and checks which screen it starts next, or that it starts none. A
 * stored user with a mobile goes to MainActivity, and so does one whose profile request fails or
 * comes back without its status. A WeChat account with no mobile is sent to the bind screen
 * instead. The last test pauses frames and delays every network answer by 300 ms, so it can press
 * back at three distinct points of the splash flow.
 */
package com.solbevo.doudian;

import android.animation.Animator;
import android.content.Intent;
import android.os.Looper;

import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.SplashActivity;
import com.solbevo.doudian.ui.fragment.RegisterOneFragment;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * App start: MyApp's set-up, then SplashActivity's route for a stored user. The route for
 * no stored user (→ LoginActivity) is LauncherTest's; leaving the splash screen stops its route.
 */
public class StartTest extends AppTestSupport {

    @Test
    public void storedUserWithAMobileGoesFromSplashToMain() {
        assertNotNull("MyApp registers the WeChat api", MyApp.api);
        signIn("13902500011");
        launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedWeChatUserWithoutAMobileIsAskedToBindOne() {
        // The backend's oAuth login creates an account with no mobile, so its getUserInfo reports
        // PersonInfoCompleteStatus doudian 0. Storing that token makes it the stored user without
        // going through SMS sign-in.
        storeToken(post("/capi/oAuth", "oAuthKey=izx_doudian_weixin&code=start-wx-1"));

        launch(SplashActivity.class);
        Intent next = nextStartedActivity();
        assertEquals(RegisterOneFragment.class.getName(), next.getComponent().getClassName());
        // The intent the splash screen started is launched itself, so the assertion checks the
        // screen it really opens rather than a fresh one.
        RegisterOneFragment bind = launch(next);
        assertEquals("绑定手机号", text(bind.findViewById(R.id.register_one_tvPhoneText)));
    }

    @Test
    public void storedUserGoesOnToMainWhenTheProfileFailsOrLacksItsStatus() {
        signIn("13902500012");
        OkHttpClient client = httpClient();
        // the server answers the profile request with an error
        Interceptor serverError = chain -> {
            // The real answer is fetched first, and only the profile request has its status
            // rewritten to 500; every other request passes through unchanged.
            Response answer = chain.proceed(chain.request());
            return chain.request().urlString().contains("getUserInfo") ? answer.newBuilder().code(500).build() : answer;
        };
        // The two faults are tried in turn on the same signed-in user, each during its own launch
        // of the splash screen.
        for (Interceptor reply : new Interceptor[]{serverError, PROFILE_WITHOUT_STATUS}) {
            client.interceptors().add(reply);
            try {
                launch(SplashActivity.class);
                assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
            } finally {
                // Removing the interceptor in finally means a failed assertion cannot leave it on
                // the client for the next fault or for later tests.
                client.interceptors().remove(reply);
            }
        }
    }

    @Test
    public void leavingTheSplashScreenOpensNoScreen() {
        // frames, and so the main looper behind a layout pass, run only as the clock goes on: the
        // zoom lasts its 2 s
        ShadowChoreographer.setPaused(true);
        OkHttpClient client = httpClient();
        // a slow network: each answer comes 300 ms late
        Interceptor slow = chain -> {
            try {
                // Sleeping on the requesting thread delays every reply, which widens the windows
                // in which the loop below presses back.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return chain.proceed(chain.request());
        };
        client.interceptors().add(slow);
        try {
            signIn("13902500013");
            // back before app-init answers, during the zoom, and while the profile is on its way
            for (int step = 0; step < 3; step++) {
                // setup() takes the activity through create, start, resume and visible, so the
                // splash flow begins at once.
                ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
                // Steps 1 and 2 wait until the zoom animator field is set; step 0 presses back
                // straight away, before app-init has answered. Replies are collected and the clock
                // moves in 20 ms slices, because with frames paused nothing on the main looper
                // runs otherwise.
                while (step > 0 && ReflectionHelpers.getField(splash.get(), "animatorSet") == null) {
                    waitForReplies();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                }
                // For step 0 the field may still be null; the short-circuit on step == 2 below
                // means it is never dereferenced then.
                Animator zoom = ReflectionHelpers.getField(splash.get(), "animatorSet");
                // Step 2 lets the 2 s zoom run to its end in 100 ms slices, so that back is
                // pressed while the profile request is on its way.
                while (step == 2 && zoom.isRunning()) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                splash.get().onBackPressed();
                // After back, the activity is taken through the rest of its lifecycle. Outstanding
                // replies and 3 s of clock then give any late answer or delayed navigation the
                // chance to start a screen.
                splash.pause().stop().destroy();
                waitForReplies();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                // The step number in the message tells which of the three back points let a screen
                // through.
                assertNull("step " + step, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
        } finally {
            client.interceptors().remove(slow);
        }
    }
}
