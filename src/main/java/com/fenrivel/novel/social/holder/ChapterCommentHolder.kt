/*
 * Binds one chapter comment to a list row and reports clicks on it, following the same steps as
 * BookCommentHolder with one extra click listener on the whole row. The constructor inflates
 * item_chapter_comment and finds each child view once. bind fills the views from a ChapterComment,
 * takes the book and group ids from a ChapterCommentViewModel, and passes the holder, comment and
 * position to the listener classes. trackClick in the companion uses the ids that bind stored, so
 * it sends book_id and group_id only after a bind with that view model.
 */
package com.fenrivel.novel.social.holder

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.novel.social.R
import com.fenrivel.novel.social.chaptercomment.ChapterCommentViewModel
import common.app.feature.social.comment.callback.CommentItemCallback
import common.app.feature.social.listener.ChapterCommentPreDrawListener
import common.app.feature.social.listener.ChapterContentClickListener
import common.app.feature.social.listener.ChapterItemClickListener
import common.app.feature.social.listener.ChapterItemPreDrawListener
import common.app.feature.social.listener.ChapterLikeButtonClickListener
import common.app.feature.social.listener.ChapterLikeIconClickListener
import common.app.feature.social.model.ChapterComment
import shared.app.base.event.EventBuilder
import core.app.base.report.EventTracker
import shared.util.common.helper.misc.CollectionUtils
import core.sdk.ui.util.DensityUtils

/**
 * attachToRoot is false, so the list adds the row itself. A null group leaves LayoutInflater.from
 * without a context.
 */
class ChapterCommentHolder(
    group: ViewGroup?,
    val viewModel: ViewModel
) :
    BaseCommentHolder(
        LayoutInflater.from(group?.context)
            .inflate(R.layout.item_chapter_comment, group, false)
    ) {
    var itemCallback: CommentItemCallback? = null
    /**
     * Both ids stay 0 unless bind sees a ChapterCommentViewModel. trackClick omits ids that are 0.
     */
    var bookId: Long = 0
    var groupId: Long = 0
    /**
     * Every view is resolved once here. The !! fails construction if the layout lacks an id.
     */
    var avatarView: SimpleDraweeView = itemView.findViewById(R.id.user_avatar)!!
    var userNameView: TextView = itemView.findViewById(R.id.user_name)!!
    var commentTimeView: TextView = itemView.findViewById(R.id.comment_time)!!
    var commentView: TextView = itemView.findViewById(R.id.comment_content)!!
    var likeIconView: ImageView = itemView.findViewById(R.id.like_icon)!!
    var likeCountView: TextView = itemView.findViewById(R.id.like_count)!!
    var likeButton: ImageView = itemView.findViewById(R.id.like_button)!!
    var contentLayout: ConstraintLayout = itemView.findViewById(R.id.content_layout)!!
    var gradientMaskView: View = itemView.findViewById(R.id.gradient_mask)!!
    var contentMoreView: ImageView = itemView.findViewById(R.id.content_more)!!
    /**
     * This holds the listener from the latest bind so that it can be taken off before a new one is
     * added.
     */
    private var itemPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null


     override fun bind(data: Any?, position: Int) {
        // A null item leaves all views as the previous bind set them.
        val comment = data as ChapterComment?
        comment?.let {
            // Only a ChapterCommentViewModel supplies ids. Otherwise bookId and groupId keep their
            // current values, which start at 0.
            viewModel.takeIf { it is ChapterCommentViewModel }?.apply {
                bookId = (viewModel as ChapterCommentViewModel).bookId
                groupId = (viewModel as ChapterCommentViewModel).groupId
            }
            CollectionUtils.loadImage(avatarView, comment.user?.avatarUrl)
            userNameView.text =
                comment.user?.nickname
            commentView.text = comment.content
            commentTimeView.text = CollectionUtils.formatTime(comment.createTime)
            likeCountView.text = formatLikeCount(comment.likeCount)
            // When the content is long, the time text set just above is replaced by a string
            // resource.
            if (comment.isContentLong) {
                itemView.background = ColorDrawable(ContextCompat.getColor(context(), R.color.color_151518))
                contentMoreView.background = ColorDrawable(ContextCompat.getColor(context(), R.color.comment_bg))
                gradientMaskView.background =
                    ContextCompat.getDrawable(context(), R.drawable.bg_chapter_comment_gradient_more)
                commentTimeView.text =
                    context().getString(R.string.tts_d_more)
            } else {
                itemView.background = ColorDrawable(ContextCompat.getColor(context(), R.color.color_151518))
                contentMoreView.background = ColorDrawable(ContextCompat.getColor(context(), R.color.comment_bg))
                gradientMaskView.background =
                    ContextCompat.getDrawable(context(), R.drawable.bg_chapter_comment_gradient_more)
            }

            // isLiked may be null, and null is treated as not liked.
            if (comment.isLiked == true) {
                likeIconView.setImageResource(R.drawable.icon_like_fill)
                likeCountView.setTextColor(ContextCompat.getColor(context(), R.color.primary_color))
            } else {
                likeIconView.setImageResource(R.drawable.icon_like_empty)
                likeCountView.setTextColor(ContextCompat.getColor(context(), R.color.color_565659))
            }
            // New listeners on each bind keep the comment and position current for a reused row.
            likeButton.setOnClickListener(ChapterLikeButtonClickListener(comment,this,comment,position))
            likeIconView.setOnClickListener(ChapterLikeIconClickListener(comment,this,comment,position))
            contentLayout.setOnClickListener(ChapterContentClickListener(this,comment,position))
            // Unlike the book row, the whole item view also gets a click listener.
            itemView.setOnClickListener(ChapterItemClickListener(this,comment,position))
            // The pre-draw listener of the previous bind is removed before a new one is added.
            itemPreDrawListener?.let { itemView.viewTreeObserver.removeOnPreDrawListener(it) }
            // If the old listener were not removed first, each rebind of a reused row would add
            // one more to its observer.
            itemPreDrawListener = ChapterItemPreDrawListener(this,comment,position)
            itemView.viewTreeObserver.addOnPreDrawListener(itemPreDrawListener)
            // The user name may only take the screen width left beside the comment time.
            val paint: TextPaint = commentTimeView.paint
            // This cast needs context() to be an Activity, or it throws ClassCastException.
            val screenWidth = DensityUtils.getScreenWidth(context() as Activity)
            val textWidth = paint.measureText(comment.createTime.toString())
            // For example, on a 720 px screen where dip2px gives 220 px for 110 dp and the text
            // measures 80 px, the name may take up to 420 px.
            userNameView.maxWidth = screenWidth - DensityUtils.dip2px(context(), 75f + 35f) - textWidth.toInt()
            val vto = commentView.viewTreeObserver
            vto.addOnPreDrawListener(ChapterCommentPreDrawListener(this,comment))
        }
    }



    // Counts from 1000 on are shown in thousands, cut to one decimal, e.g. "1.2k".
    fun formatLikeCount(count: Int): String {
        // A count of 0 or below shows an empty label, and 999 stays "999".
        if (count <= 0) return ""
        if (count < 1000) {
            return count.toString()
        }
        // toInt truncates after multiplying by 10: 15480 gives 154.8, then 154, then 15.4, so the
        // label is "15.4k".
        val roundedValue = (count.toFloat() / 1000 * 10).toInt() / 10f
        return "${roundedValue}k"
    }

    companion object {
        /**
         * This reports click_comment. rank is position + 1, so position 0 sends 1, while a
         * position of -1 gives rank 0 and rank is left out. Each id is sent only when it is
         * positive. Unlike the book row, group_id is included.
         */
        @JvmStatic
        fun trackClick(
            holder: ChapterCommentHolder,
            clickedContent: String, item: ChapterComment, position: Int
        ) {
            val bookId = holder.bookId
            val groupId = holder.groupId
            val commentId = item.commentId
            val rank = position + 1

            val paramsMap = EventBuilder().apply {
                if (bookId > 0) put("book_id", bookId.toString())
                if (groupId > 0) put("group_id", groupId.toString())
                if (commentId > 0) put("comment_id", commentId.toString())
                if (rank > 0) put("rank", rank.toString())
                put("type", "chapter_comment")
                put("position", "reader_config")
                put("clicked_content", clickedContent)
            }
            EventTracker.onEvent(
                "click_comment",
                paramsMap
            )
        }
    }
}
