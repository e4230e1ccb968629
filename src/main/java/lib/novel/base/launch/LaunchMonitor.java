/*
 * Mutable static fields with no synchronization, starting as false and 0 until something writes
 * them.
 */
package lib.novel.base.launch;

/** Launch timings kept until the launch is over. */
public final class LaunchMonitor {
    public static boolean launchFinished;
    public static long mallInitTime;

    private LaunchMonitor() {
    }
}
