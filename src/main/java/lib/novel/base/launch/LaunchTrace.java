/*
 * A single static field, 0 until something records the time.
 */
package lib.novel.base.launch;

/** When the book mall page was first set up in this process. */
public final class LaunchTrace {
    public static long mallInitTime;

    private LaunchTrace() {
    }
}
