/*
 * Opens a tapped book's detail page through the book report helper.
 */
package lib.app.biz.route;

import android.content.Context;

import app.core.novel.helper.BookReportHelper;
import lib.novel.base.event.EventParams;

/** Opens a book tapped in a list on its detail page. */
public final class ShareHelper {
    public static final ShareHelper smartRouter = new ShareHelper();

    private ShareHelper() {
    }

    /** Kotlin default-argument form: the page index, genre and the trailing options keep their defaults. */
    public static boolean openBook(ShareHelper router, Context context, String bookId, EventParams params, String from,
            String genreType, String source, int index, int genre, boolean animate, int mask, Object marker) {
        // Only the context, book id, source, index and genre reach openBook. Null goes in the
        // other two places, and the call returns openBook's result.
        return BookReportHelper.INSTANCE.openBook(context, bookId, null, source, index, genre, null);
    }
}
