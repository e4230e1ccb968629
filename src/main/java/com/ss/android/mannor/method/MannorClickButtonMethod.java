/*
 * Bridge method "mannor.clickButton", which forwards a button click to the IButtonClick handler
 * supplied by the context provider factory. It has two entry points: the bridge override, which
 * resolves the component type from the calling component, and a direct overload for callers that
 * already know the type. Both need a MannorContextHolder and an IButtonClick from the factory; if
 * either is missing, nothing is forwarded and iReturn is not used here. Before forwarding, each
 * one writes the component's id into params under ad_extra_data.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.IButtonClick;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ATMALog;
import com.ss.android.mannor.utils.ComponentUtils;
import com.ss.android.mannor_data.model.ComponentData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class MannorClickButtonMethod extends MannorBase4HostBridgeMethod {
    public static final Companion Companion = new Companion(null);
    /**
     * Bridge name that getName returns for this method.
     */
    public static final String NAME = "mannor.clickButton";

    /**
     * Mutates params in place. It reuses an existing ad_extra_data object or creates one, then
     * sets component_id from the component data for this type. With org.json, putting a null value
     * removes the key, so a type without data drops any existing component_id. Any exception is
     * logged and swallowed, so the click still goes ahead.
     */
    private final void addOtherAdExtraData(JSONObject params, MannorContextHolder mannorContextHolder, String componentType) {
        try {
            JSONObject adExtraData = params.optJSONObject("ad_extra_data");
            if (adExtraData == null) {
                adExtraData = new JSONObject();
            }
            ComponentData componentData = mannorContextHolder.getComponentDataMap().get(componentType);
            adExtraData.put("component_id", componentData != null ? Long.valueOf(componentData.getId()) : null);
            params.put("ad_extra_data", adExtraData);
        } catch (Exception e) {
            ATMALog.INSTANCE.e("Spider_Mannor_SDK_Crash", e.toString());
        }
    }

    @Override // com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        // The base handling runs before any provider lookup, even when the method later returns
        // without forwarding.
        super.handle(component, params, iReturn);
        MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
        if (contextProviderFactory != null) {
            MannorContextHolder mannorContextHolder = contextProviderFactory.provideInstance(MannorContextHolder.class);
            if (mannorContextHolder != null) {
                MannorContextProviderFactory contextProviderFactory2 = getContextProviderFactory();
                IButtonClick iButtonClick = contextProviderFactory2 != null ? contextProviderFactory2.provideInstance(IButtonClick.class) : null;
                if (iButtonClick != null) {
                    // The type can be null; the extra data step is then skipped, but the click is
                    // still forwarded with a null type.
                    String componentType = ComponentUtils.getComponentType(component, mannorContextHolder);
                    if (componentType != null) {
                        addOtherAdExtraData(params, mannorContextHolder, componentType);
                    }
                    iButtonClick.click(componentType, params, iReturn);
                }
            }
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Entry point for callers that already know the type. There is no null check on the type
     * before addOtherAdExtraData, unlike the bridge path, so a null type goes straight to the map
     * lookup.
     */
    public final void handle(String type, JSONObject params, ILokiReturn iReturn) {
        MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
        if (contextProviderFactory != null) {
            MannorContextHolder mannorContextHolder = contextProviderFactory.provideInstance(MannorContextHolder.class);
            if (mannorContextHolder != null) {
                MannorContextProviderFactory contextProviderFactory2 = getContextProviderFactory();
                IButtonClick iButtonClick = contextProviderFactory2 != null ? contextProviderFactory2.provideInstance(IButtonClick.class) : null;
                if (iButtonClick != null) {
                    addOtherAdExtraData(params, mannorContextHolder, type);
                    iButtonClick.click(type, params, iReturn);
                }
            }
        }
    }

    /**
     * Holds no state; the constructor that takes a marker only lets the static Companion field
     * create the single instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
