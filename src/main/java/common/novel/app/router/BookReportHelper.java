/*
 * Offers two openUrl entry points. The static one applies defaults from a bit mask and forwards to
 * the instance method. The instance method picks the target page, builds the intent, starts it,
 * and reports success as a boolean.
 */
package common.novel.app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fenrivel.novel.pages.webview.WebViewActivity;

/**
 * Opens a link inside the app: a web address in the app's web page, any other schema by an
 * intent for the app's own pages. Nothing opens for an empty link.
 */
public final class BookReportHelper {
    public static final BookReportHelper INSTANCE = new BookReportHelper();

    private BookReportHelper() {
    }

    /**
     * The generated form with defaults: mask bit 2 drops the params, bit 3 the title, bit 4 the
     * new-task flag.
     */
    public static boolean openUrl(BookReportHelper helper, Context context, String url, Object params, String title, boolean newTask, int mask) {
        // Mask 12 sets params and title to null and keeps newTask, and mask 0 changes nothing;
        // bits 0 and 1 are not read here.
        if ((mask & 4) != 0) {
            params = null;
        }
        if ((mask & 8) != 0) {
            title = null;
        }
        if ((mask & 16) != 0) {
            newTask = false;
        }
        return helper.openUrl(context, url, params, title, newTask);
    }

    public boolean openUrl(Context context, String url, Object params, String title, boolean newTask) {
        if (context == null || TextUtils.isEmpty(url)) {
            Log.w("BookReportHelper", "openUrl: no context or empty url");
            return false;
        }
        Intent intent;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The scheme test ignores case, and a URL with no scheme falls to the other branch.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            if (title != null) {
                intent.putExtra("title", title);
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
            // Limiting the intent to this package means only the app's own activities can answer
            // it.
            intent.setPackage(context.getPackageName());
        }
        // Params that are not Serializable, null included, are silently not attached.
        if (params instanceof java.io.Serializable) {
            intent.putExtra("enter_from_params", (java.io.Serializable) params);
        }
        // Starting from a non-Activity context needs a new task, so the flag is forced there
        // whatever newTask says.
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Log.w("BookReportHelper", "openUrl failed: " + url, e);
            return false;
        }
    }
}
