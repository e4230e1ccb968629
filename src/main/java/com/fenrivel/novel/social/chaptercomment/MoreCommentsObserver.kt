/*
 * Applies each load-more page to the fragment's list. A non-empty page is appended after the items
 * already shown, and the done footer appears once the repository reports no more pages; an empty
 * page shows the done footer at once. On failure both footer indicators are hidden and the list is
 * kept.
 */
package com.fenrivel.novel.social.chaptercomment

import android.view.View
import androidx.lifecycle.Observer
import shared.app.base.event.result.LiveResult
import lib.novel.base.log.Logger
import core.app.novel.comment.model.BookCommentBase
import shared.util.common.helper.misc.CollectionUtils

class MoreCommentsObserver(
        private val model: ChapterCommentViewModel,
        private val fragment: ChapterCommentListFragment
) : Observer<LiveResult<out List<BookCommentBase>?>> {
    override fun onChanged(it: LiveResult<out List<BookCommentBase>?>) {
        if (it.isSuccess()) {
            fragment.commonLayout?.showState(2)

            if (CollectionUtils.isEmpty(it.data)) {
                fragment.showLoadDone()
            } else {
                Logger.i(ChapterCommentListFragment.TAG,
                        "load more chapterComment success，append size = ${it.data?.size}")
                // Appends to the existing list, while the first-page observer replaces it.
                fragment.commentAdapter?.appendData(it.data, false, true, true)
                if (model.repository.hasMore == false) {
                    fragment.showLoadDone()
                }
            }
            Logger.i(ChapterCommentListFragment.TAG,
                    "chapterMoreCommentLiveData receive data success: ${it.data}")

        } else if (it.isFailed()) {
            fragment.loadDoneView?.setVisibility(View.GONE)
            fragment.loadingMoreView?.setVisibility(View.GONE)
            Logger.i(ChapterCommentListFragment.TAG, "show load error")

            Logger.e(ChapterCommentListFragment.TAG,
                    "chapterMoreCommentLiveData receive data failed: ${it.error}")
        }
    }
}
