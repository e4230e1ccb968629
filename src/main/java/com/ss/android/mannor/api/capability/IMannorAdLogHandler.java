/*
 * Contract for sending an ad log built from seven strings and JSON params.
 */
package com.ss.android.mannor.api.capability;

import org.json.JSONObject;

public interface IMannorAdLogHandler {
    void sendAdLog(String str, String str2, String str3, String str4, String str5, String str6, String str7, JSONObject params);
}
