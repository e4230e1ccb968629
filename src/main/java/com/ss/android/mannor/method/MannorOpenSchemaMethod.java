/*
 * Bridge method mannor.openSchema, which hands the request to the host's IOpenSchema service,
 * looked up from the context provider factory, tagged with the calling component's type.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.IOpenSchema;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ComponentUtils;

import org.json.JSONObject;

public final class MannorOpenSchemaMethod extends MannorBase4HostBridgeMethod {
    public static final String NAME = "mannor.openSchema";
    public static final Companion Companion = new Companion();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        super.handle(component, params, iReturn);
        MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
        MannorContextHolder mannorContextHolder = contextProviderFactory != null ? contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
        MannorContextProviderFactory contextProviderFactory2 = getContextProviderFactory();
        // With no IOpenSchema registered the call ends without invoking iReturn, so the caller
        // gets no reply; otherwise replying is left to the service, which receives iReturn and the
        // factory.
        IOpenSchema openSchema = contextProviderFactory2 != null ? contextProviderFactory2.provideInstance(IOpenSchema.class) : null;
        if (openSchema != null) {
            // The holder may be null here and is passed to ComponentUtils.getComponentType as it
            // is.
            String componentType = ComponentUtils.getComponentType(component, mannorContextHolder);
            openSchema.openSchema(componentType, params, iReturn, getContextProviderFactory());
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
