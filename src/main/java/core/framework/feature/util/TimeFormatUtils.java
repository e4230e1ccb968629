/*
 * Formats epoch milliseconds in the device's default time zone with a new formatter on each call,
 * because SimpleDateFormat is not thread-safe.
 */
package core.framework.feature.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Read times as the history list shows them. */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    public static String format(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(timeMillis));
    }
}
