// Stand-in for the Pangle mediation SDK's adapter API (an ad service, not rebuilt): the base
// types that a network adapter implements and the callbacks it answers through.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** What every loaded ad of an adapter tells the mediation SDK. */
public abstract class PAGMBaseAd {
    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY, AD_IS_EXPIRED
    }

    private double cpm;
    private String subAdnName;
    private JSONObject adnEventExtra;

    public AdIsReadyStatus isReadyStatus() {
        return AdIsReadyStatus.AD_IS_READY;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    public void setSubAdnName(String subAdnName) {
        this.subAdnName = subAdnName;
    }

    public String getSubAdnName() {
        return subAdnName;
    }

    public void setAdnEventExtra(JSONObject adnEventExtra) {
        this.adnEventExtra = adnEventExtra;
    }

    public JSONObject getAdnEventExtra() {
        return adnEventExtra;
    }

    public void onDestroy() {
    }
}
