/*
 * Answers the "mannor.getAppInfo" bridge call by asking the host's IGetAppInfo provider for app
 * info, passing the call's params. It always reports raw success and sends an empty JSON object
 * when the factory, the provider or its result is null. The second handle gives the same lookup as
 * a direct return value, without super.handle or a reply object.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.IGetAppInfo;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;

import org.json.JSONObject;

public final class MannorGetAppInfoMethod extends MannorBase4HostBridgeMethod {

    public static final MannorGetAppInfoMethod.Companion Companion = new MannorGetAppInfoMethod.Companion();
    public static final String NAME = "mannor.getAppInfo";

    @Override
    public String getName() {
        return "mannor.getAppInfo";
    }

    @Override
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        super.handle(component, params, iReturn);
        MannorContextProviderFactory contextProviderFactory = this.getContextProviderFactory();
        if (contextProviderFactory != null) {
            IGetAppInfo appInfoProvider = contextProviderFactory.provideInstance(IGetAppInfo.class);
            if (appInfoProvider != null) {
                JSONObject appInfo = appInfoProvider.getAppInfo(params);
                if (appInfo != null) {
                    iReturn.onRawSuccess(appInfo);
                    return;
                }
            }
        }

        // The empty-object fallback means callers never receive a failure from this method.
        iReturn.onRawSuccess(new JSONObject());
    }

    /**
     * Skips super.handle and reads whatever provider factory this instance already has, such as
     * one set through setContextData.
     */
    public final JSONObject handle(JSONObject params) {
        MannorContextProviderFactory contextProviderFactory = this.getContextProviderFactory();
        if (contextProviderFactory != null) {
            IGetAppInfo appInfoProvider = contextProviderFactory.provideInstance(IGetAppInfo.class);
            if (appInfoProvider != null) {
                JSONObject appInfo = appInfoProvider.getAppInfo(params);
                if (appInfo != null) {
                    return appInfo;
                }
            }
        }

        return new JSONObject();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
