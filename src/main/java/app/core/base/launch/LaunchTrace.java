package app.core.base.launch;

/** Launch timings of the mall's first data. */
public final class LaunchTrace {
    public static boolean launchFinished;
    public static boolean hasCellRequest;
    public static long firstDataTime;

    private LaunchTrace() {
    }
}
