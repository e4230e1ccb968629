/*
 * Static switches that launch code reads at start.
 */
package lib.app.base.init;

/** Launch switches. */
public final class InitConfig {
    /** With it off, the ad SDK hub is not set up at start. */
    public static boolean enabled = true;

    private InitConfig() {
    }
}
