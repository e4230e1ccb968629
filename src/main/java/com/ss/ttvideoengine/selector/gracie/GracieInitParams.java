/*
 * Supplies initialization parameters fixed at zero: track type, probe interval and start time.
 */
package com.ss.ttvideoengine.selector.gracie;

import com.bytedance.vcloud.abrmodule.IInitParams;

public class GracieInitParams implements IInitParams {
    public int getTrackType() {
        return 0;
    }

    public float getProbeInterval() {
        return 0;
    }

    @Override
    public long getStartTime() {
        return 0;
    }
}
