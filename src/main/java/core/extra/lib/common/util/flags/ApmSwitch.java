/*
 * isDisabled returns a constant false, so callers always treat the monitor as enabled.
 */
package core.extra.lib.common.util.flags;

/** The switch of the performance monitor: on. */
public final class ApmSwitch {
    private ApmSwitch() {
    }

    public static boolean isDisabled() {
        return false;
    }
}
