// Stand-in for the ad SDK's monitor-log plug-in point (an ad service, not rebuilt): the host app
// implements it so the SDK's monitor events reach the host's monitor log.
package com.bytedance.sdk.ttadn.pixel.spi;

import android.content.Context;

import java.util.Map;

public interface IAdMonitorLogProvider {
    void monitorLog(Context context, Map<String, Object> params);
}
