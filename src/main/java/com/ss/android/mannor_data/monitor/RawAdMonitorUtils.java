/*
 * Checks raw ad payloads against a RuleBean of required fields and reports missing ones through a
 * pluggable callback. monitorCommon checks three things: the rule's ad_data paths against the ad
 * JSON, its style_template paths against the card's parsed data string, and optionally the card's
 * uri. Each absent path is collected with a prefix. If any are missing, sendAlarm builds a
 * one_station_monitor event holding the creative id, card type, both raw payloads and the problem
 * list. Events go out only after setSendMonitorEvent has stored a callback in the single static
 * field that all callers share.
 */
package com.ss.android.mannor_data.monitor;

import com.novelapp.feature.common.BookMallAnimUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class RawAdMonitorUtils {
    public static final RawAdMonitorUtils INSTANCE = new RawAdMonitorUtils();

    /**
     * Null until set. While it is null, alarms are still built in full but then dropped without
     * notice.
     */
    private static Function4<? super String, ? super JSONObject, ? super JSONObject, ? super JSONObject, Unit> sendMonitorEvent;

    private RawAdMonitorUtils() {
    }

    // Resolves a dotted path such as "a.b.c" through nested JSON objects.
    private final Object getField(String path, JSONObject jsonObject) {
        // Splits on every dot. For "a.b.c", it steps into a, then b, and finally reads c. A path
        // with no dot reads its key directly from the given object.
        List<String> keys = StringsKt.split(path, new String[]{"."}, false, 0);
        int lastIndex = keys.size() - 1;
        for (int i = 0; i < lastIndex; i++) {
            jsonObject = jsonObject != null ? jsonObject.optJSONObject(keys.get(i)) : null;
        }
        // A null object anywhere along the path gives null. opt also gives null for an absent key,
        // but org.json returns JSONObject.NULL for an explicit null, so that case counts as
        // present.
        return jsonObject != null ? jsonObject.opt(keys.get(keys.size() - 1)) : null;
    }

    private final void sendAlarm(JSONObject rawAdData, List<String> list, String type) throws JSONException {
        JSONObject category = new JSONObject();
        JSONObject adData = rawAdData.optJSONObject("ad_data");
        // Here rawAdData is the wrapper built in monitorCommon, so creative_id is read from the
        // original ad JSON. optLong gives 0 when that key is missing. Putting a null value leaves
        // creative_id out of the category entirely.
        category.put("creative_id", adData != null ? Long.valueOf(adData.optLong("creative_id")) : null);
        category.put("type", type);
        JSONObject extra = new JSONObject();
        extra.put("raw_ad_data", rawAdData);
        extra.put("problem_key_list", list);
        Function4<? super String, ? super JSONObject, ? super JSONObject, ? super JSONObject, Unit> event = sendMonitorEvent;
        if (event != null) {
            // The third argument is always a fresh, empty JSONObject.
            event.invoke("one_station_monitor", category, new JSONObject(), extra);
        }
    }

    public final Function4<String, JSONObject, JSONObject, JSONObject, Unit> getSendMonitorEvent() {
        return (Function4<String, JSONObject, JSONObject, JSONObject, Unit>) sendMonitorEvent;
    }

    public final void monitorCommon(RuleBean ruleBean, JSONObject rawAdData, JSONObject rawCardData, String cardType) throws JSONException {
        List emptyList = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        // A null rule means nothing is checked and no event is sent.
        if (ruleBean != null) {
            ArrayList<String> problemKeys = new ArrayList<>();
            List<String> adData = ruleBean.getAdData();
            if (adData == null) {
                adData = emptyList;
            }
            for (String key : adData) {
                if (getField(key, rawAdData) == null) {
                    // A missing key is reported with the section as a prefix. For example, "title"
                    // becomes "ad_data.title".
                    problemKeys.add("ad_data." + key);
                }
            }
            List<String> styleTemplate = ruleBean.getStyleTemplate();
            if (styleTemplate == null) {
                styleTemplate = emptyList;
            }
            for (String key : styleTemplate) {
                Object parsed;
                try {
                    JSONObject componentData;
                    JSONObject cardData;
                    String data;
                    // Follows rawCardData.component_data.<cardType>.data. A missing step anywhere
                    // in this chain leaves data null.
                    if (rawCardData == null || (componentData = rawCardData.optJSONObject("component_data")) == null || (cardData = componentData.optJSONObject(cardType)) == null || (data = cardData.optString("data")) == null) {
                        data = null;
                    }

                    // When data is null, String.valueOf gives the text "null". That is not a JSON
                    // object, so the parse throws and ends up in the catch branch.
                    parsed = new JSONObject(String.valueOf(data));
                } catch (Throwable th) {
                    parsed = BookMallAnimUtils.createFailure(th);
                }
                // A failed parse leaves cardJson null, so every style_template key is reported.
                // For example, cardType "banner" and key "title" give "banner.title".
                Object cardJson = parsed instanceof Result.Failure ? null : parsed;
                if (getField(key, (JSONObject) cardJson) == null) {
                    problemKeys.add(cardType + "." + key);
                }
            }
            // Comparing against Boolean.TRUE means a null hasUri is treated as false and the uri
            // is not checked.
            if (Intrinsics.areEqual(ruleBean.getHasUri(), Boolean.TRUE)) {
                JSONObject componentData = rawCardData != null ? rawCardData.optJSONObject("component_data") : null;
                // The uri is looked for directly on the component_data.<cardType> object, not
                // inside its parsed data string.
                if (getField("uri", componentData != null ? componentData.optJSONObject(cardType) : null) == null) {
                    problemKeys.add(cardType + ".uri");
                }
            }
            if (!problemKeys.isEmpty()) {
                // The two inputs are wrapped under ad_data and style_template, and this wrapper
                // becomes raw_ad_data in the event's extra.
                JSONObject rawData = new JSONObject();
                rawData.put("ad_data", rawAdData);
                rawData.put("style_template", rawCardData);
                sendAlarm(rawData, problemKeys, cardType);
            }
        }
    }

    public final void setSendMonitorEvent(Function4<? super String, ? super JSONObject, ? super JSONObject, ? super JSONObject, Unit> sendMonitorEvent) {
        // This writes the shared static field, so setting it replaces the callback for every
        // caller. Passing null stops all events.
        RawAdMonitorUtils.sendMonitorEvent = sendMonitorEvent;
    }
}
