/*
 * Returns the device's current language through a single shared instance that is reached via
 * Companion.getInstance.
 */
package shared.app.base.language;

import java.util.Locale;

/** The language the user reads the app in: the device's, as a language code. */
public final class LanguageManager {
    public static final Companion Companion = new Companion();
    private static final LanguageManager INSTANCE = new LanguageManager();

    private LanguageManager() {
    }

    public String getUserLanguage() {
        // Only the language part of the default locale, for example "en" for English (US), and it
        // is read again on every call.
        return Locale.getDefault().getLanguage();
    }

    public static final class Companion {
        private Companion() {
        }

        public LanguageManager getInstance() {
            return INSTANCE;
        }
    }
}
