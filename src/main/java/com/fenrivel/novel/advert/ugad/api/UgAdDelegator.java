/*
 * Entry point for native ads on growth pages; it only logs a warning with the content and loads
 * nothing.
 */
package com.fenrivel.novel.advert.ugad.api;

import android.app.Activity;
import android.util.Log;

import shared.core.feature.ad.model.nativead.NativeAdContent;
import shared.hybrid.kit.api.view.KitView;

/**
 * The growth pages' ads. A native ad into a Spark container needs the Spark engine, which this
 * build does not have (a whole engine, not rebuilt): the request is logged and nothing loads.
 */
public final class UgAdDelegator {
    public static final UgAdDelegator INSTANCE = new UgAdDelegator();

    private UgAdDelegator() {
    }

    /**
     * The activity and the kitView are not touched; only the content's string form reaches the
     * log.
     */
    public void loadAdFromSpark(Activity activity, KitView kitView, NativeAdContent content) {
        Log.w("UgAdDelegator", "no Spark engine; ad not loaded for " + content);
    }
}
