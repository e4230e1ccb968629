/*
 * Contract for sending a V3 event with JSON parameters.
 */
package com.ss.android.mannor.api.capability;

import org.json.JSONObject;

public interface IMannorEventLogHandler {
    void sendLogV3(String str, JSONObject params);
}
