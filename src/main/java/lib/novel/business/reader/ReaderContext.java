/*
 * Keeps one ReaderContext per activity in a weakly keyed static map, built on the first call to
 * of(). Features make events with createEvent, fill param and post them. Posting calls dispatch,
 * which runs every listener in the order they were added. After the listeners, dispatch finishes
 * the activity for a window close event whose param is the Integer 1.
 */
package lib.novel.business.reader;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import core.engine.reader.lib.ReaderClient;
import lib.novel.business.reader.event.ReaderEvent;
import lib.reader.sdk.core.DialogFrame;

/**
 * An open reader as its features see it: the book, what is on screen (dialogFrame) and the
 * reader's own event bus, where features post events (such as "close the reader") that the
 * reader's listeners carry out. One context an activity.
 */
public class ReaderContext {
    /** Event type 1: the reader's window; code 103 with param 1 closes the reader. */
    public static final int TYPE_WINDOW = 1;
    public static final int CODE_CLOSE_READER = 103;

    public interface Listener {
        void onEvent(ReaderEvent event);
    }

    /**
     * Weak keys let a collected activity drop out of the map. Only of() touches the map, and it
     * does so under the class lock.
     */
    private static final Map<Activity, ReaderContext> CONTEXTS = new WeakHashMap<>();

    public final Activity activity;
    public final String bookId;
    public final DialogFrame dialogFrame;
    /** When the reader opened (elapsed realtime, milliseconds). */
    public final long openedAt = android.os.SystemClock.elapsedRealtime();
    /**
     * Copy-on-write: a listener added during dispatch does not break the loop, and it is first
     * called on the next event.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public ReaderContext(Activity activity, String bookId, DialogFrame dialogFrame) {
        this.activity = activity;
        this.bookId = bookId;
        this.dialogFrame = dialogFrame;
    }

    /** The context of the reader shown by the activity, made on first use. */
    public static synchronized ReaderContext of(Activity activity, ReaderClient client) {
        // Destroyed activities are removed before the lookup, so their contexts do not stay until
        // the collector runs.
        for (Iterator<Activity> it = CONTEXTS.keySet().iterator(); it.hasNext(); ) {
            Activity key = it.next();
            if (key != null && key.isDestroyed()) {
                it.remove();
            }
        }
        ReaderContext context = CONTEXTS.get(activity);
        // Only the first call for an activity reads the book id from client. Later calls ignore
        // client and return the same context.
        if (context == null) {
            context = new ReaderContext(activity, client.getBookInfoProvider().getBookData().bookId, new DialogFrame(client));
            CONTEXTS.put(activity, context);
        }
        return context;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public ReaderEvent createEvent(int type, int code) {
        return new ReaderEvent(this, type, code);
    }

    /** Hands a posted event to the listeners; a close event then closes the reader. */
    public void dispatch(ReaderEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
        // Param must equal Integer 1, so a Long 1 or the string "1" does not close the reader. The
        // listeners have already run by this point, and an activity that is already finishing is
        // not finished again.
        if (event.type == TYPE_WINDOW && event.code == CODE_CLOSE_READER && Integer.valueOf(1).equals(event.param)
                && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
