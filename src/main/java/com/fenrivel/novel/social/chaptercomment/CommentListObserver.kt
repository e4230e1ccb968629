/*
 * Applies the result of a first-page load, including reloads after a sort change, to
 * ChapterCommentListFragment. On success the state layout goes to state 2, the page shows either
 * the looping no-content animation or the list, and the adapter's list is replaced by the new
 * data. The keyboard helper is created here when the fragment has none. On failure the state
 * layout goes to state 3 and the list is left as it was.
 */
package com.fenrivel.novel.social.chaptercomment

import android.animation.ValueAnimator
import android.view.View
import android.view.Window
import androidx.lifecycle.Observer
import shared.app.base.event.result.LiveResult
import core.app.base.util.KeyboardHelper
import lib.novel.base.log.Logger
import core.app.novel.comment.chapter.KeyboardHeightListener
import core.app.novel.comment.model.BookCommentBase
import shared.util.common.helper.misc.CollectionUtils
import core.sdk.ui.util.DensityUtils

class CommentListObserver(
        private val model: ChapterCommentViewModel,
        private val fragment: ChapterCommentListFragment
) : Observer<LiveResult<out List<BookCommentBase>?>> {
    override fun onChanged(it: LiveResult<out List<BookCommentBase>?>) {
        if (it.isSuccess()) {
            fragment.commonLayout?.showState(2)

            // Empty or null data shows the done footer and swaps the list for the no-content
            // animation.
            if (CollectionUtils.isEmpty(it.data)) {
                fragment.showLoadDone()

                fragment.binding?.let { b ->
                    b.lottieNoContent.imageAssetsFolder = "lottie_img/book_nocontent/"
                    b.lottieNoContent.setAnimation("book_nocontent.json")
                    b.lottieNoContent.repeatCount = ValueAnimator.INFINITE
                    b.lottieNoContent.playAnimation()
                    b.layoutNoContent.setVisibility(View.VISIBLE)
                    b.rvChapterComment.setVisibility(View.GONE)
                }
            } else {
                Logger.i(ChapterCommentListFragment.TAG,
                        "load chapterComment success，append size = ${it.data?.size}")
                fragment.showContent()
                // Only an explicit false ends paging here; while hasMore is true the scroll
                // listener can still request pages.
                if (model.repository.hasMore == false) {
                    fragment.showLoadDone()
                }
            }
            // Replaces rather than appends, so a reload after a sort change discards the previous
            // order; this also runs for empty data.
            fragment.commentAdapter?.setDataList(it.data)

            // Created once per fragment, on the first successful load, and released in the
            // fragment's onDestroy.
            if (fragment.keyboardListener == null) {
                val window: Window? = DensityUtils.getActivity(fragment.context)?.window
                fragment.keyboardListener = KeyboardHelper(window)
                fragment.keyboardListener?.setKeyboardListener(KeyboardHeightListener(fragment))
            }

            Logger.i(ChapterCommentListFragment.TAG,
                    "chapterCommentLiveData receive data success: ${it.data}")

        } else if (it.isFailed()) {
            fragment.commonLayout?.showState(3)

            Logger.e(ChapterCommentListFragment.TAG,
                "chapterCommentLiveData receive data failed: ${it.error}")
        }
    }
}
