/*
 * Builds intents for a book's detail page, named by a class string, and sends the reader case on
 * to BookReportHelper. The static methods take the Kotlin default-argument shape, with the router
 * first and a mask and a marker last. Both detail and reader go through start, which adds the
 * new-task flag when the context is not an activity.
 */
package core.app.novel.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.novel.helper.BookReportHelper;
import lib.novel.base.event.EventParams;

/** Opens a book's detail page or the reader, with the report parameters of the entry. */
public final class SmartRouter {
    public static final SmartRouter INSTANCE = new SmartRouter();

    private SmartRouter() {
    }

    /** Kotlin default-argument form; the list extras let the detail page go through the list. */
    public static void openBookDetail(SmartRouter router, Context context, String bookId, EventParams params,
            ArrayList<String> bookList, HashMap<String, Integer> bookIndex, Object recorder, int a, int b, boolean c,
            int mask, Object marker) {
        // A null context or book id returns without starting anything.
        if (context == null || bookId == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, BookReportHelper.DETAIL_ACTIVITY);
        intent.putExtra(BookReportHelper.EXTRA_BOOK_ID, bookId);
        intent.putExtra("report_params", params);
        // These two extras have the shapes BookListExtras builds: the ids in order, and a map from
        // id to position.
        intent.putStringArrayListExtra("book_list", bookList);
        intent.putExtra("book_index", bookIndex);
        start(context, intent);
    }

    /** Kotlin default-argument form of opening the reader where the user left the book. */
    public static void openReader(SmartRouter router, Context context, String bookId, EventParams params,
            Object recorder, int a, int b, boolean c, int mask, Object marker) {
        BookReportHelper.INSTANCE.openReader(context, bookId, null, null);
    }

    private static void start(Context context, Intent intent) {
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity may
        // throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
