/*
 * Forwards a link to BookReportHelper, taking the extras out of the recorder and applying the
 * Kotlin-style default mask first.
 */
package core.novel.app.navigation;

import android.content.Context;

import common.novel.app.router.BookReportHelper;
import com.fenrivel.baselib.report.PageRecorder;
/** Opens a link in the app, handing on where it was opened from. */
public final class PageNavigator {
    public static final PageNavigator INSTANCE = new PageNavigator();

    private PageNavigator() {
    }

    /** The generated form with defaults: mask bit 3 drops the title, bit 4 the new-task flag. */
    public static boolean openUrl(PageNavigator navigator, Context context, String url, PageRecorder recorder, String title, boolean newTask, int mask) {
        // With mask 24 both bits are set, so title becomes null and newTask false whatever was
        // passed; mask 0 keeps both as given.
        if ((mask & 8) != 0) {
            title = null;
        }
        if ((mask & 16) != 0) {
            newTask = false;
        }
        // A null recorder passes null extras on instead of failing.
        return BookReportHelper.INSTANCE.openUrl(context, url, recorder != null ? recorder.extras : null, title, newTask);
    }
}
