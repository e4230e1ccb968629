/*
 * Bridge method mannor.sendMannorEvent, which turns a component's request into an ATM event sent
 * through ComponentUtils. handle needs three non-empty values: a component type derived from the
 * calling component, eventAreaKey and eventNameKey. With all three it logs the params, sends the
 * event and replies with code 1. Otherwise it logs an error and fails with a message listing the
 * inputs and the creative id.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ATMALog;
import com.ss.android.mannor.utils.ComponentUtils;
import com.ss.android.mannor_data.model.AdData;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

public final class MannorSendMannorEventMethod extends MannorBase4HostBridgeMethod {
    public static final String NAME = "mannor.sendMannorEvent";
    public static final Companion Companion = new Companion();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        try {
            MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
            MannorContextHolder mannorContextHolder = contextProviderFactory != null ? contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
            String componentType = ComponentUtils.getComponentType(component, mannorContextHolder);
            String eventAreaKey = params.optString("eventAreaKey");
            String eventNameKey = params.optString("eventNameKey");
            JSONObject extraData = params.optJSONObject("extraData");
            // optString returns an empty string for a missing key, so the length checks are what
            // reject absent keys; componentType can also be null.
            if (!(componentType == null || componentType.length() == 0) && !(eventAreaKey == null || eventAreaKey.length() == 0) && !(eventNameKey == null || eventNameKey.length() == 0)) {
                ATMALog log = ATMALog.INSTANCE;
                log.d("Spider_Mannor_SDK_Debug", "mannor.sendMannorEvent, " + params);
                // key_type, key_view and key_life carry the component type, area key and name key;
                // key_extra holds extraData, which is null when missing or not an object.
                ComponentUtils.sendATMEvent(mannorContextHolder, MapsKt.mapOf(new Pair<>("key_type", componentType), new Pair<>("key_view", eventAreaKey), new Pair<>("key_life", eventNameKey), new Pair<>("key_extra", extraData)));
                JSONObject result = new JSONObject();
                result.put("code", 1);
                iReturn.onSuccess(result);
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Get config error, type=");
            sb.append(componentType);
            sb.append(", viewtag=");
            sb.append(eventAreaKey);
            sb.append(", lifecycle=");
            sb.append(eventNameKey);
            sb.append(", ");
            sb.append("cid=");
            // The cid part is the creative id when ad data exists, else empty; for example type
            // card, a missing eventAreaKey and eventNameKey show with no ad data give: Get config
            // error, type=card, viewtag=, lifecycle=show, cid=, error="params empty".
            AdData adData = mannorContextHolder != null ? mannorContextHolder.getAdData() : null;
            Object creativeId = adData != null ? adData.getCreativeId() : null;
            if (creativeId == null) {
                creativeId = "";
            }
            sb.append(creativeId);
            sb.append(", error=\"params empty\"");
            String message = sb.toString();
            ATMALog.INSTANCE.e("Spider_Mannor_SDK_JSB_Send", message);
            iReturn.onFailed(0, message);
        } catch (Throwable throwable) {
            // Any failure, including a JSONException from put, is rethrown unchecked to the bridge
            // caller instead of being reported through iReturn.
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
