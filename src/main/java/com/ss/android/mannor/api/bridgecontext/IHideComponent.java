/*
 * Two notifications with no reply, each carrying the component type and JSON params.
 */
package com.ss.android.mannor.api.bridgecontext;

import org.json.JSONObject;

/** Tells the host that a component was hidden or closed. */
public interface IHideComponent {
    void onHide(String componentType, JSONObject params);

    void onClose(String componentType, JSONObject params);
}
