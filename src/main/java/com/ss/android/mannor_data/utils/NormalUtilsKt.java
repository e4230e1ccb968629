/*
 * Small conversion helpers. takeIfNotEmpty turns empty strings into null. The two converters move
 * JSON between Gson's JsonObject and org.json's JSONObject by writing one out as text and parsing
 * that text with the other library. Both catch any throwable and return null when the stored
 * result is a Result.Failure.
 */
package com.ss.android.mannor_data.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.novelapp.feature.common.BookMallAnimUtils;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class NormalUtilsKt {
    public static final String takeIfNotEmpty(String value) {
        if (value == null) {
            return null;
        }
        // Both null and "" give null. Any string of length one or more is returned unchanged.
        if ((value.length() > 0 ? 1 : 0) != 0) {
            return value;
        }
        return null;
    }

    public static final JSONObject toJSONObject(JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "$this$toJSONObject");
        Object result;
        try {
            // Because the conversion goes through text, the returned object is newly parsed, and
            // changes to it never reach the input.
            result = new JSONObject(new Gson().toJson(jsonObject));
        } catch (Throwable th) {
            result = BookMallAnimUtils.createFailure(th);
        }
        return (JSONObject) (result instanceof Result.Failure ? null : result);
    }

    public static final JsonObject toJsonObject(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "$this$toJsonObject");
        Object result;
        try {
            // The same round trip through text, run in the other direction. Gson parses what
            // JSONObject.toString prints.
            result = (JsonObject) new Gson().fromJson(jsonObject.toString(), JsonObject.class);
        } catch (Throwable th) {
            result = BookMallAnimUtils.createFailure(th);
        }
        return (JsonObject) (result instanceof Result.Failure ? null : result);
    }
}
