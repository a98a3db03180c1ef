package com.solbevo.doudian;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.solbevo.doudian";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "toutiao5";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.2";
}
