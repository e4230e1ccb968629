/*
 * Checks whether the Google Play store app is installed by asking the package manager for its
 * package.
 */
package lib.tools.android.support.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Questions about the device the app runs on. */
public final class ContextUtils {
    public static final String GOOGLE_PLAY = "com.android.vending";

    private ContextUtils() {
    }

    /** Whether the Google Play store app is installed (the install referrer comes from it). */
    public static boolean hasGooglePlay(Context context) {
        try {
            // Flags 0 asks for basic package info only; an absent package throws
            // NameNotFoundException, which reads as false. From Android 11 the answer also depends
            // on the package visibility the app declares.
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
