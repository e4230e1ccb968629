/*
 * Holds the catalog and the start position for the reader engine. ReaderDataProvider calls
 * resolveStart off the main thread, then calls setCatalog on the main thread, which publishes an
 * unmodifiable copy and notifies every registered listener. Anyone reading the catalog gets the
 * last published list, which is empty until the first setCatalog.
 */
package com.fenrivel.novel.reader.providers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.model.ChapterItem;
import core.novel.app.reader.settings.BookDetail;
import shared.app.biz.book.record.BookProgress;
import shared.app.biz.progress.ProgressManager;

/**
 * The book's catalog and where reading starts: the chapter asked for, else the saved progress
 * (unless resetProgress), else the first chapter.
 */
public class ReaderIndexProvider implements ReaderClient.IndexProvider {
    private final BookDetail book;
    private final String chapterId;
    private final int pageIndex;
    private final boolean resetProgress;
    /**
     * Copy-on-write, so a listener can be added while setCatalog is iterating without a
     * ConcurrentModificationException.
     */
    private final List<ReaderClient.IndexListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Replaced as a whole and never changed in place; volatile, so other threads see the newest
     * list.
     */
    private volatile List<ChapterItem> catalog = Collections.emptyList();
    private String startChapterId;
    private int startPageIndex;

    public ReaderIndexProvider(BookDetail book, String chapterId, int pageIndex, boolean resetProgress) {
        this.book = book;
        this.chapterId = chapterId;
        this.pageIndex = pageIndex;
        this.resetProgress = resetProgress;
        // Until resolveStart runs, the start is simply the chapter and page that were asked for.
        this.startChapterId = chapterId;
        this.startPageIndex = pageIndex;
    }

    /** Works out where to start; reads the saved progress, so it runs off the main thread. */
    public void resolveStart(List<ChapterItem> chapters) {
        // A requested chapter wins even over resetProgress; a null or empty id means no chapter
        // was asked for.
        if (chapterId != null && !chapterId.isEmpty()) {
            startChapterId = chapterId;
            startPageIndex = pageIndex;
            return;
        }
        if (!resetProgress) {
            // Only the first saved record is used, and only when it names a chapter. For example,
            // a record with a null chapter falls through to the first chapter at page 0.
            List<BookProgress> saved = ProgressManager.COMPANION.getInstance().queryProgress(Collections.singletonList(book.bookId));
            if (!saved.isEmpty() && saved.get(0).chapterId != null) {
                startChapterId = saved.get(0).chapterId;
                startPageIndex = saved.get(0).pageIndex;
                return;
            }
        }
        // With an empty catalog, no request and no saved progress, the start chapter stays null.
        startChapterId = chapters.isEmpty() ? null : chapters.get(0).chapterId;
        startPageIndex = 0;
    }

    public void setCatalog(List<ChapterItem> chapters) {
        // Copying means later changes to the caller's list never reach the published catalog.
        catalog = Collections.unmodifiableList(new ArrayList<>(chapters));
        for (ReaderClient.IndexListener listener : listeners) {
            listener.onCatalogChanged(catalog);
        }
    }

    @Override
    public List<ChapterItem> getCatalogList() {
        return catalog;
    }

    @Override
    public int getSize() {
        return catalog.size();
    }

    @Override
    public void addListener(ReaderClient.IndexListener listener) {
        listeners.add(listener);
    }

    @Override
    public String getStartChapterId() {
        return startChapterId;
    }

    @Override
    public int getStartPageIndex() {
        return startPageIndex;
    }

    /** The chapter's place in the catalog, -1 when it is not there. */
    public int indexOf(String id) {
        // Linear scan over the published catalog; if two chapters share an id, the first position
        // is returned.
        for (int i = 0; i < catalog.size(); i++) {
            if (catalog.get(i).chapterId.equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
