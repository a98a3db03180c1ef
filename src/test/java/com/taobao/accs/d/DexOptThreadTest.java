/*
 * Builds a zip holding one classes.dex entry in the app's files dir, runs DexOptThread on it with
 * a private dexopt output dir, and checks that the ACCS_SDK preferences then hold update_done =
 * true.
 */
package com.taobao.accs.d;

import android.content.Context;

import com.solbevo.doudian.AppTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Dex update: DexOptThread optimizes a downloaded dex and then records update_done.
 */
public class DexOptThreadTest extends AppTestSupport {

    @Test
    public void optimizesTheDownloadedDexAndStoresUpdateDone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dex = new File(context.getFilesDir(), "update.jar");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(dex))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            // Only the eight-byte dex magic header is written; the test needs no real classes
            // inside.
            zip.write("dex\n035\0".getBytes("US-ASCII"));
        }
        File optimized = context.getDir("dexopt", Context.MODE_PRIVATE);
        // The flag is checked false first, so a later true can only come from the thread.
        assertFalse(context.getSharedPreferences("ACCS_SDK", 0).getBoolean("update_done", false));

        DexOptThread thread = new DexOptThread(new a(context), dex.getPath(), optimized.getPath());
        thread.start();
        // join waits at most 15 s; a thread still running then leaves the flag unset, and the
        // assertion below fails.
        thread.join(15000);

        assertTrue(context.getSharedPreferences("ACCS_SDK", 0).getBoolean("update_done", false));
    }
}
