package com.bytedance.sdk.openadsdk.mediation.adapter.vungle_old;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String ADAPTER_VERSION = "6.12.1.10";
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.sdk.openadsdk.mediation.adapter.vungle_old";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
