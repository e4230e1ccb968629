/*
 * Static string and event helpers called as plain methods.
 */
package app.support.common.helper;

import java.util.Locale;

import lib.novel.base.event.EventParams;

/** String and report helpers that the compiled code calls in these forms. */
public final class FieldUtils {
    private FieldUtils() {
    }

    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Params holding key=value. */
    public static EventParams eventParams(String key, String value) {
        // Relies on put returning the params it was called on, since the chained call's result is
        // what gets returned.
        return new EventParams().put(key, value);
    }

    /** text.toLowerCase(locale); the other arguments name the call for its checks. */
    public static String toLowerCase(Locale locale, String localeName, String text, Locale sameLocale, String message) {
        // text must not be null; only locale decides how it is lowered.
        return text.toLowerCase(locale);
    }
}
