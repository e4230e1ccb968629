/*
 * Answers switch lookups from a fixed set that holds only sceneFlag.
 */
package lib.novel.feature.settings.switches;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The user growth switches of this build. */
public final class FeatureSwitch {
    /** An install link opens at once on the home page (on) or is kept for later (off). */
    public static final String sceneFlag = "ug_scene_deeplink";

    private static final Set<String> ENABLED = new HashSet<>(Collections.singletonList(sceneFlag));

    private FeatureSwitch() {
    }

    /** Kotlin default-argument form: with bit 2 of mask the fallback applies to unknown switches. */
    public static boolean isEnabled(String flag, Boolean fallback, int mask) {
        if (ENABLED.contains(flag)) {
            return true;
        }
        // An unknown switch is true only when the mask value 2 is clear and fallback is true. For
        // example, ("x", true, 0) gives true, while ("x", true, 2) and ("x", null, 0) give false.
        return (mask & 2) == 0 && fallback != null && fallback;
    }
}
