/*
 * monitorCommonLog writes one info line: the type, a space, then the JSON text. A null extra
 * prints as null.
 */
package monitor;

import android.util.Log;

import org.json.JSONObject;

/** The app's monitor log: one line per monitored event, with its type and extra values. */
public final class MonitorLogger {
    private static final String TAG = "MonitorLogger";

    private MonitorLogger() {
    }

    public static void monitorCommonLog(String logType, JSONObject logExtra) {
        Log.i(TAG, logType + " " + logExtra);
    }
}
