/*
 * Holds one lazily created instance with the private attribution store and an in-memory flag.
 */
package com.fenrivel.novel.bookshelf.attribution.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * The book the install was attributed to ("attribution_bid" in the "attribution" store) and
 * whether the dislike recommendation for it is to be shown.
 */
public final class AttributionHelper {
    private static AttributionHelper instance;

    public final SharedPreferences preferences;
    /**
     * Kept only in memory: false after each process start until a caller sets it.
     */
    public boolean showDislikeRecommend;

    private AttributionHelper(Context context) {
        preferences = context.getSharedPreferences("attribution", Context.MODE_PRIVATE);
    }

    public static synchronized AttributionHelper getInstance() {
        if (instance == null) {
            // The application context, so the store outlives any page.
            instance = new AttributionHelper(BaseApplication.getAppContext());
        }
        return instance;
    }
}
