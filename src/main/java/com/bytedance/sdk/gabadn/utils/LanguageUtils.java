/*
 * Builds the language tag from the default locale: the language alone, or language and script
 * joined by a dash, e.g. sr and Latn give sr-Latn.
 */
package com.bytedance.sdk.gabadn.utils;

import java.util.Locale;

/** The device language as ad requests send it ("en", "zh-Hant"). */
public final class LanguageUtils {
    private LanguageUtils() {
    }

    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String script = locale.getScript();
        return script == null || script.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + script;
    }
}
