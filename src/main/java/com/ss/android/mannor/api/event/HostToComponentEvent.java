/*
 * Immutable Loki event that carries a JSON payload from the host to a component. It is tagged with
 * a required event name and may also carry a componentName and a fromIndex. getValue exposes the
 * payload as the event's value. The payload, componentName and fromIndex may all be null.
 */
package com.ss.android.mannor.api.event;

import com.bytedance.ies.android.loki_api.event.ILokiEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class HostToComponentEvent extends ILokiEvent<JSONObject> {
    private final JSONObject value;
    private final String event;
    private final String componentName;
    private final Integer fromIndex;

    public final String getComponentName() {
        return componentName;
    }

    public final String getEvent() {
        return event;
    }

    public final Integer getFromIndex() {
        return fromIndex;
    }


    @Override
    public JSONObject getValue() {
        return value;
    }

    public HostToComponentEvent(String event, JSONObject value, String componentName, Integer fromIndex) {
        super();
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.value = value;
        this.componentName = componentName;
        this.fromIndex = fromIndex;
    }

    // Bits 4 and 8 of the mask select null defaults for componentName and fromIndex.
    public HostToComponentEvent(String event, JSONObject value, String componentName, Integer fromIndex, int mask, DefaultConstructorMarker marker) {
        // For example, mask 12 drops both optional arguments, while mask 4 nulls only
        // componentName and keeps fromIndex.
        this(event, value, (mask & 4) != 0 ? null : componentName, (mask & 8) != 0 ? null : fromIndex);
    }
}
