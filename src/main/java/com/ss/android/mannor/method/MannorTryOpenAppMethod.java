/*
 * Bridge method "mannor.tryOpenApp" that passes the call to the ITryOpenApp provided by the
 * context provider factory. Like the toast method, it resolves the calling component's type
 * through the MannorContextHolder when one is available. It also passes the provider factory
 * itself along, so the handler can make its own lookups. Without a factory or an ITryOpenApp, this
 * method does nothing and never replies.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.ITryOpenApp;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ComponentUtils;

import org.json.JSONObject;

public final class MannorTryOpenAppMethod extends MannorBase4HostBridgeMethod {
    public static final String NAME = "mannor.tryOpenApp";
    public static final Companion Companion = new Companion();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void handle(ILokiComponent iLokiComponent, JSONObject jSONObject, ILokiReturn iLokiReturn) {
        super.handle(iLokiComponent, jSONObject, iLokiReturn);
        // Stays null when there is no provider factory; getComponentType then gets a null holder.
        MannorContextHolder mannorContextHolder = null;
        MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
        if (contextProviderFactory != null) {
            mannorContextHolder = contextProviderFactory.provideInstance(MannorContextHolder.class);
        }
        MannorContextProviderFactory contextProviderFactory2 = getContextProviderFactory();
        if (contextProviderFactory2 != null) {
            ITryOpenApp iTryOpenApp = contextProviderFactory2.provideInstance(ITryOpenApp.class);
            if (iTryOpenApp != null) {
                // The fourth argument reads the factory again; here it is already known to be
                // non-null.
                iTryOpenApp.tryOpenApp(ComponentUtils.getComponentType(iLokiComponent, mannorContextHolder), jSONObject, iLokiReturn, getContextProviderFactory());
            }
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
