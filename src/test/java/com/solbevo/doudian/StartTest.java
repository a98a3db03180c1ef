package com.solbevo.doudian;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.solbevo.doudian.ui.activity.MainActivity;
import com.solbevo.doudian.ui.activity.SplashActivity;
import com.solbevo.doudian.ui.fragment.RegisterOneFragment;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * App start (job 1): MyApp's set-up, then SplashActivity's route for a stored user. The route for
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
        String reply = post("/capi/oAuth", "oAuthKey=izx_doudian_weixin&code=start-wx-1");
        String token = new JsonParser().parse(reply).getAsJsonObject().get("result").getAsString();
        ConstantsUtils.USER_ID = token;
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).putString("USER_ID", token);

        launch(SplashActivity.class);
        Intent next = nextStartedActivity();
        assertEquals(RegisterOneFragment.class.getName(), next.getComponent().getClassName());
        RegisterOneFragment bind = launch(next);
        assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.register_one_tvPhoneText)).getText().toString());
    }
}
