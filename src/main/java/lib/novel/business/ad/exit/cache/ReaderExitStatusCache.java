/*
 * Holds one preferences handle in a static field; no instances can be made.
 */
package lib.novel.business.ad.exit.cache;

import android.content.SharedPreferences;

/** The exit ad's status store of this device, opened by the exit ad's init. */
public final class ReaderExitStatusCache {
    /**
     * Null until assigned.
     */
    public static SharedPreferences preferences;

    private ReaderExitStatusCache() {
    }
}
