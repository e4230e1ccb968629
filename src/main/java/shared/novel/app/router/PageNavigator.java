/*
 * Starts the login activity from the given activity and puts the event params under
 * PageRecorder.EXTRA for the sign-in page to read. No flags are set, so the page opens in the
 * caller's task.
 */
package shared.novel.app.router;

import android.app.Activity;
import android.content.Intent;

import com.fenrivel.novel.pages.mine.LoginActivity;

import com.fenrivel.baselib.report.PageRecorder;
import lib.novel.base.event.EventParams;
/** Opens the sign-in page with the parameters given, as the account migration asks. */
public final class PageNavigator {
    public static final PageNavigator INSTANCE = new PageNavigator();

    private PageNavigator() {
    }

    public void open(Activity activity, EventParams params) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(PageRecorder.EXTRA, params);
        activity.startActivity(intent);
    }
}
