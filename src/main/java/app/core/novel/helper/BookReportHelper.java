/*
 * Starts the book detail page or the reader by class name, passing the book id and the click's
 * PageRecorder, or hands a link to the app's link opener. Every page start goes through start,
 * which adds a new-task flag outside an activity and turns a failed start into false, so the
 * return value tells callers whether a page opened. The $default forms forward only the arguments
 * these methods take.
 */
package app.core.novel.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenrivel.baselib.report.PageRecorder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import shared.core.biz.mall.model.book.BookInfo;

/**
 * Opens a book from the book mall: its detail page, or the reader directly. The page is started
 * by its class name with the book id and the report parameters of the click.
 */
public final class BookReportHelper {
    public static final BookReportHelper INSTANCE = new BookReportHelper();

    /** The book detail page. */
    public static final String DETAIL_ACTIVITY = "com.fenrivel.novel.pages.detail.BookDetailActivity";
    /** The reader. */
    public static final String READER_ACTIVITY = "com.fenrivel.novel.reader.ReaderActivity";

    /**
     * The extra key for the book id, used by both the detail page and the reader.
     */
    public static final String EXTRA_BOOK_ID = "bookId";
    public static final String EXTRA_ENTER_FROM = "enter_from";

    private BookReportHelper() {
    }

    /** Opens the book's detail page; the ids of the list it was in let the page go through the list. */
    public boolean openBook(Context context, String bookId, PageRecorder recorder, String source, int index, int genre, List<BookInfo> list) {
        // Nothing starts without a context or a book id, and false tells the caller so.
        if (context == null || bookId == null) {
            return false;
        }
        // The page is named by class only; if the class cannot be found, the start fails and
        // returns false.
        Intent intent = new Intent().setClassName(context, DETAIL_ACTIVITY);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_ENTER_FROM, recorder);
        intent.putExtra("source", source);
        intent.putExtra("index", index);
        intent.putExtra("genre", genre);
        // Only the book ids are sent, in list order; a null or empty list sends no book_list
        // extra.
        if (list != null && !list.isEmpty()) {
            ArrayList<String> ids = new ArrayList<>();
            for (BookInfo book : list) {
                ids.add(book.bookId);
            }
            intent.putStringArrayListExtra("book_list", ids);
        }
        return start(context, intent);
    }

    /** Opens the book in the reader at the given chapter (or where the user left it). */
    public boolean openReader(Context context, String bookId, PageRecorder recorder, String chapterId) {
        if (context == null || bookId == null) {
            return false;
        }
        Intent intent = new Intent().setClassName(context, READER_ACTIVITY);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_ENTER_FROM, recorder);
        // Without a chapterId the extra is left out, so the reader chooses the chapter.
        if (chapterId != null) {
            intent.putExtra("chapterId", chapterId);
        }
        return start(context, intent);
    }

    /** Opens a link of the mall (a "more" button or a banner) with the click's parameters. */
    public boolean openUrl(Context context, String url, PageRecorder recorder) {
        // The app's link opener: a web address in the web page, any other link by the route table.
        return lib.novel.feature.navigation.ReportHelper.instance.open(context, url, recorder, null, false);
    }

    private static boolean start(Context context, Intent intent) {
        // A context that is not an activity, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses to start the activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Log.w("BookReportHelper", "cannot open " + intent.getComponent(), e);
            return false;
        }
    }

    /**
     * Kotlin default-argument form of openBook; the trailing options (animation, source page,
     * extras) keep their defaults in the mall.
     */
    @SuppressWarnings("unchecked")
    public static boolean openBook$default(BookReportHelper helper, Context context, String bookId, PageRecorder recorder, String source, int index,
            int rank, boolean fromIntro, int genre, Object a, Object b, boolean isIntro, List list, Object c, Object d, Object e, Object f,
            Object g, Object h, int mask) {
        // The list is cast to List<BookInfo> without a check, so its items must be BookInfo or
        // reading a book id fails.
        return helper.openBook(context, bookId, recorder, source, rank, genre, (List<BookInfo>) list);
    }

    /** Kotlin default-argument form of openReader. */
    public static boolean openReader$default(BookReportHelper helper, Context context, String bookId, PageRecorder recorder, Object a,
            int b, int c, boolean d, boolean e, Object f, boolean g, int h, String chapterId, Object i, Object j, int mask) {
        // Of the trailing arguments, only chapterId reaches openReader.
        return helper.openReader(context, bookId, recorder, chapterId);
    }

    /** Kotlin default-argument form of openUrl. */
    public static boolean openUrl$default(BookReportHelper helper, Context context, String url, PageRecorder recorder, String title,
            boolean newTask, int mask) {
        return helper.openUrl(context, url, recorder);
    }
}
