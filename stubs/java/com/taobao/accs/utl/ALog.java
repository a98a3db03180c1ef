// Stand-in for the ACCS (Alibaba push channel) logger com.taobao.accs.utl.ALog (not served by the registries here).
package com.taobao.accs.utl;

import android.util.Log;

/**
 * Logs to the Android log.
 */
public class ALog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
