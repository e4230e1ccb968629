/*
 * Banner request: supplies the banner path to BaseRequest, which adds the prefix and appends the
 * caller's parameters.
 */
package com.ss.android.mannor.api.retrofit;

import java.util.Map;

public final class BannerRequest extends BaseRequest {
   public BannerRequest(Map<String, ? extends Object> params, IMannorNetworkListener.NetworkCallback callback) {
      super(params, callback);
   }

   @Override
   public String subUrl() {
      return this.getBANNER_URL();
   }
}
