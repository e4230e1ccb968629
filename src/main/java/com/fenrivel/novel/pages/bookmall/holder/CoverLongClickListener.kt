/*
 * Forwards a long press on the description to the card's content container, first tagging the
 * click type as cover_more when the abstract is expanded.
 */
package com.fenrivel.novel.pages.bookmall.holder

import android.view.View
import com.fenrivel.novel.R

class CoverLongClickListener(val data: InfiniteBookData, val holder: InfiniteBookHolder<*>) :
    View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (data.isAbstractExpanded()) {
            holder.mTrendingRoot.setTag(
                R.id.video_click_type,
                "cover_more"
            )
        }
        return holder.mTrendingRoot.performLongClick()
    }
}
