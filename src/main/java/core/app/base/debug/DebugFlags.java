/*
 * logLevel is fixed once, when the class loads, from AppConfig.DEBUG, and does not change at
 * runtime.
 */
package core.app.base.debug;

import android.util.Log;

import shared.core.base.config.AppConfig;

/** Debug flags of the build: the monitors log at debug level in a debug build, else at info. */
public final class DebugFlags {
    public static final int logLevel = AppConfig.DEBUG ? Log.DEBUG : Log.INFO;

    private DebugFlags() {
    }
}
