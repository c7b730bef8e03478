package com.fenvirix.culinary.journey.chef.kitchen.free;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvirix.culinary.journey.chef.kitchen.free";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.7";
}
