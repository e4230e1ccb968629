// Stand-in for the performance monitor SDK (APM, not served): what the monitor's init takes.
package core.platform.apm.config;

import core.platform.apm.trace.LaunchTraceConfig;

public final class ApmInitConfig {
    public final Builder builder;

    public ApmInitConfig(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        public int logLevel;
        public boolean anrCheck;
        public long anrInterval;
        public boolean enableThemeCollection;
        public LaunchTraceConfig launchTraceConfig;

        public Builder(Object extra) {
        }
    }
}
