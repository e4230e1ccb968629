// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.adapter.config;

import android.content.Context;

import com.bytedance.msdk.api.v2.PAGPrivacyConfig;

import java.util.Map;

/** Starts one ad network's SDK for the mediation SDK. */
public abstract class TTBaseAdapterConfiguration {
    private volatile boolean initedSuccess;

    public boolean isInitedSuccess() {
        return initedSuccess;
    }

    public void setInitedSuccess(boolean initedSuccess) {
        this.initedSuccess = initedSuccess;
    }

    public abstract void setPrivacyConfig(PAGPrivacyConfig privacyConfig);

    public abstract void initAdn(Context context, Map<String, Object> serverData, IGMInitAdnResult initResult);

    public abstract String getBiddingToken(Context context, Map<String, Object> serverData);

    public abstract String getAdNetworkName();

    public abstract String getAdapterVersion();

    public abstract String getNetworkSdkVersion();

    public abstract String getGroMoreSdkVersion();
}
