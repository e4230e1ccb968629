// Stand-in for the maker's analytics SDK (AppLog, not served): builds a TeaConfig.
package com.ss.android.common.applog;

import android.content.Context;

public final class TeaConfigBuilder {
    private final Context context;
    private final UrlConfig urlConfig;
    private final Object appInfo;
    private Object encryptConfig;

    private TeaConfigBuilder(Context context, UrlConfig urlConfig, Object appInfo) {
        this.context = context;
        this.urlConfig = urlConfig;
        this.appInfo = appInfo;
    }

    public static TeaConfigBuilder create(Context context, boolean autoStart, UrlConfig urlConfig, Object appInfo) {
        return new TeaConfigBuilder(context, urlConfig, appInfo);
    }

    public TeaConfigBuilder setEncryptConfig(Object value) {
        encryptConfig = value;
        return this;
    }

    public TeaConfig build() {
        return new TeaConfig(context, urlConfig, appInfo, encryptConfig);
    }
}
