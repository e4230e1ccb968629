/*
 * Shared static launch markers that start as false or 0 and keep whatever value was last written
 * to them.
 */
package app.core.base.launch;

/** Launch timings of the mall's first data and of its preload. */
public final class LaunchTrace {
    public static boolean launchFinished;
    public static boolean hasCellRequest;
    public static long firstDataTime;
    public static long preloadStartTime;
    public static boolean preloadStarted;

    private LaunchTrace() {
    }
}
