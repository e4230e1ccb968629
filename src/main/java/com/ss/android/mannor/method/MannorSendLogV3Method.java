/*
 * Bridge method mannor.sendLogV3, which forwards an analytics event name and its JSON params to
 * the app-log dependency registered in BaseRuntime.
 */
package com.ss.android.mannor.method;

import android.text.TextUtils;

import com.bytedance.ies.android.base.runtime.BaseRuntime;
import com.bytedance.ies.android.base.runtime.depend.IAppLogDepend;
import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;

import org.json.JSONObject;

public final class MannorSendLogV3Method extends MannorBase4HostBridgeMethod {
    public static final String NAME = "mannor.sendLogV3";
    public static final Companion Companion = new Companion();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        super.handle(component, params, iReturn);
        String eventName = params.optString("eventName");
        JSONObject eventParams = params.optJSONObject("params");
        // Both fields are required: TextUtils.isEmpty rejects a missing or empty eventName, and
        // params that are missing or not an object also fail with code 0.
        if (TextUtils.isEmpty(eventName) || eventParams == null) {
            iReturn.onFailed(0, "eventName is null or params is null");
            return;
        }
        IAppLogDepend applogDepend = BaseRuntime.INSTANCE.getApplogDepend();
        if (applogDepend != null) {
            applogDepend.onEventV3Json(eventName, eventParams);
        }
        // Reported as success even when no app-log dependency is registered and nothing was
        // logged.
        iReturn.onSuccess("success");
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
