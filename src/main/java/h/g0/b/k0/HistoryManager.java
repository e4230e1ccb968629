/*
 * Keeps in memory, behind one lock, each series' last chapter index and the set of series on a
 * deal. Nothing is written to storage, so all of it is lost when the process ends. Callers reach
 * the store through getService.
 */
package h.g0.b.k0;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import h.g0.b.d0.c.d.BookType;
import io.reactivex.Observable;

/** The user's watching progress of series in this run, and the series on a deal. */
public final class HistoryManager {
    public static final HistoryManager INSTANCE = new HistoryManager();

    /** The progress store. */
    public static final class Service {
        private final Map<String, Integer> progress = new LinkedHashMap<>();
        private final Set<String> deals = new LinkedHashSet<>();

        public synchronized void saveProgress(String bookId, BookType type, int chapterIndex) {
            // The key is the type's string form, a slash, then the id, so the same id under two
            // types keeps two records. Saving again overwrites the old index.
            progress.put(type + "/" + bookId, chapterIndex);
        }

        /** The chapter index reached, or -1 when there is no record; one value. */
        public Observable<Integer> getReadProgress(String bookId, BookType type) {
            // The read happens on subscribe, not on this call, and takes the same lock as the
            // writes, so it sees the latest save.
            return Observable.fromCallable(() -> {
                synchronized (this) {
                    Integer index = progress.get(type + "/" + bookId);
                    return index == null ? -1 : index;
                }
            });
        }

        public synchronized void setDeal(String seriesId, boolean onDeal) {
            if (onDeal) {
                deals.add(seriesId);
            } else {
                deals.remove(seriesId);
            }
        }

        public synchronized boolean hasDeal(String seriesId) {
            return deals.contains(seriesId);
        }
    }

    private static final Service SERVICE = new Service();

    public static Service getService() {
        return SERVICE;
    }
}
