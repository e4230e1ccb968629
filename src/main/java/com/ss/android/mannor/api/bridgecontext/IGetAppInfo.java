/*
 * Answers synchronously: JSON params in, a JSON object returned directly.
 */
package com.ss.android.mannor.api.bridgecontext;

import org.json.JSONObject;

/** The host app's information (name, version, ...) for a component that asks. */
public interface IGetAppInfo {
    JSONObject getAppInfo(JSONObject params);
}
