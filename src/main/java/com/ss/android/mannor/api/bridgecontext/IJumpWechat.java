/*
 * Bridge-call contract taking a string, JSON params, a return callback and a context factory.
 */
package com.ss.android.mannor.api.bridgecontext;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;

import org.json.JSONObject;

public interface IJumpWechat {
    void jumpWechat(String str, JSONObject params, ILokiReturn iReturn, MannorContextProviderFactory mannorContextProviderFactory);
}
