package org.vv.brainTwister;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "org.vv.brainTwister";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mi";
  public static final int VERSION_CODE = 140;
  public static final String VERSION_NAME = "4.12";
  public static final int DELAY_HOURS = 30;
  public static final String RELEASE_TIME = "2021-04-12 17:41:01";
}
