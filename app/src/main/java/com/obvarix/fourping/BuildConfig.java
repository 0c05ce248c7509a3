package com.obvarix.fourping;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.obvarix.fourpingac";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.7";
  public static final String API_BASE_URL = "https://api.example/app";
  public static final String WEB_URL = "https://web.example:8083/login";
}
