/*
 * Bridge method "mannor.clickCard", which forwards a card click to the ICardClick handler from the
 * context provider factory. Unlike the button method, the holder and the resolved type do not gate
 * the call: type resolution runs even with a null holder, and addOtherAdExtraData checks its own
 * inputs. The click is forwarded whenever an ICardClick is available, and params may or may not
 * have gained component_id by then.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.ICardClick;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ATMALog;
import com.ss.android.mannor.utils.ComponentUtils;
import com.ss.android.mannor_data.model.ComponentData;
import com.ss.android.mannor_data.utils.NormalUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class MannorClickCardMethod extends MannorBase4HostBridgeMethod {
    public static final Companion Companion = new Companion(null);
    public static final String NAME = "mannor.clickCard";

    private final void addOtherAdExtraData(JSONObject params, MannorContextHolder mannorContextHolder, String componentType) {
        // No change is made when the holder is null, the type is null, or
        // NormalUtilsKt.takeIfNotEmpty yields null for the type.
        if (mannorContextHolder == null || componentType == null || NormalUtilsKt.takeIfNotEmpty(componentType) == null) {
            return;
        }
        try {
            JSONObject adExtraData = params.optJSONObject("ad_extra_data");
            if (adExtraData == null) {
                adExtraData = new JSONObject();
            }
            ComponentData componentData = mannorContextHolder.getComponentDataMap().get(componentType);
            // A null value removes component_id with org.json, so a type with no component data
            // clears any id the caller sent.
            adExtraData.put("component_id", componentData != null ? Long.valueOf(componentData.getId()) : null);
            params.put("ad_extra_data", adExtraData);
        } catch (Exception e) {
            ATMALog.INSTANCE.e("Spider_Mannor_SDK_Crash", e.toString());
        }
    }

    @Override // com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        super.handle(component, params, iReturn);
        MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
        // The holder may be null here; it is passed on to both type resolution and
        // addOtherAdExtraData.
        MannorContextHolder mannorContextHolder = contextProviderFactory != null ? contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
        String componentType = ComponentUtils.getComponentType(component, mannorContextHolder);
        addOtherAdExtraData(params, mannorContextHolder, componentType);
        MannorContextProviderFactory contextProviderFactory2 = getContextProviderFactory();
        if (contextProviderFactory2 != null) {
            ICardClick iCardClick = contextProviderFactory2.provideInstance(ICardClick.class);
            if (iCardClick != null) {
                // The click is forwarded even when componentType is null and no extra data was
                // added.
                iCardClick.click(componentType, params, iReturn);
            }
        }
    }

    @Override
    public String getName() {
        return NAME;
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
