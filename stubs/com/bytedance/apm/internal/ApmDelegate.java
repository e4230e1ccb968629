// Stand-in for the performance monitor SDK (APM, not served): the monitor's one instance (g_2.a),
// its init flag (h_3), started flag (i_3) and start config (d_3); it records nothing.
package com.bytedance.apm.internal;

import android.app.Application;

import core.platform.apm.config.ApmInitConfig;
import core.platform.apm.config.ApmStartConfig;

public final class ApmDelegate {
    public volatile boolean h_3;
    public volatile boolean i_3;
    public volatile ApmStartConfig d_3;

    private ApmDelegate() {
    }

    public static final class g_2 {
        public static final ApmDelegate a = new ApmDelegate();

        private g_2() {
        }
    }

    public void c(Application application, ApmInitConfig config) {
        h_3 = true;
    }
}
