/*
 * Opens the detail activity by its class-name string, so this code needs no compile-time reference
 * to that class, and passes the book id and the recorder.
 */
package core.novel.app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenrivel.baselib.report.PageRecorder;

/** Pages the reader opens. */
public final class ReaderNavigator {
    public static final String BOOK_DETAIL_ACTIVITY = "com.fenrivel.novel.pages.detail.BookDetailActivity";

    private ReaderNavigator() {
    }

    /** The book's detail page, with the report fields of the reader. */
    public static void openBookDetail(Context context, String bookId, PageRecorder recorder, String chapterId, String from) {
        // A null context or book id returns without starting anything; a null recorder only leaves
        // that extra out.
        if (context == null || bookId == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, BOOK_DETAIL_ACTIVITY);
        intent.putExtra("bookId", bookId);
        if (recorder != null) {
            intent.putExtra(PageRecorder.EXTRA, recorder);
        }
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK before it can start an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
