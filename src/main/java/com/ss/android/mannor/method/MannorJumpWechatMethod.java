/*
 * Handles mannor.jumpWechat by delegating to an IJumpWechat supplied by the context provider
 * factory. It passes along the component's type, the params, the return callback and the factory
 * itself.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.IJumpWechat;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ComponentUtils;

import org.json.JSONObject;

public final class MannorJumpWechatMethod extends MannorBase4HostBridgeMethod {
    public static final String NAME = "mannor.jumpWechat";
    public static final Companion Companion = new Companion();

    @Override
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        MannorContextHolder holder;
        super.handle(component, params, iReturn);
        MannorContextProviderFactory mannorContextProviderFactory = getContextProviderFactory();
        IJumpWechat jumpWechat = null;
        if (mannorContextProviderFactory != null) {
            // The holder may stay null; it is used only to resolve the component type passed on.
            holder = mannorContextProviderFactory.provideInstance(MannorContextHolder.class);
        } else {
            holder = null;
        }
        MannorContextProviderFactory mannorContextProviderFactory3 = getContextProviderFactory();
        if (mannorContextProviderFactory3 != null) {
            jumpWechat = mannorContextProviderFactory3.provideInstance(IJumpWechat.class);
        }
        // Without a factory or an IJumpWechat, nothing happens and iReturn is never called.
        if (jumpWechat != null) {
            jumpWechat.jumpWechat(ComponentUtils.getComponentType(component, holder), params, iReturn, getContextProviderFactory());
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
