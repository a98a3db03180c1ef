/*
 * Worker thread for a: it constructs a.a_2 over dexPath and optimizedDir, then calls a.access$6500
 * on owner. Last, it sets update_done to true in the ACCS_SDK preferences, with owner.d as the
 * Context.
 */
package com.taobao.accs.d;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.accs.utl.ALog;

/**
 * Optimizes the downloaded dex in the background, then marks the update as done.
 */
final class DexOptThread extends Thread
{
  final a owner;
  final String dexPath;
  final String optimizedDir;

  DexOptThread(a owner, String dexPath, String optimizedDir)
  {
    this.owner = owner;
    this.dexPath = dexPath;
    this.optimizedDir = optimizedDir;
  }

  @Override
  public final void run()
  {
    new a.a_2(this.dexPath, this.optimizedDir, null, a.class.getClassLoader());
    ALog.d("ACCSClassLoader", "dexOpt done");
    a.access$6500(this.owner);
    // These steps run in order on this thread, so update_done is written only after the
    // constructor and the owner call return without throwing. apply then saves it asynchronously.
    SharedPreferences.Editor editor = this.owner.d.getSharedPreferences("ACCS_SDK", Context.MODE_PRIVATE).edit();
    editor.putBoolean("update_done", true);
    editor.apply();
  }
}
