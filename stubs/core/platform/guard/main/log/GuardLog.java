// Stand-in for the crash guard SDK (Godzilla, not served): its log.
package core.platform.guard.main.log;

import android.util.Log;

public final class GuardLog {
    public static final Level defaultLevel = Level.INFO;

    private GuardLog() {
    }

    public enum Level { DEBUG, INFO, ERROR }

    public static void log(String tag, String message, Level level) {
        Log.println(level == Level.ERROR ? Log.ERROR : Log.INFO, tag, message);
    }
}
