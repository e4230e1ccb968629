/*
 * Bridge method mannor.sendEvent, which forwards an event from a component onto the Loki event bus
 * as a HostToComponentEvent. handle accepts only event names equal to the value of some public
 * field of MannorEvent.INSTANCE, checked by reflection in validateEvent. It then posts the event
 * with its value, the component name and the caller's component index, and reports success.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.bytedance.ies.android.loki_api.event.ILokiBus;
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod;
import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory;
import com.ss.android.mannor.api.constants.MannorEvent;
import com.ss.android.mannor.api.event.HostToComponentEvent;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor.utils.ComponentUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

public final class MannorSendEventMethod extends MannorBase4HostBridgeMethod {
    public static final String NAME = "mannor.sendEvent";
    public static final Companion Companion = new Companion();

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Reads every public field of MannorEvent.INSTANCE's class from that instance and compares its
     * value with the event, so adding a public field there widens the accepted set; any reflection
     * failure is rethrown unchecked through sneakyThrow.
     */
    private final boolean validateEvent(String event) {
        try {
            Field[] fields = MannorEvent.INSTANCE.getClass().getFields();
            for (Field field : fields) {
                if (field.get(MannorEvent.INSTANCE).equals(event)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn) {
        super.handle(component, params, iReturn);
        MannorContextProviderFactory contextProviderFactory = getContextProviderFactory();
        MannorContextHolder mannorContextHolder = contextProviderFactory != null ? contextProviderFactory.provideInstance(MannorContextHolder.class) : null;
        // Without a context holder nothing happens and iReturn is never called.
        if (mannorContextHolder != null) {
            String event = params.optString("event");
            if (!validateEvent(event)) {
                iReturn.onFailed(0, "this event is invalid");
                return;
            }
            // value is null when the key is missing or not an object, and is passed to the event
            // unchanged.
            JSONObject value = params.optJSONObject("value");
            String componentName = params.optString("component_name");
            Integer componentIndex = ComponentUtils.getComponentIndex(component, mannorContextHolder);
            ILokiBus lokiBusDelegate = mannorContextHolder.getLokiBusDelegate();
            if (lokiBusDelegate != null) {
                lokiBusDelegate.postEvent(new HostToComponentEvent(event, value, componentName, componentIndex));
            }
            // Success is reported even when there is no bus delegate and the event was not posted.
            iReturn.onSuccess("success");
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
