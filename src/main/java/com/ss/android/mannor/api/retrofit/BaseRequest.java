/*
 * Builds and sends a GET request to a path chosen by the subclass, then reports the outcome to the
 * caller and to an app log monitor. execute runs addDefaultParams and then beginRequest.
 * beginRequest asks subUrl for the path, joins it to the fixed prefix, appends the stored
 * parameters as query parameters, and hands the URL to the network listener from the global Mannor
 * config. The listener's response is first forwarded to the caller's callback and then summarised
 * as a mannor_monitor log entry.
 */
package com.ss.android.mannor.api.retrofit;

import android.net.Uri;

import com.ss.android.mannor.api.Mannor;
import com.ss.android.mannor.api.MannorConfig;
import com.ss.android.mannor.api.applog.MannorAppLogAbility;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest {
   private final String API_PREFIX_URL = "https://gateway.example";
   private final String BANNER_URL = "/api/ad/v1/recall_ads/banner/";
   private final Map<String, Object> requestParamsMap;
   private final IMannorNetworkListener.NetworkCallback callback;

   public BaseRequest(Map<String, ? extends Object> requestParamsMap, IMannorNetworkListener.NetworkCallback callback) {
      super();
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.requestParamsMap = (Map<String, Object>) requestParamsMap;
      this.callback = callback;
   }

   private final void addDefaultParams() {
   }

   /**
    * Appends each usable parameter through Uri.Builder, which percent-encodes keys and values. For
    * example, the map {a=1, ""=2, b=null} on a path ending in /x/ yields /x/?a=1. A null map
    * leaves the URL unchanged.
    */
   private final String buildRequestUrl(String url) {
      Uri.Builder builder = Uri.parse(url).buildUpon();
      Map<String, Object> params = this.requestParamsMap;
      if (params != null) {
         for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry != null) {
               CharSequence key = entry.getKey();
               // Skip entries with an empty key or a missing value.
               if (key != null && key.length() != 0 && entry.getValue() != null) {
                  builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
               }
            }
         }
      }

      String requestUrl = builder.build().toString();
      Intrinsics.checkNotNullExpressionValue(requestUrl, "builder.build().toString()");
      return requestUrl;
   }

   private final void beginRequest() {
      String subUrl = this.subUrl();
      // An empty or null path sends nothing, and the caller's callback is never called.
      if (subUrl == null || subUrl.length() == 0) {
         return;
      }

      String requestUrl = this.buildRequestUrl(this.API_PREFIX_URL + subUrl);
      // Without a config or a network listener the request is dropped silently, so the caller's
      // callback is never invoked.
      MannorConfig config = Mannor.INSTANCE.getConfig();
      if (config != null) {
         IMannorNetworkListener networkListener = config.getMannorNetworkListener();
         if (networkListener != null) {
            // This wrapper runs when the listener delivers a response. The response may be null,
            // and a null response is logged as a failure.
            networkListener.requestGet(requestUrl, (IMannorNetworkListener.NetworkCallback)(new IMannorNetworkListener.NetworkCallback() {
               @Override
               public void onResponse(MannorResponse mannorResponse) throws JSONException {
                  IMannorNetworkListener.NetworkCallback callback = BaseRequest.this.callback;
                  if (callback != null) {
                     callback.onResponse(mannorResponse);
                  }

                  int result;
                  // result is 1 only for a non-null response with a 2xx HTTP code; otherwise it is
                  // 0.
                  if (mannorResponse != null && mannorResponse.isSuccessful()) {
                     result = 1;
                  } else {
                     result = 0;
                  }

                  Pair[] pairs = new Pair[2];
                  pairs[0] = new Pair("result", result);
                  String errorMessage;
                  if (mannorResponse != null) {
                     errorMessage = mannorResponse.getErrorMessage();
                  } else {
                     errorMessage = null;
                  }

                  // A missing response or message is logged as an empty string, so the JSON always
                  // holds error_message.
                  if (errorMessage == null) {
                     errorMessage = "";
                  }

                  pairs[1] = new Pair("error_message", errorMessage);
                  Map logParams = (Map)MapsKt.mapOf(pairs);
                  JSONObject logData = new JSONObject(logParams);
                  // status is added after the map is converted, so the entry has three keys:
                  // result, error_message and status.
                  logData.put("status", "mannor_ability_request");
                  MannorAppLogAbility.sendLogV3("mannor_monitor", logData);
               }
            }));
         }
      }

   }

   /**
    * Each call issues a fresh request, so calling it twice sends the request twice.
    */
   public final void execute() {
      this.addDefaultParams();
      this.beginRequest();
   }

   public final String getBANNER_URL() {
      return this.BANNER_URL;
   }

   public abstract String subUrl();
}
