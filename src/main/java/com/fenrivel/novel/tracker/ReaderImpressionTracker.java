/*
 * A shared, lock-guarded set of keys, so each impression is reported once per session; reset()
 * starts a new session.
 */
package com.fenrivel.novel.tracker;

import java.util.HashSet;
import java.util.Set;

/** What was reported as shown in this reading session; each key is reported once. */
public final class ReaderImpressionTracker {
    public static final ReaderImpressionTracker instance = new ReaderImpressionTracker();

    private final Set<String> shown = new HashSet<>();

    private ReaderImpressionTracker() {
    }

    /** True the first time the key is seen in this session. */
    public synchronized boolean markShown(String key) {
        // HashSet.add returns false for a key that is already present, so a second markShown("a")
        // gives false until reset() is called.
        return shown.add(key);
    }

    public synchronized void reset() {
        shown.clear();
    }
}
