/*
 * Singleton whose getMode() asks ReaderConfig for its theme on every call, so nothing is cached.
 */
package lib.core.novel.settings.config;

import core.app.novel.reader.config.ReaderConfig;

/** The app's display mode as the comment panel reads it: the reader's theme, 5 at night. */
public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public int getMode() {
        // No mapping: the reader's theme number is returned as it is.
        return ReaderConfig.getInstance().getTheme();
    }
}
