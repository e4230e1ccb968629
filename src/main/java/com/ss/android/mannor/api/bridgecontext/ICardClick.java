/*
 * The host gets the component type and JSON params of the card tap, and replies through the given
 * ILokiReturn.
 */
package com.ss.android.mannor.api.bridgecontext;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;

import org.json.JSONObject;

/** The host's handling of a click on an ad component's card; it answers the component. */
public interface ICardClick {
    void click(String componentType, JSONObject params, ILokiReturn iReturn);
}
