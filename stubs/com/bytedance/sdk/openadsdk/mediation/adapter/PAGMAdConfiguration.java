// Stand-in for the Pangle mediation SDK's adapter API (an ad service, not rebuilt): the base
// types that a network adapter implements and the callbacks it answers through.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import android.content.Context;
import android.os.Bundle;

/** One ad request as the mediation SDK hands it to an adapter. */
public class PAGMAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;
    private final Bundle mediationExtras;
    private final String bidResponse;
    /** -1 unset, 0 sound on, 1 muted. */
    private final int muteStatus;
    /** -1 unset, 0 not child directed, 1 child directed. */
    private final int childDirected;

    public PAGMAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras, String bidResponse, int muteStatus, int childDirected) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.bidResponse = bidResponse;
        this.muteStatus = muteStatus;
        this.childDirected = childDirected;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public int getMuteStatus() {
        return muteStatus;
    }

    public int getChildDirected() {
        return childDirected;
    }
}
