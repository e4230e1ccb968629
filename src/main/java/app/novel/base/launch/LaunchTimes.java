/*
 * Two public mutable statics, starting at 0 and false.
 */
package app.novel.base.launch;

/** When the first mall page showed, and whether it failed. */
public final class LaunchTimes {
    public static long firstPageShowTime;
    public static boolean firstPageFailed;

    private LaunchTimes() {
    }
}
