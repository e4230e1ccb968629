/*
 * Counts the distinct pages shown in a session: each page becomes a string key in a lock-guarded
 * set that keeps insertion order, so a repeated page doesn't raise getPageCount.
 */
package com.fenrivel.novel.tracker;

import java.util.LinkedHashSet;
import java.util.Set;

/** The pages shown in this reading session, each once ("chapterId#index"). */
public final class ReaderPageTracker {
    public static final ReaderPageTracker instance = new ReaderPageTracker();

    private final Set<String> pages = new LinkedHashSet<>();

    private ReaderPageTracker() {
    }

    public synchronized void onPageShown(String chapterId, int index) {
        // Chapter "c1" at page 3 gives "c1#3", and showing that page again adds nothing.
        pages.add(chapterId + "#" + index);
    }

    public synchronized int getPageCount() {
        return pages.size();
    }

    public synchronized void reset() {
        pages.clear();
    }
}
