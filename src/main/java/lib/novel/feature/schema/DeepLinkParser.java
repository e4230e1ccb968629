/*
 * Reads af_dp from the data uri and falls back to deep_link_value when af_dp is empty. It returns
 * null unless the chosen value contains "://".
 */
package lib.novel.feature.schema;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Finds the app link in attribution data: AppsFlyer hands it over as af_dp (a whole link) or as
 * deep_link_value; with fromInstall the deep_link_sub* values travel along as query parameters.
 */
public final class DeepLinkParser {
    public static final DeepLinkParser instance = new DeepLinkParser();

    private DeepLinkParser() {
    }

    /** The link to open, or null when the data carries none. */
    public Uri parseUri(Uri data, boolean fromInstall) {
        String link = data.getQueryParameter("af_dp");
        if (TextUtils.isEmpty(link)) {
            link = data.getQueryParameter("deep_link_value");
        }
        if (TextUtils.isEmpty(link) || !link.contains("://")) {
            return null;
        }
        Uri.Builder builder = Uri.parse(link).buildUpon();
        if (fromInstall) {
            for (String name : data.getQueryParameterNames()) {
                if (name.startsWith("deep_link_sub")) {
                    builder.appendQueryParameter(name, data.getQueryParameter(name));
                }
            }
        }
        return builder.build();
    }
}
