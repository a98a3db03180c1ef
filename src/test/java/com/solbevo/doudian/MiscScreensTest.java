/*
 * Covers two unrelated parts: TestActivity's FlowLayout tag cloud, and SignatureUtils.getSign.
 * getSign is observed only through its log lines, which are collected from ShadowLog entries whose
 * tag starts with SignatureUtils. install registers a fake PackageInfo with the shadow package
 * manager, so a package can be given any signatures or none.
 */
package com.solbevo.doudian;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.solbevo.doudian.utils.LogUtils;
import com.solbevo.doudian.utils.SignatureUtils;
import com.solbevo.doudian.widget.FlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** TestActivity's tag cloud and SignatureUtils' certificate check. */
public class MiscScreensTest extends AppTestSupport {

    @Test
    public void testActivityShowsItsTagsAndToastsTheTappedOne() {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = new Intent().setClassName(app.getPackageName(), TestActivity.class.getName());
        // The activity has to be declared in the manifest, or the launch below could not resolve
        // it.
        assertNotNull("registered in the manifest", app.getPackageManager().resolveActivity(start, 0));
        TestActivity screen = launch(start);
        FlowLayout flow = screen.findViewById(R.id.mFlowLayout);
        // Nine tags are added as children of the FlowLayout.
        assertEquals(9, flow.getChildCount());
        assertTrue(visibleTexts(flow).startsWith("气质大手笔制作 | 日系工业风 | 日本小店  | 甜品屋"));
        // Child 3 is the fourth tag, 甜品屋, and tapping it toasts that same text.
        tap(flow.getChildAt(3));
        assertEquals("甜品屋", ShadowToast.getTextOfLatestToast());
    }

    private static void install(String name, Signature... signatures) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.signatures = signatures;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static List<String> signatureLogs() {
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A prefix match keeps only lines from SignatureUtils and drops the log lines of every
            // other tag.
            if (item.tag.startsWith("SignatureUtils")) {
                logged.add(item.msg);
            }
        }
        return logged;
    }

    @Test
    public void signatureUtilsLogsTheMd5OfTheSigningCertificate() {
        // MyApp switches logging off (LogUtils.logInit(false)); a debug build switches it on
        LogUtils.logInit(true);
        install("com.example.signed", new Signature("doudian-test-cert".getBytes(StandardCharsets.UTF_8)));
        SignatureUtils.getInstance().getSign(RuntimeEnvironment.getApplication(), "com.example.signed");
        // Exactly one line is logged, the digest of the certificate bytes given to install;
        // toString of the list adds the brackets.
        assertEquals("[d796b23422b07d59bb8cee611ec217be]", signatureLogs().toString());
    }

    @Test
    public void signatureUtilsLogsNothingForAnUnknownOrUnsignedPackage() {
        LogUtils.logInit(true);
        // Three cases must log nothing: a package installed with no signatures, a name never
        // installed, and an empty name.
        install("com.example.unsigned");
        SignatureUtils.getInstance().getSign(RuntimeEnvironment.getApplication(), "com.example.unsigned");
        SignatureUtils.getInstance().getSign(RuntimeEnvironment.getApplication(), "com.example.missing");
        SignatureUtils.getInstance().getSign(RuntimeEnvironment.getApplication(), "");
        assertTrue(signatureLogs().isEmpty());
    }
}
