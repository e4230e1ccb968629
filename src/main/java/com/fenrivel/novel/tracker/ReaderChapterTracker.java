/*
 * A shared, lock-guarded list of chapter ids. onChapterEnter appends every entry, so re-entering a
 * chapter adds it again; getChapters hands out a copy that later calls don't change; reset empties
 * the list.
 */
package com.fenrivel.novel.tracker;

import java.util.ArrayList;
import java.util.List;

/** The chapters entered in this reading session, in order. */
public final class ReaderChapterTracker {
    public static final ReaderChapterTracker instance = new ReaderChapterTracker();

    private final List<String> chapters = new ArrayList<>();

    private ReaderChapterTracker() {
    }

    public synchronized void onChapterEnter(String chapterId) {
        chapters.add(chapterId);
    }

    public synchronized List<String> getChapters() {
        return new ArrayList<>(chapters);
    }

    public synchronized void reset() {
        chapters.clear();
    }
}
