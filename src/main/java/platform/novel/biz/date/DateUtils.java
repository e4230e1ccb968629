/*
 * Formats epoch milliseconds by a pattern in the default locale and zone, with a fresh formatter
 * each call.
 */
package platform.novel.biz.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as text. */
public final class DateUtils {
    private DateUtils() {
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
