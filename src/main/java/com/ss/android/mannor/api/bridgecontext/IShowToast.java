/*
 * Receives the component type and JSON params, and answers the component through the ILokiReturn
 * passed in.
 */
package com.ss.android.mannor.api.bridgecontext;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;

import org.json.JSONObject;

/** The host's toast for a component ("text" in the params); it answers the component. */
public interface IShowToast {
    void showToast(String componentType, JSONObject params, ILokiReturn iReturn);
}
