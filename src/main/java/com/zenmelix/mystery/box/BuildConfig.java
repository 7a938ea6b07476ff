package com.zenmelix.mystery.box;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenmelix.mystery.box";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.25_dev";
  public static final int VERSION_CODE = 25;
}
