/*
 * A single manager holding one hub for the book in view and a lazily filled map of hubs by book
 * id. Screens that ask for the same id share one hub, so a value posted by one screen reaches the
 * others.
 */
package shared.app.biz.comment.dispatch;

import java.util.HashMap;
import java.util.Map;

/** Keeps the comment state the comment screens share: one hub for the book in view, one per book id. */
public final class CommentDataManager {
    private static final CommentDataManager INSTANCE = new CommentDataManager();

    /** The hub of the book whose comments are in view. */
    public final CommentLiveDataHub liveDataHub = new CommentLiveDataHub();
    /**
     * Guarded by the synchronized getCommentCountModel; no entry is ever removed.
     */
    private final Map<String, CommentLiveDataHub> hubs = new HashMap<>();

    private CommentDataManager() {
    }

    public static CommentDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static CommentDataManager get() {
        return INSTANCE;
    }

    /** The hub of the book, made on first use. */
    public synchronized CommentLiveDataHub getCommentCountModel(String bookId) {
        // Example: two calls with id "42" return the same hub. A null id also works and gets its
        // own hub, because HashMap accepts a null key.
        CommentLiveDataHub hub = hubs.get(bookId);
        if (hub == null) {
            hub = new CommentLiveDataHub();
            hubs.put(bookId, hub);
        }
        return hub;
    }
}
