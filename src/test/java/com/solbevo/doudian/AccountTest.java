/*
 * Robolectric tests that drive account screens through their views against the test server from
 * AppTestSupport. They then check toasts, started intents, activity results and the server's user
 * record. Each test signs in with its own phone number so the accounts do not collide.
 * Asynchronous steps are awaited with waitFor, while checks made straight after a tap rely on
 * validation that runs before any request.
 */
package com.solbevo.doudian;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevo.doudian.ui.activity.BindingPhoneActiviy;
import com.solbevo.doudian.ui.activity.InvitationCodeActivity;
import com.solbevo.doudian.ui.activity.RegisterSuccessActivity;
import com.solbevo.doudian.ui.activity.SingInOneActivity;
import com.solbevo.doudian.ui.activity.SingInTwoActivity;
import com.solbevo.doudian.ui.activity.UpdateDatumActivity;
import com.solbevo.doudian.ui.fragment.RegisterTwoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Account steps after sign-in: binding a mobile, the invitation code and the registration tags. */
public class AccountTest extends AppTestSupport {

    @Test
    public void mobileBoundFromTheProfileIsHandedBack() {
        String token = signIn("13901000501");
        UpdateDatumActivity datum = launch(UpdateDatumActivity.class);
        tap(datum.findViewById(R.id.update_datum_etPhone));
        // The profile screen starts the binding screen, and this Intent is reused below to deliver
        // the result back.
        Intent forResult = nextStartedActivity();
        BindingPhoneActiviy bind = launch(forResult);
        ((EditText) bind.findViewById(R.id.binding_phone_EtPhone)).setText("13901000502");
        tap(bind.findViewById(R.id.binding_phone_TvGetVerificationCode));
        // Tapping only requests the code, so the test polls the server until one exists and then
        // types it.
        waitFor("the code to be sent", () -> SERVER.smsCode("13901000502") != null);
        ((EditText) bind.findViewById(R.id.binding_phone_EtVerificationCode)).setText(SERVER.smsCode("13901000502"));
        tap(bind.findViewById(R.id.binding_phone_TvSave));
        // The binding screen finishes itself once the bind succeeds.
        waitFor("the bind to finish", bind::isFinishing);

        ShadowActivity shadow = shadowOf(bind);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Robolectric does not return activity results by itself, so the result is handed to the
        // profile screen by hand.
        shadowOf(datum).receiveResult(forResult, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("13901000502", text(datum.findViewById(R.id.update_datum_etPhone)));
        // The server's user record must show the new mobile too, not just the screen.
        assertEquals("13901000502", userInfo(token).get("Mobile").getAsString());
    }

    @Test
    public void wrongCodeOrInvalidMobileDoesNotBind() {
        signIn("13901000503");
        BindingPhoneActiviy bind = launch(BindingPhoneActiviy.class);
        EditText phone = bind.findViewById(R.id.binding_phone_EtPhone);
        // Ten digits: this is refused with a toast before any request, so no waiting is needed.
        phone.setText("1390100050");
        tap(bind.findViewById(R.id.binding_phone_TvGetVerificationCode));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        phone.setText("13901000504");
        tap(bind.findViewById(R.id.binding_phone_TvGetVerificationCode));
        waitFor("the code to be sent", () -> SERVER.smsCode("13901000504") != null);
        String code = SERVER.smsCode("13901000504");
        ((EditText) bind.findViewById(R.id.binding_phone_EtVerificationCode)).setText(code.equals("000000") ? "111111" : "000000");
        tap(bind.findViewById(R.id.binding_phone_TvSave));
        final View error = bind.findViewById(R.id.binding_phone_TvCodeError);
        waitFor("the code error", () -> error.getVisibility() == View.VISIBLE);
        // A wrong code keeps the screen open.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void weChatUserBindsAMobileInRegisterTwo() {
        // Signs in through the OAuth endpoint instead of with a phone number.
        String token = storeToken(post("/capi/oAuth", "oAuthKey=izx_doudian_weixin&code=acct-wx-1"));

        // Launched with the phone and isBindinFrem extras; the code request needs no tap here, as
        // the next wait shows.
        RegisterTwoFragment two = launch(new Intent(RuntimeEnvironment.getApplication(), RegisterTwoFragment.class)
                .putExtra("phone", "13901000505").putExtra("isBindinFrem", true));
        waitFor("the code to be sent", () -> SERVER.smsCode("13901000505") != null);
        ((EditText) two.findViewById(R.id.register_two_icvCode)).setText(SERVER.smsCode("13901000505"));
        tap(two.findViewById(R.id.register_two_tvLogin));
        // Success moves on to RegisterSuccessActivity and stores the mobile on the server.
        assertEquals(RegisterSuccessActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("13901000505", userInfo(token).get("Mobile").getAsString());
    }

    @Test
    public void invitationCodeBringsTheRewardFromAppInit() {
        // The first account only supplies a real invite code for the second account to enter.
        String inviterCode = userInfo(signIn("13901000601")).get("UserInviteCode").getAsString();
        signIn("13901000602");
        InvitationCodeActivity invite = launch(InvitationCodeActivity.class);
        ((EditText) invite.findViewById(R.id.invitation_code_etCode)).setText(inviterCode);
        tap(invite.findViewById(R.id.invitation_code_tvNext));
        Intent next = nextStartedActivity();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // success_type tells the success screen that it follows an invitation code.
        assertEquals(RegisterSuccessActivity.CODESUCCESS, next.getIntExtra("success_type", 0));

        RegisterSuccessActivity success = launch(next);
        final TextView reward = success.findViewById(R.id.register_success_TvInvitation_code_text);
        // The reward text is filled in asynchronously, so the test waits for it.
        waitFor("the reward", () -> reward.getText().toString().equals("获得系统赠送您的20斗点鼓励金"));
    }

    @Test
    public void emptyOrUnknownInvitationCodeIsRefused() {
        signIn("13901000603");
        InvitationCodeActivity invite = launch(InvitationCodeActivity.class);
        // An empty code is refused at once, before any request.
        tap(invite.findViewById(R.id.invitation_code_tvNext));
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) invite.findViewById(R.id.invitation_code_etCode)).setText("NOSUCHCODE");
        tap(invite.findViewById(R.id.invitation_code_tvNext));
        // An unknown code is refused only after the server answers, hence the wait.
        waitFor("the refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started on refusal.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tickedTagsTakeBothRegistrationStepsToRegisterSuccess() {
        signIn("13901000701");
        SingInOneActivity one = launch(SingInOneActivity.class);
        // Each registration step needs at least one ticked tag before bottom_tvResult moves on.
        tickFirstTag(one, R.id.sign_in_oneRvXuqiu);
        tap(one.findViewById(R.id.bottom_tvResult));
        Intent step2 = nextStartedActivity();
        assertEquals(SingInTwoActivity.class.getName(), step2.getComponent().getClassName());

        SingInTwoActivity two = launch(step2);
        tickFirstTag(two, R.id.sign_in_oneRvChengjiu);
        tap(two.findViewById(R.id.bottom_tvResult));
        Intent done = nextStartedActivity();
        // After both steps, success_type tells the success screen that it follows registration.
        assertEquals(RegisterSuccessActivity.REGISTERSUCCESS, done.getIntExtra("success_type", 0));
    }

    @Test
    public void noTickedTagIsRefused() {
        signIn("13901000702");
        SingInOneActivity one = launch(SingInOneActivity.class);
        final RecyclerView tags = one.findViewById(R.id.sign_in_oneRvXuqiu);
        // Waiting for the list first makes the refusal about the empty selection, not about a list
        // that is still loading.
        waitFor("the tags", () -> tags.getAdapter() != null);
        tap(one.findViewById(R.id.bottom_tvResult));
        assertEquals("至少选择一个成就", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void tickFirstTag(Activity screen, int listId) {
        final RecyclerView tags = screen.findViewById(listId);
        waitFor("the tags", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() > 0);
        // The list is measured and laid out by hand so its first item has a view holder to tap.
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 1080, 1920);
        tap(tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_lable_tvCb));
    }
}
