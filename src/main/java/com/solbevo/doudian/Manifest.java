/*
 * Holds the app's custom permission names as string constants for other code to reference.
 */
package com.solbevo.doudian;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.solbevo.doudian.permission.C2D_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.solbevo.doudian.permission.MIPUSH_RECEIVE";
  }
}
