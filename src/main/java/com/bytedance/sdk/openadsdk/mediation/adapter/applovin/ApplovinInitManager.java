/*
 * Starts the AppLovin SDK at most once at a time and gives that one result to every caller that
 * asked while it ran. The first caller to find the SDK not yet started sets initializing and
 * starts it. Later callers only join the waiting list. The completion handler empties that list
 * under the same lock and then answers each caller outside it.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.applovin;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the AppLovin SDK once for the MAX adapter. Callers that ask while it is starting wait
 * for the same answer.
 */
public final class ApplovinInitManager {
    public static final int ERROR_INIT_FAILED = 111;
    private static final ApplovinInitManager INSTANCE = new ApplovinInitManager();
    private final List<PAGMInitializationCompleteCallback> waiting = new ArrayList<>();
    private boolean initializing;

    private ApplovinInitManager() {
    }

    public static ApplovinInitManager getInstance() {
        return INSTANCE;
    }

    public void initSdk(String appKey, Context context, PAGMInitConfiguration configuration, PAGMInitializationCompleteCallback callback) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        // An SDK that has already started is answered at once, without taking the lock or touching
        // the waiting list.
        if (sdk.isInitialized()) {
            callback.onInitializationSucceeded();
            return;
        }
        synchronized (waiting) {
            waiting.add(callback);
            // Another caller has already started initialization, so this callback waits for that
            // run's handler to answer it.
            if (initializing) {
                return;
            }
            initializing = true;
        }
        sdk.initializeSdk(sdkConfiguration -> {
            List<PAGMInitializationCompleteCallback> callbacks;
            synchronized (waiting) {
                // Cleared here so that after a failed start, the next initSdk call starts the SDK
                // again.
                initializing = false;
                callbacks = new ArrayList<>(waiting);
                waiting.clear();
            }
            // Callbacks run on a copy and outside the lock, so a callback that calls initSdk again
            // adds to the fresh list and not to the one being walked.
            for (PAGMInitializationCompleteCallback waitingCallback : callbacks) {
                if (sdkConfiguration.isInitialized()) {
                    waitingCallback.onInitializationSucceeded();
                } else {
                    waitingCallback.onInitializationFailed(new PAGMErrorModel(ERROR_INIT_FAILED, "AppLovin SDK failed to initialize"));
                }
            }
        });
    }
}
