/*
 * Base for host bridge methods. Each call to handle logs the component type, the method name and
 * the params through the ATM log proxy. The context factory is set either typed, through the
 * setter, or untyped, through setContextData.
 */
package com.ss.android.mannor.api.bridgecontext;

import com.bytedance.android.atm.api.AtmSDK;
import com.bytedance.android.atm.api.model.proxy.IALogProxy;
import com.bytedance.ies.android.loki_api.bridge.ILoki4HostBridgeMethod;
import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;

import org.json.JSONObject;

public abstract class MannorBase4HostBridgeMethod implements ILoki4HostBridgeMethod {
    private MannorContextProviderFactory contextProviderFactory;

    @Override // com.bytedance.ies.android.loki_api.bridge.ILoki4HostBridgeMethod
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        IALogProxy aLogProxy = AtmSDK.INSTANCE.getALogProxy();
        if (aLogProxy != null) {
            // Logging is skipped when no proxy is set, but the component and its component data
            // must be non-null here.
            aLogProxy.info("Mannor_SDK_JSB", "component is " + component.getComponentData().getType() + ", mannor jsb is " + getName() + ", params is " + params);
        }
    }

    public final MannorContextProviderFactory getContextProviderFactory() {
        return this.contextProviderFactory;
    }

    public void setContextData(Object obj) {
        // A null argument or one of another type leaves the current factory in place instead of
        // clearing it.
        if (obj != null && (obj instanceof MannorContextProviderFactory)) {
            this.contextProviderFactory = (MannorContextProviderFactory) obj;
        }
    }

    public void destroy() {
    }

    public final void setContextProviderFactory(MannorContextProviderFactory contextProviderFactory) {
        this.contextProviderFactory = contextProviderFactory;
    }
}
