// Stand-in for the maker's base runtime SDK (not served): holds the hooks the host sets.
package com.bytedance.ies.android.base.runtime;

import com.bytedance.ies.android.base.runtime.depend.IAppLogDepend;

public final class BaseRuntime {
    public static final BaseRuntime INSTANCE = new BaseRuntime();
    private IAppLogDepend applogDepend;

    private BaseRuntime() {
    }

    public IAppLogDepend getApplogDepend() {
        return applogDepend;
    }

    public void setApplogDepend(IAppLogDepend applogDepend) {
        this.applogDepend = applogDepend;
    }
}
