/*
 * Hands a link to the app's link opener with no extra arguments and the last flag false, returning
 * its boolean answer.
 */
package platform.novel.biz.router;

import android.content.Context;

import common.novel.app.router.BookReportHelper;

/** Opens a link in the app. */
public final class SmartRouter {
    private SmartRouter() {
    }

    public static boolean open(Context context, String url) {
        return BookReportHelper.INSTANCE.openUrl(context, url, null, null, false);
    }
}
