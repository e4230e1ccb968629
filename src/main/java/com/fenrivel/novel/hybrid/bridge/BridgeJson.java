/*
 * Converts models to org.json objects for bridge replies by serializing with one shared Gson and
 * parsing the text back.
 */
package com.fenrivel.novel.hybrid.bridge;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a message model into the JSON object the JS bridge sends to a page. */
public final class BridgeJson {
    private static final Gson GSON = new Gson();

    private BridgeJson() {
    }

    public static JSONObject toJson(Object model) {
        try {
            return new JSONObject(GSON.toJson(model));
        } catch (JSONException e) {
            // When the JSON is not an object, for example a model that is a plain String, parsing
            // throws and an empty object is returned.
            return new JSONObject();
        }
    }

    public static JSONObject toJsonObject(Object model) {
        // Same result as toJson.
        return toJson(model);
    }
}
