/*
 * Handles a tap on the submit icon: it reports click_publish_comment, then rejects the comment
 * with a toast when offline, longer than 800 characters or empty after trimming. Accepted text
 * makes the submit icon spin, is sent through the view model's addChapterComment, and the keyboard
 * is hidden. The fragment's add-comment observer later calls resetSubmitButton to stop the
 * spinner.
 */
package com.fenrivel.novel.social.chaptercomment

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import shared.app.base.event.EventBuilder
import core.app.base.report.EventTracker
import core.common.kit.text.ContextUtils
import network.NetworkUtils
import lib.novel.base.util.ToastUtils
import core.sdk.ui.util.DensityUtils
import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentChapterCommentListBinding

class PublishClickListener(
    private val binding: FragmentChapterCommentListBinding,
    private val fragment: ChapterCommentListFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        // Reported before any check, so rejected taps are counted too; extra carries the untrimmed
        // box text when it is not empty.
        val params = EventBuilder()
        if (fragment.bookId > 0) params.put("book_id", fragment.bookId.toString())
        if (fragment.chapterId > 0) params.put("group_id", fragment.chapterId.toString())
        params.put("position", "reader_config")
        params.put("status", "go_comment")
        if (!ContextUtils.isEmpty(binding.etChapterComment.text.toString())) params.put("extra", binding.etChapterComment.text.toString())
        params.put("type", "chapter_comment")
        EventTracker.report("click_publish_comment", params)

        if (!NetworkUtils.isNetworkAvailable(fragment.context)) {
            ToastUtils.showToast(fragment.resources.getString(R.string.network_error_toast), 0)

            val params = EventBuilder()
            params.put("toast", "internet_submit_failed_toast")
            EventTracker.report("toast_show", params)
            return
        }

        // Lengths are checked on the trimmed text, while CommentTextWatcher counts the raw length:
        // 805 characters with 10 trailing spaces trim to 795 and pass here.
        val commentText = binding.etChapterComment.text.toString().trim()
        if (commentText.length > 800) {
            ToastUtils.showToast(fragment.resources.getString(R.string.comment_upper_limit_toast, 800), 0)

            val params = EventBuilder()
            params.put("toast", "upper_limit_for_chapter_comment")
            EventTracker.report("toast_show", params)
            return
        }

        // Whitespace-only input trims to length 0 and ends here.
        if (commentText.length < 1) {
            ToastUtils.showToast(fragment.resources.getString(R.string.comment_lower_limit_toast, 1), 0)
            return
        }

        val content = commentText
        if (!ContextUtils.isEmpty(content)) {
            // Spin the submit icon until the request finishes
            fragment.binding?.ivSubmit?.let {
                it.isEnabled = false
                it.setImageDrawable(ContextCompat.getDrawable(it.context, R.drawable.icon_comment_submiting))
                val rotateAnimation = RotateAnimation(0f, 365f, Animation.ABSOLUTE,
                        (it.width / 2).toFloat(), Animation.ABSOLUTE, (it.height / 2).toFloat())
                rotateAnimation.duration = 1000
                rotateAnimation.repeatCount = Animation.INFINITE
                rotateAnimation.interpolator = LinearInterpolator()
                it.startAnimation(rotateAnimation)
            }

            // The trimmed text is sent, not the raw box content.
            fragment.viewModel?.addChapterComment(fragment.chapterId, fragment.bookId, content)
            DensityUtils.hideKeyboard(fragment.context)
        }
    }



}
