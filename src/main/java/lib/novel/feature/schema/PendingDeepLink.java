/*
 * Holds one link in a volatile static field, and a newer link replaces an older one.
 */
package lib.novel.feature.schema;

import android.net.Uri;

/** An install link kept for later when it may not open at once. */
public final class PendingDeepLink {
    public static volatile Uri pendingUri;

    private PendingDeepLink() {
    }
}
