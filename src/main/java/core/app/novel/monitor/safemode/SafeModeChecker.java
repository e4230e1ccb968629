/*
 * A single shared instance reached through INSTANCE; the private constructor stops any other from
 * being made.
 */
package core.app.novel.monitor.safemode;

/** Checks at start whether the app must open in safe mode. */
public final class SafeModeChecker {
    public static final SafeModeChecker INSTANCE = new SafeModeChecker();

    private SafeModeChecker() {
    }
}
