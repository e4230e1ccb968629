/*
 * Joins two strings.
 */
package lib.common.base.util;

/** String helper shared by the video file utilities. */
public final class SettingsJsonHelper {
    private SettingsJsonHelper() {
    }

    public static String concat(String first, String second) {
        // A null operand comes out as "null", for example concat(null, "a") gives "nulla".
        return first + second;
    }
}
