/*
 * Drives the profile screen and four dialog fragments under Robolectric against the test backend
 * in SERVER. Each test checks what the screen shows, the toasts it raises and what the backend
 * then stores. The avatar tests follow one chain: a tap on the head image opens the head dialog,
 * and its button starts a pick, permission or capture intent. The test answers that intent through
 * the shadow activity, then runs the crop activity from the intent the profile started and feeds
 * its result back, after which the upload fills the activity's avatarStr field. Shadow activities
 * keep a queue of started intents, so each getNextStartedActivity call takes the next one in
 * order. The main looper is idled after taps so posted work runs before the next assertion.
 */
package com.solbevo.doudian;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.kevin.crop.UCropActivity;
import com.solbevo.doudian.api.ApiConstants;
import com.solbevo.doudian.ui.activity.UpdateDatumActivity;
import com.solbevo.doudian.ui.fragment.dialogfragment.EditEmailDialogFragment;
import com.solbevo.doudian.ui.fragment.dialogfragment.NetworkStateDialogFragment;
import com.solbevo.doudian.ui.fragment.dialogfragment.WheelViewTimeDialogFragment;
import com.solbevo.doudian.utils.ConstantsUtils;
import com.solbevo.doudian.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile (UpdateDatumActivity, avatar via camera or gallery and crop) and the small dialogs. */
public class ProfileTest extends AppTestSupport {

    /**
     * Signs in and opens the screen. The screen counts as loaded only once its phone field shows
     * the number signed in with, so later reads of the name field see the backend's data rather
     * than an empty layout.
     */
    private static UpdateDatumActivity openProfile(String mobile) {
        signIn(mobile);
        UpdateDatumActivity profile = launch(UpdateDatumActivity.class);
        final TextView phone = profile.findViewById(R.id.update_datum_etPhone);
        waitFor("the profile", () -> mobile.equals(phone.getText().toString()));
        return profile;
    }

    /**
     * Sets the three editable fields and taps the save button. It only triggers the save, so
     * callers must wait for a toast or read the backend data afterwards.
     */
    private static void fill(Activity profile, String name, String email, String position) {
        ((EditText) profile.findViewById(R.id.update_datum_etName)).setText(name);
        ((EditText) profile.findViewById(R.id.update_datum_etEmail)).setText(email);
        ((EditText) profile.findViewById(R.id.update_datum_etPosi)).setText(position);
        // The save button shares the id bottom_tvResult with the dialogs' confirm buttons, so the
        // lookup must go through the right activity or dialog.
        click(profile, R.id.bottom_tvResult);
    }

    /** Taps a button of the avatar dialog. */
    private static void chooseInHeadDialog(Activity profile, int button) {
        // The tap adds a dialog fragment tagged head_dialog, and the lookup by that tag expects it
        // to be added by the time the click returns.
        click(profile, R.id.update_datum_ivHeadImage);
        DialogFragment dialog = (DialogFragment) profile.getFragmentManager().findFragmentByTag("head_dialog");
        // performClick returns true only when a click listener is attached, so this also fails
        // when the button exists but is not wired.
        assertTrue(dialog.getDialog().findViewById(button).performClick());
        // Idling runs whatever the click posted, such as starting the pick or the permission
        // request, before the caller reads the started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the crop screen that the profile started and hands its answer back. */
    private static void crop(Activity profile) {
        ShadowActivity shadow = shadowOf(profile);
        // Takes the crop request off the profile's queue of started intents, so any later read
        // sees the intent after this one.
        Intent request = shadow.getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), request.getComponent().getClassName());
        // The crop activity is built from the very intent the profile sent, extras included. setup
        // drives it through create, start and resume, and by then it must already have set
        // RESULT_OK.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // receiveResult matches the original request and calls the profile's onActivityResult with
        // the crop's code and data, which is the step that shows and uploads the avatar.
        shadow.receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /**
     * Writes a 40 by 30 PNG and always closes the stream, even when compress throws, so callers
     * hand the stream over and must not reuse it.
     */
    private static void writeImage(OutputStream out) throws IOException {
        try {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    @Test
    public void profileLoadsAndSavesNameEmailAndPosition() {
        UpdateDatumActivity profile = openProfile("13901801101");
        // The default nickname ends with the same four digits as the number signed in with. The
        // next test relies on it to show that refused saves left the record unchanged.
        assertEquals("斗店用户1101", ((EditText) profile.findViewById(R.id.update_datum_etName)).getText().toString());
        fill(profile, "王小店", "wang@doudian.cn", "店长");
        // The success toast only appears once the backend has answered, so the user info is read
        // after it and not before.
        waitFor("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String info = userInfo(ConstantsUtils.USER_ID).toString();
        // The whole user record is the failure message, so a mismatch shows what the backend
        // actually stored.
        assertTrue(info, info.contains("\"NickName\":\"王小店\"") && info.contains("\"Email\":\"wang@doudian.cn\"")
                && info.contains("\"Position\":\"店长\""));
    }

    @Test
    public void profileSaveRefusesEmptyNameInvalidEmailAndEmptyPosition() {
        UpdateDatumActivity profile = openProfile("13901801102");
        fill(profile, "", "wang@doudian.cn", "店长");
        // The toast is read right after the tap with no wait, so validation must happen
        // synchronously on the click.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // An email with no dot after the at sign is refused even though the other fields are
        // valid.
        fill(profile, "王小店", "wang@doudian", "店长");
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        // A position of a single space counts as empty, so length alone does not decide this
        // check.
        fill(profile, "王小店", "wang@doudian.cn", " ");
        assertEquals("职业不能为空", ShadowToast.getTextOfLatestToast());
        // The name still holds the default after three attempts, which shows that none of the
        // refused saves reached the backend.
        assertEquals("斗店用户1102", userInfo(ConstantsUtils.USER_ID).get("NickName").getAsString());
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndSaved() throws IOException {
        UpdateDatumActivity profile = openProfile("13901801103");
        // a cancelled pick starts no crop
        chooseInHeadDialog(profile, R.id.dialog_gallery_camera_album);
        // The album button must start an ACTION_PICK request, and this intent is also the key
        // receiveResult uses to route each answer back.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(profile).getNextStartedActivity());

        chooseInHeadDialog(profile, R.id.dialog_gallery_camera_album);
        pick = shadowOf(profile).getNextStartedActivity();
        // The image is written into the app's own files directory and handed over as a file URI
        // set as the result's data, as an ACTION_PICK answer carries it.
        File image = new File(profile.getFilesDir(), "gallery.png");
        writeImage(new FileOutputStream(image));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        crop(profile);
        // The cropped picture is shown before the upload has answered. avatarStr stays null until
        // a reply with a URL arrives, as the error test confirms.
        assertNotNull(((ImageView) profile.findViewById(R.id.update_datum_ivHeadImage)).getDrawable());
        // avatarStr is read by reflection by its field name, so renaming the field breaks this
        // test only at run time.
        waitFor("the upload", () -> ReflectionHelpers.getField(profile, "avatarStr") != null);
        String avatar = ReflectionHelpers.getField(profile, "avatarStr");
        // The URL must point at the test server's files path, which shows that the upload's answer
        // was taken over as the avatar.
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:" + SERVER.port() + "/files/"));

        fill(profile, "王小店", "wang@doudian.cn", "店长");
        // Saving after the upload sends avatarStr, so the stored record's Avatar must equal that
        // same URL.
        waitFor("the avatar on the server", () -> userInfo(ConstantsUtils.USER_ID).toString().contains("\"Avatar\":\"" + avatar + "\""));
    }

    @Test
    public void avatarUploadAnsweredWithAnErrorIsReportedAsAFailure() throws IOException {
        UpdateDatumActivity profile = openProfile("13901801105");
        // The real address is kept so the finally block can restore it. ApiConstants.UPLOAD is
        // static and would otherwise leak into every later test.
        String upload = ApiConstants.UPLOAD;
        // the upload address answers {"msg":"not found"}, a reply with no url in it
        ApiConstants.UPLOAD = "http://127.0.0.1:" + SERVER.port() + "/files/none";
        try {
            chooseInHeadDialog(profile, R.id.dialog_gallery_camera_album);
            Intent pick = shadowOf(profile).getNextStartedActivity();
            File image = new File(profile.getFilesDir(), "gallery.png");
            writeImage(new FileOutputStream(image));
            shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
            crop(profile);
            // A reply without a URL must end in the failure toast and must not set an avatar.
            waitFor("the upload's failure", () -> "头像修改失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiConstants.UPLOAD = upload;
        }
        // Checked after the restore: the failed upload must leave avatarStr null.
        assertNull(ReflectionHelpers.getField(profile, "avatarStr"));
    }

    @Test
    public void cameraAsksForItsPermissionThenItsPhotoIsCropped() throws IOException {
        UpdateDatumActivity profile = openProfile("13901801104");
        chooseInHeadDialog(profile, R.id.dialog_gallery_camera_camera);
        // The camera button must request a permission first. Its request code, 102, is handed back
        // unchanged below.
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        assertEquals(102, asked.requestCode);
        // the system's permission dialog, not the camera, comes first
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(profile).getNextStartedActivity().getAction());

        // Granting on the application shadow makes later permission checks pass.
        // onRequestPermissionsResult is then called as the system would call it, with the same
        // code and permissions.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.onRequestPermissionsResult(102, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = shadowOf(profile).getNextStartedActivity();
        // The capture intent appears only after the grant, queued behind the permission request
        // already taken.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera app writes its photo where EXTRA_OUTPUT points
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written through the content resolver to the URI the profile chose. The
        // result intent can therefore be null, and the profile must find the photo at its own
        // output URI.
        writeImage(profile.getContentResolver().openOutputStream(output));
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);
        crop(profile);
        waitFor("the upload", () -> ReflectionHelpers.getField(profile, "avatarStr") != null);
    }

    // ---- small dialogs ----

    /** The fragment that EditEmailDialogFragment reports to. */
    public static class EmailTarget extends Fragment {
        /**
         * Records each result as requestCode:resultCode, so a test compares the whole list as one
         * string.
         */
        final List<String> results = new ArrayList<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results.add(requestCode + ":" + resultCode);
        }
    }

    private static Dialog showEmailDialog(Activity host, EmailTarget target, String email) {
        // commitNow adds the target at once, so it is already attached when it is set as the
        // dialog's target with request code 1.
        host.getFragmentManager().beginTransaction().add(target, "target").commitNow();
        EditEmailDialogFragment dialog = EditEmailDialogFragment.newInstance();
        dialog.setTargetFragment(target, 1);
        // show commits asynchronously, so the dialog and its views exist only after the main
        // looper idles.
        dialog.show(host.getFragmentManager(), "edit_email");
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = dialog.getDialog().findViewById(R.id.dialog_edit_emailEtEmail);
        field.setText(email);
        return dialog.getDialog();
    }

    @Test
    public void emailDialogStoresAValidEmail() {
        // A plain Activity hosts the dialog, so the test needs no app screen or backend.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EmailTarget target = new EmailTarget();
        Dialog dialog = showEmailDialog(host, target, "li@doudian.cn");
        // The confirm tap both stores the email and closes the dialog, once the looper has run.
        assertTrue(dialog.findViewById(R.id.bottom_tvResult).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("li@doudian.cn", SPUtils.getInstance(host).getString("EMAIL", ""));
        assertEquals("li@doudian.cn", ConstantsUtils.USER_EMAIL);
        // Exactly one result, request code 1 with RESULT_OK, reached the target.
        assertEquals("[1:" + Activity.RESULT_OK + "]", target.results.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emailDialogRefusesAnInvalidEmailEvenOnBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EmailTarget target = new EmailTarget();
        Dialog dialog = showEmailDialog(host, target, "li@");
        // The tap with an invalid email still returns true: the listener runs but only raises the
        // toast.
        assertTrue(dialog.findViewById(R.id.bottom_tvResult).performClick());
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        // Back is sent as a key down only. The dialog stays open and nothing is stored, so an
        // invalid email cannot be dismissed this way either.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("", SPUtils.getInstance(host).getString("EMAIL", ""));
        assertTrue(target.results.isEmpty());
    }

    @Test
    public void networkStateDialogHandsBackCancelOrContinue() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> answers = new ArrayList<>();
        // A zero entry means no button: in that round the dialog is closed with Back instead, and
        // the expected list shows Back answering as cancel.
        int[] buttons = {R.id.dialog_network_stateTvCancel, R.id.dialog_network_stateTvContinue, 0};
        for (int button : buttons) {
            NetworkStateDialogFragment fragment = NetworkStateDialogFragment.newInstance();
            fragment.show(host.getFragmentManager(), "network_state_dialog");
            // The listener is set after show but before the looper idles, which means before the
            // show transaction has run.
            fragment.setNetworkStateInterface(new NetworkStateDialogFragment.NetworkStateInterface() {
                @Override
                public void onCancel() {
                    answers.add("cancel");
                }

                @Override
                public void onContinue() {
                    answers.add("continue");
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = fragment.getDialog();
            if (button != 0) {
                dialog.findViewById(button).performClick();
            } else {
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Every path, either button or Back, must close the dialog before the next round shows
            // a new fragment under the same tag.
            assertFalse(dialog.isShowing());
        }
        // Order matters: one answer per round, in the order of the buttons array.
        assertEquals("[cancel, continue, cancel]", answers.toString());
    }

    @Test
    public void wheelViewTimeDialogHandsBackTheChosenMonth() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> answers = new ArrayList<>();
        WheelViewTimeDialogFragment fragment = WheelViewTimeDialogFragment.newInstance();
        fragment.show(host.getFragmentManager(), "wheelviewtime_dialogfragment");
        fragment.setWheelViewTimeInterface(new WheelViewTimeDialogFragment.WheelViewTimeInterface() {
            @Override
            public void getDataStr(String dataStr) {
                answers.add(dataStr);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = fragment.getDialog();
        // Turning the month wheel to index 2 makes the determine button hand back "3".
        turn((NumberPicker) dialog.findViewById(R.id.dialog_wheelview_timeLvMonth), 2);
        tap(dialog.findViewById(R.id.dialog_wheelview_timeTvDetermine));
        assertEquals("[3]", answers.toString());
    }

    @Test
    public void wheelViewTimeDialogOutlivesATurnOfItsScreen() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        WheelViewTimeDialogFragment.newInstance().show(controller.get().getFragmentManager(), "wheelviewtime_dialogfragment");
        // The dialog must be showing before the recreate, so the fragment manager has a fragment
        // to restore.
        shownDialog(controller.get(), "wheelviewtime_dialogfragment");
        controller.recreate();
        // The restored fragment is looked up in the new activity, because the old activity has
        // been destroyed.
        DialogFragment wheel = shownDialog(controller.get(), "wheelviewtime_dialogfragment");
        // No WheelViewTimeInterface is ever set in this test, so determine must work without one,
        // and cancel must still close the restored dialog.
        tap(wheel.getDialog().findViewById(R.id.dialog_wheelview_timeTvDetermine));
        tap(wheel.getDialog().findViewById(R.id.dialog_wheelview_timeTvCancel));
        // isAdded turning false means the fragment manager has removed the fragment.
        waitFor("the wheel closed", () -> !wheel.isAdded());
    }

    /** Turns a wheel to an index as a fling that comes to rest there would. */
    private static void turn(NumberPicker wheel, int index) {
        int old = wheel.getValue();
        // setValue does not notify the OnValueChangeListener, so the listener the dialog set is
        // called by hand with the old and new values.
        wheel.setValue(index);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
    }
}
