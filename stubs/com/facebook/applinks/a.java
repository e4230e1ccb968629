// Stand-in for the Facebook SDK's deferred app link fetch (shrunk name "a"; the SDK and its
// server are not served): run on a background executor, it answers that this install has no
// deferred link.
package com.facebook.applinks;

import android.content.Context;

public final class a implements Runnable {
    private final Context context;
    private final String applicationId;
    private final AppLinkData.CompletionHandler completionHandler;

    public a(Context context, String applicationId, AppLinkData.CompletionHandler completionHandler) {
        this.context = context;
        this.applicationId = applicationId;
        this.completionHandler = completionHandler;
    }

    @Override
    public void run() {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }
}
