// Stand-in for the maker's analytics SDK (AppLog, not served): the setup TeaAgent.init takes.
package com.ss.android.common.applog;

import android.content.Context;

public final class TeaConfig {
    public final Context context;
    public final UrlConfig urlConfig;
    public final Object appInfo;
    public final Object encryptConfig;

    TeaConfig(Context context, UrlConfig urlConfig, Object appInfo, Object encryptConfig) {
        this.context = context;
        this.urlConfig = urlConfig;
        this.appInfo = appInfo;
        this.encryptConfig = encryptConfig;
    }
}
