/*
 * Bridge method "mannor.showToast" that hands the call, with its params and reply object, to the
 * IShowToast provided by the context provider factory. It first tries to get the
 * MannorContextHolder so it can resolve the calling component's type and pass it along. If no
 * factory or no IShowToast is provided, nothing is shown and this method itself never calls
 * iLokiReturn; any reply is left to showToast.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.IShowToast;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ComponentUtils;

import org.json.JSONObject;

public final class MannorShowToastMethod extends MannorBase4HostBridgeMethod {
    public static final String NAME = "mannor.showToast";
    public static final Companion Companion = new Companion();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void handle(ILokiComponent iLokiComponent, JSONObject jSONObject, ILokiReturn iLokiReturn) {
        super.handle(iLokiComponent, jSONObject, iLokiReturn);
        // Stays null when there is no provider factory, and is then passed to getComponentType as
        // null.
        MannorContextHolder mannorContextHolder = null;
        MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
        if (contextProviderFactory != null) {
            mannorContextHolder = contextProviderFactory.provideInstance(MannorContextHolder.class);
        }
        // The factory is read a second time and checked for null on its own.
        MannorContextProviderFactory contextProviderFactory2 = getContextProviderFactory();
        if (contextProviderFactory2 != null) {
            IShowToast iShowToast = contextProviderFactory2.provideInstance(IShowToast.class);
            if (iShowToast != null) {
                iShowToast.showToast(ComponentUtils.getComponentType(iLokiComponent, mannorContextHolder), jSONObject, iLokiReturn);
            }
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
