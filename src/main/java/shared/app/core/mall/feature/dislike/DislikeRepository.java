/*
 * Keeps one process-wide, ordered, duplicate-free set of disliked ids and fans each new dislike
 * out to weakly held listeners. A read returns a copy taken under the instance lock, so callers
 * can iterate it while others add.
 */
package shared.app.core.mall.feature.dislike;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import core.app.feature.page.bookmall.dislike.DislikeListener;

/** The books the user said they dislike, in the order they did. */
public final class DislikeRepository {
    public static final DislikeRepository INSTANCE = new DislikeRepository();

    private final Set<String> dislikedIds = new LinkedHashSet<>();

    /** The lists told of each disliked book; a list that is gone is skipped. */
    public static final List<WeakReference<DislikeListener>> listeners = new CopyOnWriteArrayList<>();

    public static List<String> getDislikedBookIds() {
        return INSTANCE.getDislikedIds();
    }

    public synchronized List<String> getDislikedIds() {
        return new ArrayList<>(dislikedIds);
    }

    public void addDisliked(String bookId) {
        synchronized (this) {
            dislikedIds.add(bookId);
        }
        // Listeners are called after the lock is released. A repeated id is stored once but still
        // reaches every listener again. The copy-on-write list lets listeners be added during this
        // loop.
        for (WeakReference<DislikeListener> reference : listeners) {
            DislikeListener listener = reference.get();
            if (listener != null) {
                listener.dislikeBook(bookId, true);
            }
        }
    }
}
