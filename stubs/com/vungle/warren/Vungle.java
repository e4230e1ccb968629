// Stand-in for the Vungle ad SDK (an ad service, not rebuilt; its members keep the SDK's short
// names that the adapters call): loads nothing, answers no fill unless a test sets
// adstandin.AdStandIn.
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

import adstandin.AdStandIn;

public final class Vungle {
    private static volatile boolean initialized;
    /** Placements (with their bid markup) holding a loaded ad. */
    private static final Set<String> loaded = new HashSet<>();

    private Vungle() {
    }

    /**
     * The context is ignored here; the Vungle SDK uses it to start itself.
     */
    public static void init(String appId, Context context, InitCallback callback) {
        AdStandIn.post(() -> {
            if (AdStandIn.initFails || appId == null || appId.isEmpty()) {
                callback.onError(new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            } else {
                initialized = true;
                callback.onSuccess();
            }
        });
    }

    /** Whether the user falls under the children's privacy rules; the stand-in sends nothing either way. */
    public static void updateUserCoppaStatus(boolean isUserCoppa) {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    private static String key(String placementId, String markup) {
        return placementId + "|" + (markup == null ? "" : markup);
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        loadAd(placementId, null, null, callback);
    }

    public static void loadAd(String placementId, String markup, AdConfig config, LoadAdCallback callback) {
        AdStandIn.post(() -> {
            if (!initialized) {
                callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            } else if (AdStandIn.fill) {
                synchronized (loaded) {
                    loaded.add(key(placementId, markup));
                }
                callback.onAdLoad(placementId);
            } else {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return canPlayAd(placementId, null);
    }

    public static boolean canPlayAd(String placementId, String markup) {
        synchronized (loaded) {
            return loaded.contains(key(placementId, markup));
        }
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        playAd(placementId, null, config, callback);
    }

    /**
     * The config is ignored here, so its muted and back-button settings change nothing, whereas
     * the Vungle SDK applies them to the ad it plays.
     */
    public static void playAd(String placementId, String markup, AdConfig config, PlayAdCallback callback) {
        boolean ready;
        synchronized (loaded) {
            ready = loaded.remove(key(placementId, markup));
        }
        if (!ready) {
            AdStandIn.post(() -> callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY)));
            return;
        }
        AdStandIn.play(() -> {
                    callback.onAdStart(placementId);
                    callback.onAdViewed(placementId);
                },
                () -> callback.onAdClick(placementId),
                () -> callback.onAdRewarded(placementId),
                () -> {
                    callback.onAdEnd(placementId, true, AdStandIn.click);
                    callback.onAdEnd(placementId);
                });
    }
}
