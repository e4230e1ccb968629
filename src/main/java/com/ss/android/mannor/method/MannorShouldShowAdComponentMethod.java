/*
 * Bridge method mannor.shouldShowAdComponent, which asks the host's IShouldShowAdComponent
 * service, looked up from the context provider factory, whether the calling component should be
 * shown, and replies with a JSON object holding a boolean under value.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.IShouldShowAdComponent;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ComponentUtils;

import org.json.JSONObject;

public final class MannorShouldShowAdComponentMethod extends MannorBase4HostBridgeMethod {
    public static final String NAME = "mannor.shouldShowAdComponent";
    public static final Companion Companion = new Companion();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        try {
            super.handle(component, params, iReturn);
            MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
            MannorContextHolder mannorContextHolder = contextProviderFactory != null ? contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
            MannorContextProviderFactory contextProviderFactory2 = getContextProviderFactory();
            IShouldShowAdComponent shouldShowAdComponent = contextProviderFactory2 != null ? contextProviderFactory2.provideInstance(IShouldShowAdComponent.class) : null;
            // With no IShouldShowAdComponent registered the reply is value false; otherwise the
            // service gets the component type and the whole params object, and its answer is
            // returned as is.
            iReturn.onSuccess(new JSONObject().put("value", shouldShowAdComponent != null ? shouldShowAdComponent.shouldShow(ComponentUtils.getComponentType(component, mannorContextHolder), params) : false));
        } catch (Throwable throwable) {
            // JSONObject.put declares JSONException, and it, like any exception from the service,
            // is rethrown here unchecked rather than reported through iReturn.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate unchanged.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
