/*
 * Reacts to each edit of the comment box. When the text switches between empty and non-empty it
 * starts a fade-in or fade-out animator handled by FadeInUpdateListener or FadeOutUpdateListener;
 * it warns while the text exceeds 800 characters; and it resizes the box to its line count. The
 * previous text lives in the fragment's commentText.
 */
package com.fenrivel.novel.social.chaptercomment

import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import shared.app.base.event.EventBuilder
import core.app.base.report.EventTracker
import core.app.novel.comment.chapter.FadeInUpdateListener
import core.app.novel.comment.chapter.FadeOutUpdateListener
import lib.novel.base.util.ToastUtils
import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentChapterCommentListBinding

class CommentTextWatcher(
        private val binding: FragmentChapterCommentListBinding,
        private val fragment: ChapterCommentListFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Only the empty to non-empty transition fades in; further characters do not restart it,
        // because commentText is already non-empty.
        if (s.toString().length > 0 && fragment.commentText.length == 0) {
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.duration = fragment.animDuration
            animator.start()

            animator.addUpdateListener(FadeInUpdateListener(fragment))
        }

        if (s.toString().length == 0 && fragment.commentText.length > 0) {
            val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
            animator.duration = fragment.animDuration
            animator.start()

            animator.addUpdateListener(FadeOutUpdateListener(fragment))
        }

        // Longer text stays in the box, and every further edit repeats the toast and event;
        // PublishClickListener rejects it on submit.
        if (s.toString().length > 800) {
            ToastUtils.showToast(fragment.resources.getString(R.string.comment_upper_limit_toast, 800), 0)

            val params = EventBuilder()
            params.put("toast", "upper_limit_for_chapter_comment")
            EventTracker.report("toast_show", params)
        }
        // Must come after both transition checks, which compare against the previous text.
        fragment.commentText = s.toString()

        // The input box grows with the line count up to four lines
        val layoutParams = binding.etChapterComment.layoutParams as ConstraintLayout.LayoutParams
        // Heights step 16dp per line from 40dp and stop at 88dp: three lines give 72dp, six still
        // give 88dp, and a lineCount of 0 before layout uses the single-line height.
        when (binding.etChapterComment.lineCount) {
            0, 1 -> layoutParams.height = fragment.dpToPx(40f)
            2 -> layoutParams.height = fragment.dpToPx(56f)
            3 -> layoutParams.height = fragment.dpToPx(72f)
            else -> layoutParams.height = fragment.dpToPx(88f)
        }
        binding.etChapterComment.setLayoutParams(layoutParams)
    }


}
