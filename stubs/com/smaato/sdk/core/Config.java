// Stand-in for the Smaato ad SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.smaato.sdk.core;

import com.smaato.sdk.core.log.LogLevel;

public final class Config {
    private final boolean httpsOnly;
    private final boolean loggingEnabled;
    private final LogLevel logLevel;

    private Config(ConfigBuilder builder) {
        this.httpsOnly = builder.httpsOnly;
        this.loggingEnabled = builder.loggingEnabled;
        this.logLevel = builder.logLevel;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    public static final class ConfigBuilder {
        private boolean httpsOnly;
        private boolean loggingEnabled;
        private LogLevel logLevel = LogLevel.INFO;

        public ConfigBuilder setHttpsOnly(boolean httpsOnly) {
            this.httpsOnly = httpsOnly;
            return this;
        }

        public ConfigBuilder enableLogging(boolean enabled) {
            this.loggingEnabled = enabled;
            return this;
        }

        public ConfigBuilder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
