// Stand-in for the Loki component SDK's API (the maker's ad component engine, not served): the
// types that host bridge methods and components are written against.
package com.bytedance.ies.android.loki_api.bridge;

import org.json.JSONObject;

/** How a bridge method answers the component that called it. */
public interface ILokiReturn {
    void onSuccess(Object data);

    default void onSuccess(Object data, int code, String msg) {
        onSuccess(data);
    }

    default void onRawSuccess(JSONObject data) {
        onSuccess(data);
    }

    void onFailed(int code, String msg);

    default void onFailed(int code, String msg, Object data) {
        onFailed(code, msg);
    }
}
