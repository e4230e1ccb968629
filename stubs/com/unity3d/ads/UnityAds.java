// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.unity3d.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import adstandin.AdStandIn;

public final class UnityAds {
    public enum UnityAdsLoadError {
        INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }

    private static final Set<String> loaded = new HashSet<>();

    private UnityAds() {
    }

    public static String getVersion() {
        return "4.9.2";
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        AdStandIn.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "placement id is empty");
            } else if (AdStandIn.fill) {
                synchronized (loaded) {
                    loaded.add(placementId);
                }
                listener.onUnityAdsAdLoaded(placementId);
            } else {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, AdStandIn.NO_FILL);
            }
        });
    }

    /**
     * The activity is ignored here and nothing is shown on screen; the Unity Ads SDK shows the ad
     * over that activity.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        boolean ready;
        synchronized (loaded) {
            ready = loaded.remove(placementId);
        }
        if (!ready) {
            AdStandIn.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, AdStandIn.NOT_LOADED));
            return;
        }
        AdStandIn.play(() -> listener.onUnityAdsShowStart(placementId),
                () -> listener.onUnityAdsShowClick(placementId),
                null,
                () -> listener.onUnityAdsShowComplete(placementId,
                        AdStandIn.reward ? UnityAdsShowCompletionState.COMPLETED : UnityAdsShowCompletionState.SKIPPED));
    }
}
