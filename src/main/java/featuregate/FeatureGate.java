/*
 * isEnabled returns its argument unchanged, so the caller's true turns the feature on and false
 * turns it off.
 */
package featuregate;

/** A feature switch with no source of its own in this app: the caller's default decides. */
public final class FeatureGate {
    private FeatureGate() {
    }

    public static boolean isEnabled(boolean defaultValue) {
        return defaultValue;
    }
}
