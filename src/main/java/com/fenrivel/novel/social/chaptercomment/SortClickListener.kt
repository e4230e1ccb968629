/*
 * Opens the sort popup from the sort label and applies the chosen order. The popup is created on
 * the first click and reused afterwards, and its change listener is set again on each click. Type
 * 1 or 2 stores smart_hot or smart_time in the fragment's sortType, starts a fresh first-page
 * load, shows state 1 and reports change_view_pattern; any other type is ignored.
 */
package com.fenrivel.novel.social.chaptercomment

import android.view.Gravity
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import shared.app.base.event.EventBuilder
import core.app.base.report.EventTracker
import shared.app.biz.comment.view.popup.SortPopupWindow
import core.sdk.ui.util.DensityUtils
import e.books.reading.apps.databinding.FragmentChapterCommentListBinding

class SortClickListener(
        private val binding: FragmentChapterCommentListBinding,
        private val fragment: ChapterCommentListFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        DensityUtils.hideKeyboard(fragment.activity)
        if (fragment.sortPopup == null) {
            fragment.sortPopup = SortPopupWindow(fragment.activity)
        }
        fragment.sortPopup?.onSortChangeListener = object : SortPopupWindow.OnSortChangeListener {
            override fun onSortChanged(type: Int) {
                when (type) {
                    1 -> {
                        // sortType must be set before loadComments, which reads it; the result
                        // replaces the list through CommentListObserver.
                        fragment.sortType = "smart_hot"
                        fragment.loadComments()
                        fragment.commonLayout?.showState(1)

                        val params = EventBuilder()
                        if (fragment.bookId > 0) params.put("book_id",
                                fragment.bookId.toString())
                        if (fragment.chapterId > 0) params.put("group_id",
                                fragment.chapterId.toString())
                        params.put("type", "chapter_comment")
                        // clicked_content is like for the hot order and time for the time order.
                        params.put("clicked_content", "like")
                        EventTracker.report("change_view_pattern", params)
                    }
                    2 -> {
                        fragment.sortType = "smart_time"
                        fragment.loadComments()
                        fragment.commonLayout?.showState(1)

                        val params = EventBuilder()
                        if (fragment.bookId > 0) params.put("book_id",
                                fragment.bookId.toString())
                        if (fragment.chapterId > 0) params.put("group_id",
                                fragment.chapterId.toString())
                        params.put("type", "chapter_comment")
                        params.put("clicked_content", "time")
                        EventTracker.report("change_view_pattern", params)
                    }
                    else -> {}
                }
            }
        }

        // Anchored to the top-end corner of the root layout with offsets of 16dp and 90dp, both
        // converted to pixels through DensityUtils.dp2px.
        fragment.sortPopup?.showAtLocation(binding.layoutRoot, Gravity.END or Gravity.TOP,
                DensityUtils.dp2px(fragment.context, 16f), fragment.dpToPx(90f))
    }


}
