/*
 * Answers the "mannor.getAdInfo" bridge call with a JSON summary of the ad held in the context
 * holder. The summary includes the creative and group ids, the ad type, the log extra, the
 * download and app fields, and the click-track URLs parsed from a JSON string with Gson. It
 * reports raw success with code 1 only when the ad id is present and non-zero. Otherwise it
 * reports failure code 0 with whatever fields were filled, which is an empty object when there is
 * no ad data.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.google.gson.Gson;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor_data.model.AdData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MannorGetAdInfoBridgeMethod extends MannorBase4HostBridgeMethod {

    public static final MannorGetAdInfoBridgeMethod.Companion Companion = new MannorGetAdInfoBridgeMethod.Companion();
    public static final String NAME = "mannor.getAdInfo";

    @Override
    public String getName() {
        return "mannor.getAdInfo";
    }

    @Override
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        try {
            super.handle(component, params, iReturn);
            MannorContextProviderFactory contextProviderFactory = this.getContextProviderFactory();
            // Without a factory the holder stays null, which makes adData null and leads to the
            // failure reply.
            MannorContextHolder holder = null;
            if (contextProviderFactory != null) {
                holder = contextProviderFactory.provideInstance(MannorContextHolder.class);
            }

            AdData adData;
            if (holder != null) {
                adData = holder.getAdData();
            } else {
                adData = null;
            }

            JSONObject adInfo = new JSONObject();
            boolean found = false;
            if (adData != null) {
                adInfo.put("cid", adData.getCreativeId());
                // The group id is sent as a string, not a number.
                adInfo.put("group_id", String.valueOf(adData.getGroupId()));
                adInfo.put("ad_type", adData.getSystemOrigin());
                // The holder is non-null here because adData was read from it.
                adInfo.put("log_extra", holder.getLogExtra());
                adInfo.put("download_url", adData.getDownloadUrl());
                adInfo.put("package_name", adData.getPackageName());
                adInfo.put("app_name", adData.getAppName());
                JSONArray trackUrlList;
                try {
                    // The click-track field is a JSON string that is decoded into UrlModel, and
                    // only its URL list is kept.
                    UrlModel urlModel = new Gson().fromJson(adData.getClickTrackUrlList(), UrlModel.class);
                    List urlList;
                    if (urlModel != null) {
                        urlList = urlModel.getUrlList();
                    } else {
                        urlList = null;
                    }

                    trackUrlList = new JSONArray(urlList);
                } catch (Throwable e) {
                    // A click track list that cannot be parsed is reported as missing.
                    trackUrlList = null;
                }

                // With org.json, putting a null value removes the key, so track_url_list is absent
                // when parsing failed.
                adInfo.put("track_url_list", trackUrlList);
                Long adId = adData.getAdId();
                if (adId != null) {
                    // An ad id of 0 counts as not found. For example, adId 0 with every other
                    // field set still ends in onFailed(0, ...) with those fields in the data.
                    if (adId != 0L) {
                        found = true;
                    }
                }
            }

            if (found) {
                // The code field is added only on success.
                adInfo.put("code", 1);
                iReturn.onRawSuccess(adInfo);
            } else {
                iReturn.onFailed(0, "cannot find raw_ad_data in host", adInfo);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
