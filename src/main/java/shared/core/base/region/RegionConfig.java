/*
 * A volatile flag, false by default, so a write on one thread is seen by readers on other threads.
 */
package shared.core.base.region;

/** The debug switch of the fake region: off unless a debug build turns it on. */
public final class RegionConfig {
    public static volatile boolean enabled;

    private RegionConfig() {
    }
}
