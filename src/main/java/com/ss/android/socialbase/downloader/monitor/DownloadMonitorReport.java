/*
 * Sends download monitoring events to an SDK monitor, but only while a shared settings object
 * allows tracking. That settings object merges the download settings with a TNC config read by
 * reflection. monitorEvent runs only in the main process and keeps the work off the main thread.
 * monitorEventImpl then takes the instance lock, re-merges the settings if the TNC changed flag is
 * set, stops unless enable_track equals 1, and starts the monitor on first use. After the lock it
 * fills in the common params and sends the event, but only once init has succeeded.
 */
package com.ss.android.socialbase.downloader.monitor;

import android.content.Context;
import android.text.TextUtils;

import b.a.s.a.b.f;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public class DownloadMonitorReport {

    private static volatile DownloadMonitorReport instance;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static DownloadMonitorReport getInstance() {
        if (instance == null) {
            synchronized (DownloadMonitorReport.class) {
                if (instance == null) {
                    instance = new DownloadMonitorReport();
                }
            }
        }
        return instance;
    }

    public enum INITSTATUS {
        HAS_INIT,
        NOT_INIT;
    }

    /**
     * Empty until assigned; putCommonParams copies it into any event that has no device_id.
     */
    public static String deviceId = "";
    /**
     * Null means tracking is off: monitorEventImpl drops every event unless this object holds
     * enable_track equal to 1.
     */
    public static volatile JSONObject sFinalSettings = null;
    /**
     * Becomes HAS_INIT only when init finds all three reflected values non-null; otherwise init is
     * tried again on the next tracked event.
     */
    private volatile INITSTATUS initStatus = INITSTATUS.NOT_INIT;
    private long updateVersionCode = 0;

    /**
     * Mutates the given event in place and fills only missing or empty keys, so values the caller
     * set are kept.
     */
    private void putCommonParams(JSONObject params) {
        if (params == null) {
            return;
        }
        try {
            String appId = params.optString("host_app_id");
            if (TextUtils.isEmpty(appId)) {
                params.put("host_app_id", SdkMonitorConstants.DOWNLOAD_SDK_AID);
            }
            String deviceId = params.optString("device_id");
            if (TextUtils.isEmpty(deviceId)) {
                params.put("device_id", DownloadMonitorReport.deviceId);
                // The postfix is added only when device_id was absent, so it always comes from the
                // static deviceId.
                params.put("device_id_postfix", DownloadMonitorHelper.parseDevicePostfix(DownloadMonitorReport.deviceId));
            }
            // optInt gives 0 for a missing or non-numeric value, so an explicit update_version of
            // 0 is also treated as absent and replaced.
            long updateVersionCode = params.optInt("update_version");
            if (updateVersionCode == 0) {
                params.put("update_version", DownloadMonitorReport.this.updateVersionCode);
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }

    /**
     * Reads the config URLs, report URLs and oversea flag from a constants class by reflection; a
     * missing class or field is caught and leaves initStatus at NOT_INIT.
     */
    private void init(Context context) {
        try {
            Class monitorConstansClass = Class.forName(SdkMonitorConstants.MONITOR_CONSTANT_CLASS);
            Field monitorConstansUrlCfg = monitorConstansClass.getDeclaredField(SdkMonitorConstants.MONITOR_CONSTANT_CONFIG_URL);
            monitorConstansUrlCfg.setAccessible(true);
            String[] urlCfgs = (String[]) monitorConstansUrlCfg.get(null);
            Field monitorConstansReportLog = monitorConstansClass.getDeclaredField(SdkMonitorConstants.MONITOR_CONSTANT_REPORT_URL);
            monitorConstansReportLog.setAccessible(true);
            String[] urlReportLogs = (String[]) monitorConstansReportLog.get(null);
            Field oversea = monitorConstansClass.getDeclaredField(SdkMonitorConstants.MONITOR_CONSTANT_IS_OVERSEA);
            oversea.setAccessible(true);
            Boolean isOversea = (Boolean) oversea.get(null);
            if (urlCfgs != null && urlReportLogs != null && isOversea != null) {
                String sdkAid = Integer.toString(SdkMonitorConstants.DOWNLOAD_SDK_AID);
                JSONObject headerJson = new JSONObject();
                headerJson.put("channel", SdkMonitorConstants.DOWNLOAD_CHANNEL);
                headerJson.put("app_version", SdkMonitorConstants.DOWNLOAD_SDK_APPNAME);
                headerJson.put("update_version_code", SdkMonitorConstants.DOWNLOAD_SDK_VERSIONCODE);
                headerJson.put("package_name", SdkMonitorConstants.DOWNLOAD_PACKAGENAME);
                headerJson.put("oversea", isOversea ? "1" : "0");
                SDKMonitorUtils.d(sdkAid, Arrays.asList(urlCfgs));
                SDKMonitorUtils.e(sdkAid, Arrays.asList(urlReportLogs));
                // The callback returns null for session id and common params, because common
                // fields are added to each event by putCommonParams instead.
                SDKMonitorUtils.c(context, sdkAid, headerJson, new f.g_2() {
                    @Override
                    public String getSessionId() {
                        return null;
                    }

                    @Override
                    public Map<String, String> getCommonParams() {
                        return null;
                    }
                });
                DownloadMonitorReport.this.initStatus = INITSTATUS.HAS_INIT;
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }

    /**
     * Does nothing outside the main process. On the main thread it hands the work to the CPU
     * executor; on any other thread it runs inline on the caller's thread.
     */
    public void monitorEvent(String tag, JSONObject jsonObject) {
        if (!DownloadUtils.isMainProcess()) {
            return;
        }
        if (!DownloadUtils.isMainThread()) {
            monitorEventImpl(tag, jsonObject);
        } else {
            DownloadComponentManager.getCPUThreadExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    DownloadMonitorReport.this.monitorEventImpl(tag, jsonObject);
                }
            });
        }
    }

    /**
     * Three outcomes: a null parse result uses the download settings alone, enable_track present
     * but not 1 clears the settings, and anything else combines both. On an exception
     * sFinalSettings is left unchanged.
     */
    private static void mergeSettingsAndTnc(String tncConfig, Class tncConfigManagerClass) {
        try {
            Method parseTNCConfig = tncConfigManagerClass.getMethod(SdkMonitorConstants.TNC_PARSE_METHOD, String.class);
            JSONObject tncLog = (JSONObject) parseTNCConfig.invoke(null, tncConfig);
            if (tncLog == null) {
                sFinalSettings = DownloadComponentManager.getDownloadSetting();
                return;
            }
            // When the config explicitly disables tracking, sFinalSettings is cleared so no
            // event is reported.
            if (tncLog.has("enable_track") && tncLog.optInt("enable_track") != 1) {
                sFinalSettings = null;
                return;
            }
            sFinalSettings = DownloadUtils.combineJson(DownloadComponentManager.getDownloadSetting(), tncLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void monitorEventImpl(String tag, JSONObject jsonObject) {
        // The lock serializes the flag check, the flag reset and init; sending happens after the
        // lock is released.
        synchronized (DownloadMonitorReport.this) {
            try {
                Class dlTncConfigMgrClass = Class.forName(SdkMonitorConstants.TNC_MANAGER_CLASS);
                Field isTNCChanged = dlTncConfigMgrClass.getDeclaredField(SdkMonitorConstants.TNC_CHANGED_STATUS);
                isTNCChanged.setAccessible(true);
                boolean isTNCConfiged = (boolean) isTNCChanged.get(null);
                if (isTNCConfiged) {
                    Field tnConfigStr = dlTncConfigMgrClass.getDeclaredField(SdkMonitorConstants.TNC_CONFIG_FIELD);
                    tnConfigStr.setAccessible(true);
                    String configStr = (String) tnConfigStr.get(null);
                    mergeSettingsAndTnc(configStr, dlTncConfigMgrClass);
                    // The flag is reset even if the merge failed, because mergeSettingsAndTnc
                    // catches its own exceptions, so the config is parsed again only after a new
                    // change.
                    isTNCChanged.set(null, false);
                }
                // Example: enable_track missing or 0 drops the event here; enable_track 1
                // continues to init.
                if (sFinalSettings == null || !sFinalSettings.has("enable_track") || sFinalSettings.optInt("enable_track") != 1) {
                    return;
                }
                if (DownloadMonitorReport.this.initStatus == INITSTATUS.NOT_INIT) {
                    DownloadMonitorReport.this.init(DownloadComponentManager.getAppContext());
                }
            } catch (Throwable thr) {
                // A reflection failure here does not end the call: control falls through to the
                // send below, which still needs HAS_INIT.
                thr.printStackTrace();
            }
        }
        try {
            DownloadMonitorReport.this.putCommonParams(jsonObject);
            // If init has not succeeded, the event gets its common params but is never sent.
            if (DownloadMonitorReport.this.initStatus == INITSTATUS.HAS_INIT) {
                String SDK_AID = Integer.toString(SdkMonitorConstants.DOWNLOAD_SDK_AID);
                SDKMonitorUtils.b(SDK_AID).n(tag, jsonObject, null, null);
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }
}
