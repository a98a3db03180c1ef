// Stand-in for the ACCS (Alibaba push channel) class com.taobao.accs.d.a, which com.taobao.accs.d.DexOptThread
// uses (the ACCS SDK is not served by the registries here): its class-loader holder, with the members DexOptThread reads.
package com.taobao.accs.d;

import android.content.Context;

import dalvik.system.DexClassLoader;

/**
 * Holds the Context whose "ACCS_SDK" preferences record a finished dex update ({@link DexOptThread}).
 */
public class a {
    final Context d;

    public a(Context context) {
        d = context;
    }

    /** Called by DexOptThread once the dex is optimized; nothing else waits on it here. */
    static void access$6500(a owner) {
    }

    /** Loads (and so optimizes) a downloaded dex into the optimized directory. */
    static class a_2 extends DexClassLoader {
        a_2(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
            super(dexPath, optimizedDirectory, librarySearchPath, parent);
        }
    }
}
