// Stand-in for the Pangle mediation SDK's adapter API (an ad service, not rebuilt): the base
// types that a network adapter implements and the callbacks it answers through.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import android.content.Context;
import android.os.Bundle;

public class PAGMInitConfiguration {
    private final Context context;
    private final Bundle serverParameters;

    public PAGMInitConfiguration(Context context, Bundle serverParameters) {
        this.context = context;
        this.serverParameters = serverParameters;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
