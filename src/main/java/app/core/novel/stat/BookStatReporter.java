/*
 * Keeps a most-recent-first list of book ids, at most MAX long and without duplicates, updated
 * under the instance lock.
 */
package app.core.novel.stat;

import java.util.ArrayList;
import java.util.List;

/** Remembers the books clicked in the mall lately, newest first, for the recommendations. */
public final class BookStatReporter {
    public static final BookStatReporter INSTANCE = new BookStatReporter();

    private static final int MAX = 20;

    public final List<String> recentClicks = new ArrayList<>();

    public synchronized void recordBookClick(String bookId, int genre, String channelId, String categoryId) {
        // Removing first keeps each id once, so clicking a listed book moves it to the front; past
        // 20 entries the oldest, at the end, is dropped.
        recentClicks.remove(bookId);
        recentClicks.add(0, bookId);
        while (recentClicks.size() > MAX) {
            recentClicks.remove(recentClicks.size() - 1);
        }
    }
}
