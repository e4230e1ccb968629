/*
 * Helpers that map Loki components to Mannor component types, ids and indexes using the maps kept
 * in MannorContextHolder, and that report auto-track events. sendATMEvent reads a type, a view
 * area and a lifecycle name from an event map, then walks the holder's nested track config down to
 * a list of rules. For each rule with track_params, it adds runtime ad fields to the extra params
 * before reporting through AtmSDK. Failures are logged through ATMALog rather than thrown.
 */
package com.ss.android.mannor.utils;

import com.bytedance.android.atm.api.AtmSDK;
import com.bytedance.ies.android.loki_api.component.ILokiComponent;
import com.ss.android.mannor.api.component.IMannorComponent;
import com.ss.android.mannor.base.MannorContextHolder;
import com.ss.android.mannor_data.model.AdData;
import com.ss.android.mannor_data.model.ComponentData;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ComponentUtils {
    /**
     * These are the keys sendATMEvent reads from its event map: key_type, key_view and key_life
     * must be Strings, and key_extra must be a JSONObject.
     */
    public static final String AUTO_TRACK_SDK_KEY_EXTRA_PARAMS = "key_extra";
    public static final String AUTO_TRACK_SDK_KEY_LIFE = "key_life";
    public static final String AUTO_TRACK_SDK_KEY_TYPE = "key_type";
    public static final String AUTO_TRACK_SDK_KEY_VIEW = "key_view";
    public static final ComponentUtils INSTANCE = new ComponentUtils();
    private static final String TAG = "ComponentUtils";

    private ComponentUtils() {
    }

    /**
     * Writes the creative id, the log extra and an ad_extra_data object into eventParams in place.
     * Any ad_extra_data already there is kept and gets the component type, the template id and the
     * component's id added. An exception is logged, and fields written before it stay in
     * eventParams.
     */
    private final void addRuntimeParams(MannorContextHolder mannorContextHolder, JSONObject eventParams, String componentType) {
        ComponentData componentData;
        try {
            AdData adData = mannorContextHolder.getAdData();
            Long creativeId = adData != null ? adData.getCreativeId() : null;
            // A missing AdData or creative id writes an empty string; for example, creative id 123
            // is written as the string "123".
            eventParams.put("value", creativeId != null ? String.valueOf(creativeId.longValue()) : "");
            eventParams.put("log_extra", mannorContextHolder.getLogExtra());
            JSONObject adExtraData = eventParams.optJSONObject("ad_extra_data");
            if (adExtraData == null) {
                adExtraData = new JSONObject();
            }
            adExtraData.put("component_type", componentType);
            adExtraData.put("style_id", mannorContextHolder.getTemplateId());
            componentData = (ComponentData) mannorContextHolder.getComponentDataMap().get(componentType);
            // With no ComponentData for this type, component_id is put as null, and JSONObject.put
            // with a null value removes the key.
            adExtraData.put("component_id", componentData != null ? Long.valueOf(componentData.getId()) : null);
            eventParams.put("ad_extra_data", adExtraData);
        } catch (Exception e) {
            ATMALog log = ATMALog.INSTANCE;
            log.e("Spider_Mannor_SDK_Crash", e.toString());
        }
    }

    /**
     * Reverse of getComponentId: returns the key of the first entry, in the map's iteration order,
     * whose layout component id equals componentId. It returns null when the holder, the map or a
     * match is missing.
     */
    public static final String convertComponentIdToType(String componentId, MannorContextHolder mannorContextHolder) {
        Intrinsics.checkNotNullParameter(componentId, "componentId");
        Map<String, ComponentData> map = null;
        if (mannorContextHolder != null) {
            map = mannorContextHolder.getComponentDataMap();
        }
        if (map != null) {
            for (Map.Entry<String, ComponentData> entry : map.entrySet()) {
                ComponentData.LayoutInformation layoutInformation = entry.getValue().getLayoutInformation();
                if (Intrinsics.areEqual(layoutInformation != null ? layoutInformation.getComponentId() : null, componentId)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Returns the value under key only if it is a Map, and null otherwise; a null map or any
     * exception while reading also gives null. The cast is unchecked, so inner key and value types
     * are not verified.
     */
    private final Map<String, Object> getAsMap(Map<String, ? extends Object> map, String key) {
        Object value;
        try {
            Object result = null;
            if (map != null) {
                value = map.get(key);
            } else {
                value = null;
            }
            if (value instanceof Map) {
                result = value;
            }
            return (Map) result;
        } catch (Throwable e) {
            ResultKt.createFailure(e);
            return null;
        }
    }

    /**
     * Same as getAsMap but for List values; the elements are not checked to be maps until a caller
     * iterates them.
     */
    private final List<Map<String, Object>> getAsMapList(Map<String, ? extends Object> map, String key) {
        Object value;
        try {
            Object result = null;
            if (map != null) {
                value = map.get(key);
            } else {
                value = null;
            }
            if (value instanceof List) {
                result = value;
            }
            return (List) result;
        } catch (Throwable e) {
            ResultKt.createFailure(e);
            return null;
        }
    }

    /**
     * Looks up the ComponentData for type and returns its layout component id, or null when the
     * holder, map, entry or layout information is missing.
     */
    public static final String getComponentId(String type, MannorContextHolder mannorContextHolder) {
        ComponentData.LayoutInformation layoutInformation;
        Intrinsics.checkNotNullParameter(type, "type");
        ComponentData componentData = null;
        Map<String, ComponentData> componentDataMap = mannorContextHolder != null ? mannorContextHolder.getComponentDataMap() : null;
        if (componentDataMap != null) {
            componentData = componentDataMap.get(type);
        }
        if (componentData == null || (layoutInformation = componentData.getLayoutInformation()) == null) {
            return null;
        }
        return layoutInformation.getComponentId();
    }

    /**
     * Asks the component, through isToMe, which of the holder's component indexes is its own, and
     * returns the first index it accepts in the map's value order.
     */
    public static final Integer getComponentIndex(ILokiComponent iLokiComponent, MannorContextHolder mannorContextHolder) {
        Map<String, ComponentData> map;
        Intrinsics.checkNotNullParameter(iLokiComponent, "component");
        if (mannorContextHolder != null) {
            map = mannorContextHolder.getComponentDataMap();
        } else {
            map = null;
        }
        if (map == null) {
            return null;
        }
        Iterator<ComponentData> it = map.values().iterator();
        while (it.hasNext()) {
            int componentIndex = it.next().getComponentIndex();
            if (iLokiComponent.isToMe(Integer.valueOf(componentIndex))) {
                return Integer.valueOf(componentIndex);
            }
        }
        return null;
    }

    /**
     * Returns the first key of the holder's component map that the Loki component reports as its
     * type; getMannorComponent below uses the same match but returns the mapped component.
     */
    public static final String getComponentType(ILokiComponent iLokiComponent, MannorContextHolder mannorContextHolder) {
        Map<String, IMannorComponent> componentMap;
        Intrinsics.checkNotNullParameter(iLokiComponent, "component");
        if (mannorContextHolder == null || (componentMap = mannorContextHolder.getComponentMap()) == null) {
            return null;
        }
        for (String type : componentMap.keySet()) {
            if (iLokiComponent.isType(type)) {
                return type;
            }
        }
        return null;
    }

    public static final IMannorComponent getMannorComponent(ILokiComponent iLokiComponent, MannorContextHolder mannorContextHolder) {
        Map<String, IMannorComponent> componentMap;
        Intrinsics.checkNotNullParameter(iLokiComponent, "component");
        if (mannorContextHolder == null || (componentMap = mannorContextHolder.getComponentMap()) == null) {
            return null;
        }
        for (String type : componentMap.keySet()) {
            if (iLokiComponent.isType(type)) {
                return componentMap.get(type);
            }
        }
        return null;
    }

    /**
     * Returns true when the track config has a rule list for the event. It returns false when the
     * holder or map is null, a required key is missing or has the wrong type, no rule list is
     * found, or reporting throws.
     */
    public static final boolean sendATMEvent(MannorContextHolder mannorContextHolder, Map<String, ? extends Object> map) {
        Object creativeId = "";
        if (mannorContextHolder == null || map == null) {
            return false;
        }
        Object typeValue = map.get(AUTO_TRACK_SDK_KEY_TYPE);
        if (!(typeValue instanceof String)) {
            typeValue = null;
        }
        String type = (String) typeValue;
        if (type == null) {
            return false;
        }
        Object viewValue = map.get(AUTO_TRACK_SDK_KEY_VIEW);
        if (!(viewValue instanceof String)) {
            viewValue = null;
        }
        String eventArea = (String) viewValue;
        if (eventArea == null) {
            return false;
        }
        Object lifeValue = map.get(AUTO_TRACK_SDK_KEY_LIFE);
        if (!(lifeValue instanceof String)) {
            lifeValue = null;
        }
        String eventName = (String) lifeValue;
        if (eventName == null) {
            return false;
        }
        Object extraValue = map.get(AUTO_TRACK_SDK_KEY_EXTRA_PARAMS);
        if (!(extraValue instanceof JSONObject)) {
            extraValue = null;
        }
        JSONObject extraParams = (JSONObject) extraValue;
        // A missing or non-JSONObject extra value gets a fresh object; a supplied JSONObject is
        // the one filled in and reported, so the caller's object is changed.
        if (extraParams == null) {
            extraParams = new JSONObject();
        }
        try {
            CollectionsKt.emptyList();
            // Track config is nested as type -> event area -> event name -> list of rules
            List<Map<String, Object>> componentRules = INSTANCE.getAsMapList(INSTANCE.getAsMap(INSTANCE.getAsMap(mannorContextHolder.getTrackConfig(), type), eventArea), eventName);
            // Example: with type "button", view "card" and life "click", the rules come from
            // config["button"]["card"]["click"]. A missing or non-map level at any step yields
            // null, and the config error below is logged.
            if (componentRules != null) {
                for (Map<String, Object> rule : componentRules) {
                    Map<String, Object> trackParams = INSTANCE.getAsMap(rule, "track_params");
                    if (trackParams != null) {
                        // Runtime fields are added again for each rule with track_params,
                        // rewriting the same keys in the one shared object that every report
                        // receives.
                        INSTANCE.addRuntimeParams(mannorContextHolder, extraParams, type);
                        AtmSDK.INSTANCE.reportComponentEvent(trackParams, extraParams, MapsKt.emptyMap());
                    }
                }
                // True as soon as a rule list exists, even an empty one or one whose rules all
                // lack track_params.
                return true;
            }
            ATMALog parseLog = ATMALog.INSTANCE;
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Get config error\uff0ctype=");
            sb3.append(type);
            sb3.append(", eventArea=");
            sb3.append(eventArea);
            sb3.append(", eventName=");
            sb3.append(eventName);
            sb3.append(", ");
            sb3.append("cid=");
            AdData adData3 = mannorContextHolder.getAdData();
            Object configCreativeId;
            // The log shows an empty string for the creative id when the ad data or its id is
            // missing.
            if (adData3 == null || (configCreativeId = adData3.getCreativeId()) == null) {
                configCreativeId = "";
            }
            sb3.append(configCreativeId);
            sb3.append(", error=\"componentRule empty\"");
            parseLog.e("Spider_Mannor_SDK_ParseConfig", sb3.toString());
            return false;
        } catch (Exception e) {
            ATMALog sendLog = ATMALog.INSTANCE;
            StringBuilder sb4 = new StringBuilder();
            sb4.append("ATM send error\uff0ceventArea=");
            sb4.append(eventArea);
            sb4.append(", eventName=");
            sb4.append(eventName);
            sb4.append(", extraData=");
            sb4.append(extraParams);
            sb4.append(", ");
            sb4.append("cid=");
            AdData adData4 = mannorContextHolder.getAdData();
            if (adData4 != null) {
                Long adCreativeId = adData4.getCreativeId();
                if (adCreativeId != null) {
                    creativeId = adCreativeId;
                }
            }
            sb4.append(creativeId);
            sb4.append(", error=");
            sb4.append(e);
            sendLog.e("Spider_Mannor_SDK_Send", sb4.toString());
            return false;
        }
    }
}
