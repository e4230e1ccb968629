/*
 * Singleton entry point that creates a BannerRequest on each call and executes it at once, passing
 * the parameters and callback through unchanged.
 */
package com.ss.android.mannor.api.retrofit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MannorRequestManager {
   public static final MannorRequestManager INSTANCE = new MannorRequestManager();

   private MannorRequestManager() {
   }

   /**
    * Null arguments throw before any request is built.
    */
   public final void requestBanner(Map<String, ? extends Object> requestParamsMap, IMannorNetworkListener.NetworkCallback callback) {
      Intrinsics.checkNotNullParameter(requestParamsMap, "requestParamsMap");
      Intrinsics.checkNotNullParameter(callback, "callback");
      (new BannerRequest(requestParamsMap, callback)).execute();
   }
}
