/*
 * isEnabled returns its argument unchanged, so whoever calls it decides whether the prompt is on.
 */
package gate;

/** The push permission prompt switch with no source of its own in this app: the caller's default decides. */
public final class PushAuthGate {
    private PushAuthGate() {
    }

    public static boolean isEnabled(boolean defaultValue) {
        return defaultValue;
    }
}
