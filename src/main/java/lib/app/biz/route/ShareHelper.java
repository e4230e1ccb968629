package lib.app.biz.route;

import android.content.Context;

import app.core.novel.helper.BookReportHelper;
import com.fenrivel.baselib.report.PageRecorder;

import java.util.Map;

import lib.novel.base.event.EventParams;

/** Opens a book tapped in a list on its detail page. */
public final class ShareHelper {
    public static final ShareHelper smartRouter = new ShareHelper();

    private ShareHelper() {
    }

    /**
     * Kotlin default-argument form: the page index, genre and the trailing options keep their defaults.
     * The event parameters, the list's recommend info (from) and its genre type go to the page as its
     * report fields.
     */
    public static boolean openBook(ShareHelper router, Context context, String bookId, EventParams params, String from,
            String genreType, String source, int index, int genre, boolean animate, int mask, Object marker) {
        PageRecorder recorder = new PageRecorder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                recorder.put(entry.getKey(), entry.getValue());
            }
        }
        recorder.putOptional("recommend_info", from);
        recorder.putOptional("genre_type", genreType);
        return BookReportHelper.INSTANCE.openBook(context, bookId, recorder, source, index, genre, null);
    }
}
