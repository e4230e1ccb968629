/*
 * Wraps an existing search content view in a LightCommonLayout subclass, so the content gets that
 * layout's error handling with a retry callback. Use wrap rather than the constructor: it moves
 * the content view out of its old parent and into a layout that fills its parent in both
 * dimensions.
 */
package com.fenrivel.novel.feature.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout
import tracker.DramaTracker

class SearchCommonLayout(context: Context, tracker: DramaTracker) : LightCommonLayout(context) {

    override fun getContentView(): View {
        return super.getContentView()
    }

    companion object {
        // Detaches contentView from its current parent and wraps it in a full-size layout.
        fun wrap(
            contentView: View,
            tracker: DramaTracker,
            onRetry: () -> Unit
        ): SearchCommonLayout {
            return SearchCommonLayout(contentView.context, tracker).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                (contentView.parent as? ViewGroup)?.removeView(contentView)
                // An Android view can have only one parent, so the removal above must happen
                // before the view is handed to addContentView.
                addContentView(contentView)
                setErrorClickListener(onRetry)
            }
        }
    }
}
