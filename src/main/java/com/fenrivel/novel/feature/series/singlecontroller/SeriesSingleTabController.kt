/*
 * Holds one optional collect guide helper that callers set and read back. It is null until set and
 * can be set back to null.
 */
package com.fenrivel.novel.feature.series.singlecontroller

import android.view.ViewGroup

/**
 * The controller of the single-episode feed tab (not built: no page of the app opens that tab).
 * Its collect guide is shown after a series is collected from the tab.
 */
class SeriesSingleTabController {
    /** Shows the guide after a collect; true when it did (and will call back when it closes). */
    fun interface CollectGuideHelper {
        /**
         * As a fun interface, it can be given as a Kotlin lambda.
         */
        fun showCollectGuide(container: ViewGroup, onDismiss: () -> Unit): Boolean
    }

    private var collectGuideHelper: CollectGuideHelper? = null

    fun getCollectGuideHelper(): CollectGuideHelper? = collectGuideHelper

    fun setCollectGuideHelper(helper: CollectGuideHelper?) {
        collectGuideHelper = helper
    }
}
