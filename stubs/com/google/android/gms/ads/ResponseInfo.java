// Stand-in for the Google Mobile Ads SDK (AdMob; an ad service, not rebuilt): loads nothing,
// answers no fill unless a test sets adstandin.AdStandIn.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String responseId, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public String getResponseId() {
        return responseId;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
