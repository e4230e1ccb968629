/*
 * Adapts the generated default-argument form of openUrl to the router's helper. It applies the
 * mask defaults and unwraps the page parameters before passing them on.
 */
package app.core.feature.router;

import android.content.Context;

import lib.novel.base.event.EventParams;
/** Opens a link in the app, handing on the parameters of the page it is opened from. */
public final class BookReportHelper {
    public static final BookReportHelper INSTANCE = new BookReportHelper();

    private BookReportHelper() {
    }

    /** The generated form with defaults: mask bit 3 drops the title, bit 4 the new-task flag. */
    public static boolean openUrl(BookReportHelper helper, Context context, String url, EventParams params, String title, boolean newTask, int mask) {
        // Bit 8 clears the title and bit 16 clears the new-task flag, so mask 24 becomes
        // openUrl(context, url, extras, null, false).
        if ((mask & 8) != 0) {
            title = null;
        }
        if ((mask & 16) != 0) {
            newTask = false;
        }
        // Only the extras map is handed on; a null params object becomes a null map.
        return common.novel.app.router.BookReportHelper.INSTANCE.openUrl(context, url, params != null ? params.extras : null, title, newTask);
    }
}
