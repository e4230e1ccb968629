/*
 * Keeps a map from string keys to JSONObject component data that starts empty; the getter hands
 * out the live map, and the setter replaces it after rejecting null through
 * Intrinsics.checkNotNullParameter.
 */
package com.bytedance.sdk.gabadn.core.model;

import java.util.HashMap;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class StyleTemplate {
    private HashMap<String, JSONObject> componentData;

    public StyleTemplate() {
        this.componentData = new HashMap<>();
    }

    public final HashMap<String, JSONObject> getComponentData() {
        return this.componentData;
    }

    public final void setComponentData(HashMap<String, JSONObject> componentData) {
        Intrinsics.checkNotNullParameter(componentData, "<set-?>");
        this.componentData = componentData;
    }
}
