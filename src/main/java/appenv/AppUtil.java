/*
 * Reports whether this is a debug build, read from the shared AppConfig flag.
 */
package appenv;

import shared.core.base.config.AppConfig;

/** Facts about the running app build. */
public final class AppUtil {
    private AppUtil() {
    }

    public static boolean isDebug() {
        return AppConfig.DEBUG;
    }
}
