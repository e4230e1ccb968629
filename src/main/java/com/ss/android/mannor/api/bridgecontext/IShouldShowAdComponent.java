/*
 * Answers synchronously with a boolean, given the component type and JSON params.
 */
package com.ss.android.mannor.api.bridgecontext;

import org.json.JSONObject;

/** Whether the host lets a component show now. */
public interface IShouldShowAdComponent {
    boolean shouldShow(String componentType, JSONObject params);
}
