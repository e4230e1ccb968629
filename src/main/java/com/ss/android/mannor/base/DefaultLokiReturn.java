/*
 * ILokiReturn in which every success and failure callback has an empty body. Passing it where a
 * result handler is required therefore discards every outcome.
 */
package com.ss.android.mannor.base;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;

import org.json.JSONObject;

public final class DefaultLokiReturn implements ILokiReturn {
   @Override
   public void onFailed(int code, String msg) {
   }

   @Override
   public void onFailed(int code, String msg, Object data) {
   }

   @Override
   public void onRawSuccess(JSONObject data) {
   }

   @Override
   public void onSuccess(Object data) {
   }

   @Override
   public void onSuccess(Object data, int code, String msg) {
   }
}
