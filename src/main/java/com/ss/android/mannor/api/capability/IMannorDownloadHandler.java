/*
 * Contract for the download operations a bridge can drive: starting, cancelling, subscribing to
 * and querying downloads. Some queries answer through a return callback, and there are also
 * onPause, onResume and onDestroy hooks.
 */
package com.ss.android.mannor.api.capability;

import android.content.Context;

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn;

import org.json.JSONObject;

public interface IMannorDownloadHandler {
    void cancelDownload(JSONObject params);

    void download(Context context, JSONObject params);

    void downloadOrder(JSONObject params, ILokiReturn iReturn);

    void getAdDownloadList(JSONObject params, ILokiReturn iReturn);

    void getDownloadManagementList(JSONObject params, ILokiReturn iReturn);

    void getDownloadPauseTask();

    void getDownloadingTask();

    void getInstallStatus(JSONObject params);

    void onDestroy();

    void onPause();

    void onResume(Context context);

    void subscribe(Context context, JSONObject params);

    void unSubscribe(JSONObject params);
}
