/*
 * For every page the engine shows, this reports the chapter and page index to the page tracker,
 * remembers the page, and tells the reading task service about the page change for this book.
 */
package com.fenrivel.novel.reader.providers;

import com.fenrivel.novel.feature.ug.read.polaris.IReadPolarisService;
import com.fenrivel.novel.tracker.ReaderPageTracker;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.model.PageData;
import services.ServiceLocator;

/** Counts each page that comes on screen, and times it toward the reading tasks. */
public final class ReaderImpressionHelper implements ReaderClient.ImpressionHelper {
    /**
     * Fixed at construction; every page report is attributed to this book, whatever chapter the
     * page carries.
     */
    private final String bookId;
    /** The page on screen, for the reading time to go on from when the reader returns. */
    public PageData lastPage;

    public ReaderImpressionHelper(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public void onPageShown(PageData page) {
        ReaderPageTracker.instance.onPageShown(page.getChapterId(), page.index);
        lastPage = page;
        ServiceLocator.getService(IReadPolarisService.class).onPageChange(page.index, bookId, page.getChapterId(), true, false);
    }
}
