/*
 * Initializes the Smaato ad SDK for the mediation layer and reports its network name and versions.
 * initAdn runs under a class-wide lock. It answers success at once when an earlier init succeeded,
 * and otherwise calls initSmaatoSdk only for non-empty server data. initSmaatoSdk builds an
 * HTTPS-only config, starts the SDK with the app_id, marks the adapter inited and reports success
 * as soon as SmaatoSdk.init returns. The SDK's own listener only logs and emits init-end or
 * init-error events. Whenever initSmaatoSdk returns false, initAdn also clears the flag and
 * reports failure to the callback.
 */
package com.bytedance.msdk.adapter.smaato;

import android.app.Application;
import android.content.Context;

import com.bytedance.msdk.adapter.config.IGMInitAdnResult;
import com.bytedance.msdk.adapter.config.TTBaseAdapterConfiguration;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdEvent4Outer;
import com.bytedance.msdk.api.v2.PAGPrivacyConfig;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.log.LogLevel;

import base.ads.core.util.ContextHolder;
import lib.novel.base.log.Logger;
import java.util.Map;

public class SmaatoAdapterConfiguration extends TTBaseAdapterConfiguration {

    @Override
    public void setPrivacyConfig(PAGPrivacyConfig privacyConfig) {
    }

    @Override
    public void initAdn(Context context, Map<String, Object> serverData, final IGMInitAdnResult initResultCallback) {
        // Locking on the class object serializes init across every instance of this configuration,
        // so two callers cannot both start the SDK.
        synchronized (SmaatoAdapterConfiguration.class) {
            // With a null callback an already-inited adapter does not return here; it logs the
            // start message and then does nothing, because the next check fails.
            if (isInitedSuccess() && initResultCallback != null) {
                initResultCallback.success("smaato");
                return;
            }
            Logger.info("TTMediationSDK_SMAATO", "init smaato SDK start......");
            // Null or empty server data skips init entirely, and the callback is not invoked at
            // all in that case.
            if (!isInitedSuccess() && serverData != null && !serverData.isEmpty()) {
                boolean reportInitFail = initSmaatoSdk(context, initResultCallback, serverData);
                if (initResultCallback != null && !reportInitFail) {
                    setInitedSuccess(false);
                    initResultCallback.fail(new AdError("smaato init fail"), "smaato");
                    Logger.info("TTMediationSDK_SMAATO", "init smaato SDK fail......");
                }
            }
        }
    }

    public final boolean initSmaatoSdk(Context context, IGMInitAdnResult initResultCallback, Map<String, Object> serverData) {
        // A null context returns false without touching the callback, so initAdn reports the
        // single failure.
        if (context == null) return false;

        try {
            Config.ConfigBuilder builder = Config.builder();
            builder.setHttpsOnly(true); // 强制 HTTPS

            // Debug logging depends on the package name from ContextHolder's context, not on the
            // context passed in.
            boolean isDebug = ContextHolder.getContext().getPackageName().contains("com.bd_ad_hub_sdk");
            if (isDebug) {
                builder.enableLogging(true);
                builder.setLogLevel(LogLevel.DEBUG);
            }

            // The start time is captured before init so the success listener can compute the
            // elapsed milliseconds.
            final long startTime = System.currentTimeMillis();
            AdEvent4Outer.INSTANCE.onAdEventAdnInitStart("smaato");

            // The cast requires an Application; any other Context throws ClassCastException, which
            // the catch turns into a failure. A missing app_id passes null to the SDK.
            SmaatoSdk.init((Application) context, builder.build(), (String) serverData.get("app_id"),
                    new SmaatoSdk.SmaatoSdkInitialisationListener() {
                        @Override
                        public void onInitialisationSuccess() {
                            // Only a success that arrives while the flag is still false sends the
                            // init-end event with its cost; otherwise it is logged as a repeat.
                            if (isInitedSuccess()) {
                                Logger.error("TTMediationSDK_SMAATO", "init smaato SDK init-success-callback..onemore!");
                            } else {
                                final long cost = System.currentTimeMillis() - startTime;
                                Logger.info("TTMediationSDK_SMAATO_COST", "init smaato SDK success.....cost=" + cost);
                                AdEvent4Outer.INSTANCE.onAdEventAdnInitEnd("smaato", cost);
                            }
                        }

                        @Override
                        public void onInitialisationFailure(String error) {
                            Logger.info("TTMediationSDK_SMAATO", "init smaato SDK fail......");
                            AdEvent4Outer.INSTANCE.onAdEventAdnInitError("smaato", error);
                        }
                    });

            // Success is recorded when SmaatoSdk.init returns, without waiting for the SDK's
            // initialisation listener.
            setInitedSuccess(true);
            // A null callback is skipped, so no result is reported to it.
            if (initResultCallback != null) {
                initResultCallback.success("smaato");
            }
            return true;
        } catch (Throwable e) {
            // Any Throwable, including the cast failure, resets the flag, reports failure and
            // sends the exception text as an init-error event.
            setInitedSuccess(false);
            if (initResultCallback != null) {
                initResultCallback.fail(new AdError("smaato init exception fail"), "smaato");
            }
            Logger.info("TTMediationSDK_SMAATO", "init smaato SDK exception fail......");
            AdEvent4Outer.INSTANCE.onAdEventAdnInitError("smaato", e.toString());
            return false;
        }
    }

    @Override
    public String getBiddingToken(Context context, Map<String, Object> serverData) {
        return null;
    }

    @Override
    public String getAdNetworkName() {
        return "smaato";
    }

    @Override
    public String getAdapterVersion() {
        return "22.6.3.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        return SmaatoSdk.getVersion();
    }

    @Override
    public String getGroMoreSdkVersion() {
        return "6.4.0";
    }
}
