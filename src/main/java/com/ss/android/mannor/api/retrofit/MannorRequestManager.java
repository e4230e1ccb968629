package com.ss.android.mannor.api.retrofit;

import e0.w.c.k;

import java.util.Map;

public final class MannorRequestManager {
   public static final MannorRequestManager INSTANCE = new MannorRequestManager();

   private MannorRequestManager() {
   }

   /**
    * Both arguments must be non-null; each call builds a new request object and sends the request
    * at once.
    */
   public final void requestBanner(Map<String, ? extends Object> requestParamsMap, IMannorNetworkListener.NetworkCallback callback) {
      k.g(requestParamsMap, "requestParamsMap");
      k.g(callback, "callback");
      (new BannerRequest(requestParamsMap, callback)).execute();
   }
}
