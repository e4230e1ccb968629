/*
 * A singleton and one static flag that the whole process shares.
 */
package core.app.novel.monitor.safemode;

/** Safe mode: off unless turned on. */
public final class SafeModeManager {
    public static final SafeModeManager INSTANCE = new SafeModeManager();
    /**
     * Volatile, so a write on one thread is seen at once by the others; false until set.
     */
    public static volatile boolean enabled;

    private SafeModeManager() {
    }
}
