/*
 * fileExists treats a null path as absent without touching the file system; builderOf starts a
 * StringBuilder holding the given text.
 */
package support.general.base.helpers;

import java.io.File;

/** File and string helpers shared by the video file utilities. */
public final class SettingsJsonHelper {
    private SettingsJsonHelper() {
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
