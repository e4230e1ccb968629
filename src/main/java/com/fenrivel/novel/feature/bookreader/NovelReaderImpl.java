/*
 * Preloads the reader activity class by name, so its loading and static setup happen before the
 * first open.
 */
package com.fenrivel.novel.feature.bookreader;

import android.util.Log;

/** The reader as the home pages use it: they load its page class ahead of the first open. */
public class NovelReaderImpl implements INovelReader {
    static final String READER_ACTIVITY = "com.fenrivel.novel.reader.ReaderActivity";

    @Override
    public void preloadReader() {
        try {
            // Passing true runs the class's static initializers now; only a missing class is
            // caught and logged, so an error in those initializers still propagates.
            Class.forName(READER_ACTIVITY, true, NovelReaderImpl.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            Log.w("NovelReader", "no reader page to preload", e);
        }
    }
}
