/*
 * A constant false flag, so any branch guarded by it never runs.
 */
package shared.core.base.config;

/** Build-wide flags. */
public final class AppConfig {
    /** A release build: the debug module is not reached. */
    public static final boolean DEBUG = false;

    private AppConfig() {
    }
}
