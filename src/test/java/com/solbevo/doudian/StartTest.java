package com.solbevo.doudian;

import android.content.Intent;

import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.SplashActivity;
import com.solbevo.doudian.ui.fragment.RegisterOneFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * App start: MyApp's set-up, then SplashActivity's route for a stored user. The route for
 * no stored user (→ LoginActivity) is LauncherTest's.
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
        storeToken(post("/capi/oAuth", "oAuthKey=izx_doudian_weixin&code=start-wx-1"));

        launch(SplashActivity.class);
        Intent next = nextStartedActivity();
        assertEquals(RegisterOneFragment.class.getName(), next.getComponent().getClassName());
        RegisterOneFragment bind = launch(next);
        assertEquals("绑定手机号", text(bind.findViewById(R.id.register_one_tvPhoneText)));
    }
}
