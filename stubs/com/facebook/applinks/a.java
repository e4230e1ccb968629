// Stand-in for the Facebook SDK's deferred app link fetch (shrunk name "a"; the SDK and its
// server are not served): run on a background executor, it answers the link an ad click of the
// app id left for this install (once), or that there is none. Only a test's own call to
// leaveLink leaves one.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a implements Runnable {
    private static final Map<String, Uri> LINKS = new ConcurrentHashMap<>();

    private final Context context;
    private final String applicationId;
    private final AppLinkData.CompletionHandler completionHandler;

    public a(Context context, String applicationId, AppLinkData.CompletionHandler completionHandler) {
        this.context = context;
        this.applicationId = applicationId;
        this.completionHandler = completionHandler;
    }

    /** For a test: an ad click of the Facebook app applicationId left this link for the install. */
    public static void leaveLink(String applicationId, Uri link) {
        LINKS.put(applicationId, link);
    }

    @Override
    public void run() {
        // Unlike the SDK's fetch, which asks Facebook's servers about this install, this stub
        // never uses the context and answers only from LINKS.
        Uri link = LINKS.remove(applicationId);
        completionHandler.onDeferredAppLinkDataFetched(link != null ? new AppLinkData(link) : null);
    }
}
