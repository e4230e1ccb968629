/*
 * Callbacks a page drives in lifecycle order: init with a context, then visibility changes, then
 * destroy.
 */
package lib.novel.biz.service.ug;

import android.content.Context;

/** Follows a page's life for the user growth features that show on it. */
public interface UgPageLifecycle {
    void init(Context context);

    void onVisible();

    void onInVisible();

    void onDestroy();
}
