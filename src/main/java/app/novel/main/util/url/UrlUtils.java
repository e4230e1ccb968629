/*
 * Rebuilds the link through Uri.Builder, adding each map entry as an encoded query parameter.
 */
package app.novel.main.util.url;

import android.net.Uri;

import java.util.Map;

/** Adds query parameters to a link. */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String appendParams(String url, Map<String, Object> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Existing keys are not replaced: a link already holding a=1 and given a=2 ends up
            // with both. A null value becomes the text null.
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }
}
