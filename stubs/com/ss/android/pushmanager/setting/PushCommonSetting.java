// Stand-in for the push SDK (not served): the device id the push server knows; none here, as no server registers the device.
package com.ss.android.pushmanager.setting;

import com.ss.android.common.applog.TeaAgent;

public final class PushCommonSetting {
    private static final PushCommonSetting INSTANCE = new PushCommonSetting();

    public static PushCommonSetting getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return TeaAgent.getServerDeviceId();
    }
}
