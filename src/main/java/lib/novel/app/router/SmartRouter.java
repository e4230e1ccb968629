/*
 * Builds intents for the reader, the reading history and the main page, and starts them through
 * start. Every route does nothing on a null context. The reader is reached by class name rather
 * than a class reference.
 */
package lib.novel.app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenrivel.novel.pages.library.history.BookHistoryActivity;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import lib.novel.base.event.EventParams;

/** Opens the app's pages from the library. Report params go along as "enter_from". */
public final class SmartRouter {
    public static final String READER_ACTIVITY = "com.fenrivel.novel.reader.ReaderActivity";

    private SmartRouter() {
    }

    /** Opens a book in the reader. */
    public static void openReader(Context context, String bookId, EventParams params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, READER_ACTIVITY);
        intent.putExtra("bookId", bookId);
        intent.putExtra("enter_from", params);
        start(context, intent);
    }

    /** Opens the whole reading history. */
    public static void openReadHistory(Context context, EventParams params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BookHistoryActivity.class);
        intent.putExtra("enter_from", params);
        start(context, intent);
    }

    /** Where books are added from: the main page's book mall tab. */
    public static void openAddBookPage(Context context, EventParams params) {
        // Already on the main page, it only switches tab; from any other context it launches the
        // main page and asks for the discover tab.
        if (context instanceof MainFragmentActivity) {
            ((MainFragmentActivity) context).selectTab("discover");
        } else if (context != null) {
            Intent intent = new Intent(context, MainFragmentActivity.class);
            // These flags bring an existing main page to the top, clearing the pages above it,
            // instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("tab_name", "discover");
            start(context, intent);
        }
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
