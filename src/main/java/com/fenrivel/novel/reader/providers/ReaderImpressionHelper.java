package com.fenrivel.novel.reader.providers;

import com.fenrivel.novel.tracker.ReaderPageTracker;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.model.PageData;

/** Counts each page that comes on screen. */
public final class ReaderImpressionHelper implements ReaderClient.ImpressionHelper {
    @Override
    public void onPageShown(PageData page) {
        ReaderPageTracker.instance.onPageShown(page.getChapterId(), page.index);
    }
}
