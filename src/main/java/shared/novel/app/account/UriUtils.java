/*
 * Reads a hierarchical link's query into a map of decoded values that keeps their order.
 */
package shared.novel.app.account;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** The query parameters of a link, decoded. */
public final class UriUtils {
    public static final UriUtils INSTANCE = new UriUtils();

    private UriUtils() {
    }

    public Map<String, String> getQueryParams(Uri uri) {
        Map<String, String> params = new LinkedHashMap<>();
        // getQueryParameterNames throws on opaque links such as mailto:, so those links, like
        // null, give an empty map.
        if (uri == null || uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            // getQueryParameter returns the first value of a repeated name, so a=1&a=2 gives a=1.
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
