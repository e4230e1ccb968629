// Stand-in for the Facebook SDK's deferred app link data (the SDK is not served): the link an ad
// click left for this install.
package com.facebook.applinks;

import android.net.Uri;

public class AppLinkData {
    private final Uri targetUri;

    public AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    /** Hears the result of the fetch: the data, or null when there is no deferred link. */
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
