/*
 * Builds the reward task page address from the network base URL system property, adds query
 * fields, and opens it in the app's web page activity by class name. Both entries share taskPage,
 * append and open. The gold box entry puts open_gold_box=1 and the source ahead of the caller's
 * parameters.
 */
package polaris;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

import lib.core.network.ServiceFactory;

/**
 * Opens the reward pages outside the rewards tab: the task page, or the task page with the gold
 * (treasure) box opened, in the app's web page.
 */
public final class PolarisRouter {
    /**
     * The activity is started by this class name, so a renamed activity fails only at run time.
     */
    static final String WEB_PAGE = "com.fenrivel.novel.pages.webview.WebViewActivity";

    private PolarisRouter() {
    }

    public static void openTaskPage(Context context, String enterFrom, Map<String, String> extra) {
        Uri.Builder url = taskPage().appendQueryParameter("enter_from", enterFrom);
        append(url, extra);
        open(context, url.build());
    }

    public static void openGoldBox(Activity activity, Map<String, String> params, String from) {
        if (activity == null) {
            return;
        }
        Uri.Builder url = taskPage().appendQueryParameter("open_gold_box", "1").appendQueryParameter("from", from);
        append(url, params);
        open(activity, url.build());
    }

    private static Uri.Builder taskPage() {
        // The property is read on every call, so the next open uses a base URL set later.
        return Uri.parse(System.getProperty(ServiceFactory.BASE_URL_PROPERTY, "") + "/luckycat/novel/page/task").buildUpon();
    }

    private static void append(Uri.Builder url, Map<String, String> params) {
        if (params != null) {
            // Caller entries come after the fixed ones. Uri.Builder appends rather than replaces,
            // so a key that is already present appears twice.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
    }

    private static void open(Context context, Uri url) {
        Intent intent = new Intent().setClassName(context, WEB_PAGE).putExtra("url", url.toString());
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
