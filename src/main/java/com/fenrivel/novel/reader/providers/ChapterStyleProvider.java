/*
 * Scales the title size from the body font size: for example, a font size of 15 gives a title of
 * 20.
 */
package com.fenrivel.novel.reader.providers;

import core.engine.reader.lib.ReaderClient;

/** Chapter titles are drawn a third larger than the text. */
public final class ChapterStyleProvider implements ReaderClient.ChapterStyleProvider {
    @Override
    public float getTitleTextSize(int fontSize) {
        return fontSize * 4f / 3f;
    }
}
