/*
 * Helpers shared by the Vungle adapter's ad formats. They turn adapter and network failures into
 * PAGMErrorModel values, pass the child-directed flag to Vungle, and copy the mute extra into an
 * AdConfig.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.vungle;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/** Errors, privacy and ad settings shared by the Vungle adapter's formats. */
public final class VungleAdapterUtils {
    public static final int ERROR_INVALID_APP_ID = 101;
    public static final int ERROR_INVALID_PLACEMENT_ID = 102;
    /** Host extra: 1 plays the ad muted, 0 with sound. */
    public static final String KEY_MUTE_AUDIO = "vungle_mute_audio";

    private VungleAdapterUtils() {
    }

    /**
     * Known codes get their own message, and any other code keeps its number with a generic
     * message. For example, 101 reads "invalid app id" and 999 reads "Vungle adapter error".
     */
    public static PAGMErrorModel getAdapterError(int code) {
        String message;
        switch (code) {
            case ERROR_INVALID_APP_ID:
                message = "invalid app id";
                break;
            case ERROR_INVALID_PLACEMENT_ID:
                message = "invalid placement id";
                break;
            default:
                message = "Vungle adapter error";
                break;
        }
        return new PAGMErrorModel(code, message);
    }

    /** The network's own error as Pangle sees it; a missing exception is an unknown error. */
    public static PAGMErrorModel getAdnError(VungleException exception) {
        if (exception == null) {
            return new PAGMErrorModel(-1, "unknown Vungle error");
        }
        // The network's code and localized message pass through unchanged.
        return new PAGMErrorModel(exception.getExceptionCode(), exception.getLocalizedMessage());
    }

    /** Child-directed requests (1) are sent under COPPA; -1 leaves the SDK's setting alone. */
    public static void updatePrivacyStatus(int childDirected) {
        // Only 0 and 1 change anything: 1 sends true and 0 sends false. Any other value, -1
        // included, leaves Vungle's COPPA state as it was.
        if (childDirected == 1 || childDirected == 0) {
            Vungle.updateUserCoppaStatus(childDirected == 1);
        }
    }

    public static void setAdConfig(AdConfig adConfig, Bundle mediationExtras) {
        // With no extras, or no such key, the AdConfig is left untouched. When the key is present,
        // only the value 1 passes true, so 0 and 2 both pass false.
        if (mediationExtras != null && mediationExtras.containsKey(KEY_MUTE_AUDIO)) {
            adConfig.g(mediationExtras.getInt(KEY_MUTE_AUDIO) == 1);
        }
    }
}
