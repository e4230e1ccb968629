package com.brivovel.adapter;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String ADAPTER_VERSION = "12.5.0.11";
  public static final String LIBRARY_PACKAGE_NAME = "com.brivovel.adapter";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
