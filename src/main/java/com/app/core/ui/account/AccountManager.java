/*
 * Exposes one shared ReaderConfig whose getTheme reads the stored reader theme from shared
 * preferences on every call, so a theme change is seen on the next call.
 */
package com.app.core.ui.account;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** The reader's settings as the views that follow the reader's theme read them. */
public final class AccountManager {
    private static final ReaderConfig READER_CONFIG = new ReaderConfig();

    private AccountManager() {
    }

    public static ReaderConfig getReaderConfig() {
        return READER_CONFIG;
    }

    public static final class ReaderConfig {
        /** The theme the reader keeps in its "reader_config" preferences (1 to 5, 5 the night theme); 1 until one is chosen. */
        public int getTheme() {
            // Nothing is cached here: each call looks the preferences up by name, and a missing
            // key yields the default 1.
            return BaseApplication.getAppContext().getSharedPreferences("reader_config", Context.MODE_PRIVATE)
                    .getInt("reader_theme", 1);
        }
    }
}
