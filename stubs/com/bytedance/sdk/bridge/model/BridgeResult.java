// Stand-in for the JS bridge SDK (outside, not rebuilt): the answer to a page's call: a code
// (1 success, 0 failure), a message and data as JSON.
package com.bytedance.sdk.bridge.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeResult {
    public static final Companion Companion = new Companion();

    public final int code;
    public final String message;
    public final JSONObject data;

    private BridgeResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** The answer as the page gets it: {"code", "msg", "data"}. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", message);
            json.put("data", data != null ? data : new JSONObject());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static final class Companion {
        private Companion() {
        }

        public BridgeResult createSuccessResult(JSONObject data, String message) {
            return new BridgeResult(1, message, data);
        }

        public BridgeResult createErrorResult(String message) {
            return new BridgeResult(0, message, null);
        }
    }
}
