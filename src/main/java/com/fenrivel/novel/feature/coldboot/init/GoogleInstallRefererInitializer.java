/*
 * Reports the Google Play install referrer as a google_install_referer event until the
 * google_install_reported flag is set. init runs only when Google Play is present and the flag is
 * unset, and it connects an InstallReferrerClient asynchronously. Only a setup result of 0, logged
 * as OK, reads the referrer details. It passes them to reportInstallReferrer, which builds the
 * event from the raw referrer, timestamps, install version and utm fields parsed by
 * parseReferrerParams, and then sets the flag. Failed or unavailable connections leave the flag
 * unset, so the next launch tries again.
 */
package com.fenrivel.novel.feature.coldboot.init;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import lib.common.monitor.error.ErrorLogger;
import lib.novel.base.applog.EventLogParams;
import lib.novel.base.init.Initializer;
import lib.novel.base.report.EventReporter;
import lib.novel.base.util.KvStore;
import lib.novel.base.util.Logger2;
import lib.tools.android.support.common.utils.ContextUtils;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleInstallRefererInitializer implements Initializer {
    @Override // lib.novel.base.init.Initializer
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (!ContextUtils.hasGooglePlay(application)) {
            return;
        }
        // The flag is only set at the end of reportInstallReferrer, so every launch before a
        // successful report reconnects.
        boolean hasReported = KvStore.getPrefs().getBoolean("google_install_reported", false);
        Logger2.info("googleRefer", "hasReported:" + hasReported);
        if (hasReported) {
            return;
        }
        InstallReferrerClient client = InstallReferrerClient.newBuilder(application).build();
        client.startConnection(new InstallReferrerStateListener() {
                    @Override // com.android.installreferrer.api.InstallReferrerStateListener
                    public void onInstallReferrerServiceDisconnected() {
                        Logger2.info("googleRefer", "onInstallReferrerServiceDisconnected");
                    }

                    @Override // com.android.installreferrer.api.InstallReferrerStateListener
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        // Result 0 reads the referrer, 1 and 2 only log, and any other code
                        // returns silently; no code but 0 leads to the reported flag being set.
                        if (responseCode != 0) {
                            if (responseCode != 1) {
                                if (responseCode == 2) {
                                    Logger2.info("googleRefer", "onInstallReferrerSetupFinished F_N_S");
                                    return;
                                }
                                return;
                            }
                            Logger2.info("googleRefer", "onInstallReferrerSetupFinished SERVICE_UNAVAILABLE");
                            return;
                        }
                        Logger2.info("googleRefer", "onInstallReferrerSetupFinished OK");
                        try {
                            // An exception from getInstallReferrer or from reporting is logged
                            // here and the flag stays unset, so the next launch retries.
                            InstallReferrerClient referrerClient = client;
                            Intrinsics.checkNotNullExpressionValue(referrerClient, "referrerClient");
                            ReferrerDetails installReferrer = referrerClient.getInstallReferrer();
                            GoogleInstallRefererInitializer.reportInstallReferrer(GoogleInstallRefererInitializer.this, installReferrer);
                        } catch (Exception e) {
                            ErrorLogger.logError(e);
                            Logger2.info("googleRefer", "onInstallReferrerSetupFinished exception " + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Takes the initializer as a parameter so this static method can call its parseReferrerParams;
     * the event is sent even when details are missing.
     */
    public static final void reportInstallReferrer(GoogleInstallRefererInitializer initializer, ReferrerDetails referrerDetails) throws JSONException {
        Objects.requireNonNull(initializer);
        EventLogParams params = new EventLogParams();
        // A null details object or a null or empty referrer still produces an event, whose referer
        // field names the case and which has no other fields.
        if (referrerDetails == null) {
            params.put("referer", "referer detail is null");
            Logger2.info("googleRefer", "referer detail is null");
        } else {
            String referrer = referrerDetails.getInstallReferrer();
            if (referrer == null) {
                params.put("referer", "null referer");
                Logger2.info("googleRefer", "null referer");
            } else if (Intrinsics.areEqual(referrer, "")) {
                params.put("referer", "empty referer");
                Logger2.info("googleRefer", "empty referer");
            } else {
                Logger2.info("googleRefer", "referer:" + referrer);
                params.put("referer", referrer);
                // Each timestamp getter is wrapped on its own, so one failure records 0 for that
                // field and the other fields are still reported.
                long referrerClickTimestampSeconds = 0;
                try {
                    referrerClickTimestampSeconds = referrerDetails.getReferrerClickTimestampSeconds();
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }
                params.put("referer_click_time", referrerClickTimestampSeconds);
                long referrerClickTimestampServerSeconds = 0;
                try {
                    referrerClickTimestampServerSeconds = referrerDetails.getReferrerClickTimestampServerSeconds();
                } catch (Exception e2) {
                    ErrorLogger.logError(e2);
                }
                params.put("referer_click_time_server", referrerClickTimestampServerSeconds);
                long installBeginTimestampSeconds = 0;
                try {
                    installBeginTimestampSeconds = referrerDetails.getInstallBeginTimestampSeconds();
                } catch (Exception e3) {
                    ErrorLogger.logError(e3);
                }
                params.put("install_begin_time", installBeginTimestampSeconds);
                long installBeginTimestampServerSeconds = 0;
                try {
                    installBeginTimestampServerSeconds = referrerDetails.getInstallBeginTimestampServerSeconds();
                } catch (Exception e4) {
                    ErrorLogger.logError(e4);
                }
                params.put("install_begin_time_server", installBeginTimestampServerSeconds);
                // Install version becomes -1 when the getter returns null or throws.
                String installVersion = "-1";
                try {
                    String version = referrerDetails.getInstallVersion();
                    if (version == null) {
                        version = "-1";
                    }
                    installVersion = version;
                } catch (Exception e5) {
                    ErrorLogger.logError(e5);
                }
                params.put("install_version", installVersion);
                try {
                    // The referrer is URL-decoded before splitting; for example,
                    // utm_source%3Dads%26utm_medium%3Dcpc decodes to utm_source=ads&utm_medium=cpc
                    // and yields both keys. A failure here loses only the fields not yet added.
                    String url = URLDecoder.decode(referrer, "UTF-8");
                    params.put("referer_decode", url);
                    Map<String, String> referrerParams = initializer.parseReferrerParams(url);
                    // Only the three utm keys are copied; other referrer parameters appear only
                    // inside referer_decode.
                    if (referrerParams.containsKey("utm_source")) {
                        params.put("utm_source", referrerParams.get("utm_source"));
                    }
                    if (referrerParams.containsKey("utm_medium")) {
                        params.put("utm_medium", referrerParams.get("utm_medium"));
                    }
                    if (referrerParams.containsKey("utm_campaign")) {
                        params.put("utm_campaign", referrerParams.get("utm_campaign"));
                    }
                } catch (Exception e6) {
                    ErrorLogger.logError(e6);
                }
            }
        }
        EventReporter.report("google_install_referer", params);
        // The JSON copy is built only for the log line, and putOpt skips null values.
        JSONObject json = new JSONObject();
        Map<String, Object> data = params.data;
        if (data != null) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                json.putOpt(entry.getKey(), entry.getValue());
            }
        }
        Logger2.info("googleRefer", "report:" + json);
        // Set after reporting, so a throw from putOpt leaves the flag unset and the caller's catch
        // logs the exception.
        KvStore.getPrefs().putBoolean("google_install_reported", true);
    }

    /**
     * Splits on & and then on =, keeping the first two pieces, e.g. a=1&b&c=2=3 gives {a=1, c=2}.
     * Pieces without = are dropped, a repeated key keeps its last value, and null or empty input
     * gives an empty map.
     */
    public final Map<String, String> parseReferrerParams(String installReferrer) {
        Map map = new LinkedHashMap();
        if (installReferrer != null) {
            List<String> pairs = StringsKt.split(installReferrer, new String[]{"&"}, false, 0);
            if (!pairs.isEmpty()) {
                for (String pair : pairs) {
                    List<String> keyValue = StringsKt.split(pair, new String[]{"="}, false, 0);
                    if (!keyValue.isEmpty() && keyValue.size() >= 2) {
                        map.put(keyValue.get(0), keyValue.get(1));
                        Logger2.info("googleRefer", keyValue.get(0) + ':' + keyValue.get(1));
                    }
                }
            }
        }
        return map;
    }
}
