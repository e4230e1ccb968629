/*
 * Besides the component type, params and reply channel, the host also gets a
 * MannorContextProviderFactory to use while opening the link.
 */
package com.ss.android.mannor.api.bridgecontext;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;

import org.json.JSONObject;

/** The host's opening of a link (schema) that a component asks for; it answers the component. */
public interface IOpenSchema {
    void openSchema(String componentType, JSONObject params, ILokiReturn iReturn, MannorContextProviderFactory factory);
}
