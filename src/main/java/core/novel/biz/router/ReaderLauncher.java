/*
 * Builds an explicit intent for the reader activity by class name, puts the book, report params,
 * reference type and exit flag into its extras, and starts it from any context.
 */
package core.novel.biz.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import lib.novel.base.event.EventParams;

/** Opens a book in the reader, at a chapter or where the user left it. */
public final class ReaderLauncher {
    public static final ReaderLauncher INSTANCE = new ReaderLauncher();
    public static final String READER_ACTIVITY = "com.fenrivel.novel.reader.ReaderActivity";

    private ReaderLauncher() {
    }

    /**
     * referenceType tells how the book was opened (a tap on read, a pull); exitRecommend lets the
     * reader recommend books when it is left.
     */
    public void openBook(Context context, String bookId, EventParams params, String chapterId, int referenceType, boolean exitRecommend) {
        // With no context or no book id, nothing is started.
        if (context == null || bookId == null || bookId.isEmpty()) {
            return;
        }
        Intent intent = new Intent().setClassName(context, READER_ACTIVITY);
        intent.putExtra("bookId", bookId);
        intent.putExtra("enter_from", params);
        intent.putExtra("reference_type", referenceType);
        intent.putExtra("key_need_show_exit_recommend", exitRecommend);
        // Without a chapter extra, the reader is left to choose where to open.
        if (chapterId != null) {
            intent.putExtra("chapterId", chapterId);
        }
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a context that is not
            // an activity, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Kotlin default-argument form: the chapter (bit 3) is left to the reader. */
    public static void openBook$default(ReaderLauncher launcher, Context context, String bookId, EventParams params, String chapterId,
            int unused, int referenceType, boolean exitRecommend, int mask, Object marker) {
        // A set bit 8 drops chapterId so the chapter extra is left out, and the int before
        // referenceType is ignored.
        launcher.openBook(context, bookId, params, (mask & 8) != 0 ? null : chapterId, referenceType, exitRecommend);
    }
}
