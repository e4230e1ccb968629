/*
 * Forwards a V3 event name and its JSON parameters to the app-log dependency that BaseRuntime
 * holds.
 */
package com.ss.android.mannor.api.applog;

import com.bytedance.ies.android.base.runtime.BaseRuntime;
import com.bytedance.ies.android.base.runtime.depend.IAppLogDepend;

import org.json.JSONObject;

public final class MannorAppLogAbility {
    public static final MannorAppLogAbility INSTANCE = new MannorAppLogAbility();

    private MannorAppLogAbility() {
    }

    public static final void sendLogV3(String str, JSONObject params) {
        IAppLogDepend applogDepend;
        // Skips the send when the event name is null or no app-log dependency is registered; null
        // params are still passed on.
        if (!(str == null || (applogDepend = BaseRuntime.INSTANCE.getApplogDepend()) == null)) {
            applogDepend.onEventV3Json(str, params);
        }
    }
}
