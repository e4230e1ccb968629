/*
 * A process-wide flag, volatile so that a write on one thread is seen on the others.
 */
package lib.novel.base.util;

/** Whether this launch is the first one after the app was installed (set by the AppsFlyer start). */
public final class InstallState {
    public static volatile boolean isNewInstall;

    private InstallState() {
    }
}
