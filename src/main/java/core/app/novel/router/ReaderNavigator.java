/*
 * Starts the login activity for any context, passing on the page recorder as an extra.
 */
package core.app.novel.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenrivel.baselib.report.PageRecorder;
import com.fenrivel.novel.pages.mine.LoginActivity;

/** Opens the pages the comment pages lead to. */
public final class ReaderNavigator {
    public static final ReaderNavigator INSTANCE = new ReaderNavigator();

    private ReaderNavigator() {
    }

    /** The login page, with the report fields of the page that asks for it. */
    public void openLogin(Context context, PageRecorder recorder) {
        // A null context returns without starting anything; a null recorder only leaves that extra
        // out.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (recorder != null) {
            intent.putExtra(PageRecorder.EXTRA, recorder);
        }
        // A non-activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK before it
        // can start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
