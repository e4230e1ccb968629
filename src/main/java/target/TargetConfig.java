/*
 * isEnabled always returns true, so callers fall through to each feature's own setting.
 */
package target;

/** Whether this build targets the features that carry their own setting; it does, the setting decides. */
public final class TargetConfig {
    private TargetConfig() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
