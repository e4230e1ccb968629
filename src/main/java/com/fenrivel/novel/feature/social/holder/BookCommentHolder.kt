/*
 * Renders one book comment row (avatar, name, time, text, like count, unfold button) and handles
 * its like, menu and unfold clicks. bind copies bookId and chapterId from a BookCommentViewModel
 * when one is given, fills the views, attaches new click listeners, and then registers one-shot
 * pre-draw listeners for the exposure report and the five-line cut. The listeners change flags on
 * the CommentItem itself (isLiked, likeCount, isExpanded, isExposed), so a later bind of the same
 * item shows that state. Tracking calls read bookId, which only holds the current value after bind
 * has run.
 */
package com.fenrivel.novel.feature.social.holder

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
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
import com.fenrivel.novel.feature.social.R
import com.fenrivel.novel.feature.social.bookcomment.BookCommentViewModel
import lib.novel.base.event.EventParams
import lib.shared.base.util.ImageUtils
import app.core.base.util.ScreenUtils
import lib.shared.app.account.AccountManager
import lib.shared.app.time.TimeUtils
import lib.shared.app.feature.comment.like.CommentLikeHelper
import lib.shared.app.feature.comment.model.CommentItem
import lib.shared.app.feature.comment.report.CommentTracker
import lib.shared.app.feature.comment.ui.menu.CommentPopupMenu
import lib.shared.app.router.LoginRouter

/**
 * Inflates item_list_book_comment without attaching it to parent. Only a BookCommentViewModel
 * gives ids and login reporting, while the popup menu receives viewModel as it is.
 */
class BookCommentHolder(
    parent: ViewGroup?,
    private val viewModel: ViewModel?
) : BaseCommentHolder<CommentItem>(
    LayoutInflater.from(parent?.context).inflate(R.layout.item_list_book_comment, parent, false)
) {
    companion object {
        private val TAG = BookCommentHolder::class.java.simpleName
    }

    private val avatarView: SimpleDraweeView = itemView.findViewById(R.id.avatar)
    private val userNameView: TextView = itemView.findViewById(R.id.user_name)
    private val commentTimeView: TextView = itemView.findViewById(R.id.comment_time)
    private val commentView: TextView = itemView.findViewById(R.id.comment)
    private val likeIcon: ImageView = itemView.findViewById(R.id.like_icon)
    private val likeCountView: TextView = itemView.findViewById(R.id.like_count)
    private val moreIcon: ImageView = itemView.findViewById(R.id.more_icon)
    private val contentMoreLayout: ConstraintLayout = itemView.findViewById(R.id.content_more_layout)
    private val gradientMaskView: View = itemView.findViewById(R.id.gradiend_mask)
    private val contentMoreIcon: ImageView = itemView.findViewById(R.id.more_icon_cl)

    private var popupMenu: CommentPopupMenu? = null
    /**
     * Stays 0, or keeps the value from an earlier bind, when viewModel is not a
     * BookCommentViewModel.
     */
    var chapterId: Long = 0
    var bookId: Long = 0

    override fun bind(data: CommentItem?, position: Int) {
        super.bind(data, position)
        // A null item returns after super.bind and leaves the previous row's text and listeners in
        // the reused views.
        if (data == null) {
            return 
        }
        (viewModel as? BookCommentViewModel)?.let {
            this.bookId = it.bookId
            this.chapterId = it.chapterId
        }
        ImageUtils.load(avatarView, data.user?.avatar)
        userNameView.text = data.user?.name
        commentView.text = data.content
        commentTimeView.text = TimeUtils.format(data.createTime)

        likeCountView.text = formatCount(data.likeCount)
        
        // Backgrounds are set on both paths so a reused view never keeps old ones; a folded item
        // shows the reported_comment text in place of its timestamp.
        if (data.isFolded) {
            itemView.background = ColorDrawable(ContextCompat.getColor(getContext(), R.color.bg_primary))
            contentMoreIcon.background = ColorDrawable(ContextCompat.getColor(getContext(), R.color.bg_card_primary_alpha))
            gradientMaskView.background = ContextCompat.getDrawable(getContext(),
                R.drawable.bg_gradient_comment_unfolden)
            commentTimeView.text = getContext().getString(R.string.reported_comment)
        } else {
            itemView.background = ColorDrawable(ContextCompat.getColor(getContext(), R.color.bg_primary))
            contentMoreIcon.background = ColorDrawable(ContextCompat.getColor(getContext(), R.color.bg_card_primary_alpha))
            gradientMaskView.background = ContextCompat.getDrawable(getContext(),
                R.drawable.bg_gradient_comment_unfolden)
        }
        
        // Icon and count colour are set on every bind because the views are reused between items.
        if (data.isLiked) {
            likeIcon.setImageResource(R.drawable.ic_book_comment_liked)
            likeCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_thirdly_alpha))
        } else {
            likeIcon.setImageResource(R.drawable.ic_book_comment_like)
            likeCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_guide))
        }

        // New listeners are made on each bind so they hold this bind's item and position; the same
        // object is passed as both item and comment.
        moreIcon.setOnClickListener(
            MoreMenuClickListener(
                data,
                this,
                data,
                position
                                   )
                                   )
        likeIcon.setOnClickListener(
            LikeClickListener(
                data,
                this,
                data,
                position,
                                 )
                                   )
        contentMoreLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing isExpanded makes setupCommentLayout show the full text on later binds
                // too, not only in this view.
                data.isExpanded = false
                contentMoreLayout.visibility = View.GONE
                commentView.maxLines = Int.MAX_VALUE
                trackEvent("unfold", data, position)
            }
        })
        
        // Report the exposure once, the first time the item is drawn on screen.
        itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // isExposed on the item stops a second report for the same item. The listener is
                // removed after its first pre-draw, so an item that is not visible at that moment
                // is not reported until it is bound again. The position sent is 1-based.
                if (!data.isExposed) {
                    val rect = Rect()
                    val visible = itemView.getGlobalVisibleRect(rect)
                    if (visible) {
                        data.isExposed = true
                        CommentTracker.trackShow(
                            bookId,
                            0L,
                            data.commentId,
                            position + 1,
                            "book_comment",
                            "reader_end"
                        )
                    }
                }
                // Removing the listener keeps it one-shot; left in place it would run before every
                // frame.
                itemView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
        
        
        setupCommentLayout(data, position)
    }



    /**
     * Truncates to one decimal, not rounding: 1234 gives 1.234, then 12.34, then 12, then 1.2, so
     * "1.2k"; 1999 gives "1.9k"; 1000 gives "1.0k"; zero or negative gives an empty string.
     */
    fun formatCount(count: Int): String {
        return if (count <= 0) {
            ""
        } else if (count < 1000) {
            count.toString()
        } else {
            val newCount = count.toFloat() / 1000
            "${((newCount * 10).toInt() / 10f)}k"
        }
    }

    /**
     * Returns a y position near the anchor's top edge. The screen height from ScreenUtils is
     * replaced by the decor view height when the window is there. If the anchor top plus 92dp goes
     * past that height, the popup goes 62dp above the anchor; otherwise it goes 38dp below.
     * Example at density 3 with height 2000: anchor y 1800 plus 276 gives 2076, which is more than
     * 2000, so the result is 1800 minus 186, which is 1614.
     */
    fun calculatePopupY(anchorView: View): Int {
        val anchorLocation = IntArray(2)
        var screenHeight = ScreenUtils.getScreenHeight(ScreenUtils.getActivity(getContext()))
        anchorView.getLocationOnScreen(anchorLocation)
        (getContext() as Activity?)?.window?.decorView?.let {
            screenHeight = it.height
        }
        return if (anchorLocation[1] + ScreenUtils.dpToPx(
                getContext(),
                92f
            ) > screenHeight
        ) {
            anchorLocation[1] - ScreenUtils.dpToPx(getContext(), 62f)
        } else {
            anchorLocation[1] + ScreenUtils.dpToPx(getContext(), 38f)
        }
    }

    fun setupCommentLayout(item: CommentItem, position: Int) {
        
        val paint = commentTimeView.paint
        val screenWidth = ScreenUtils.getScreenWidth(getContext() as Activity)
        // This measures createTime's own toString with the time view's paint, not the formatted
        // text shown in commentTimeView.
        val timeWidth = paint.measureText(item.createTime.toString())
        // The name may take the screen width less 110dp and the time width, so a long name cannot
        // push the time out of the row.
        userNameView.maxWidth =  screenWidth - ScreenUtils.dpToPx(getContext(), 110F) - timeWidth.toInt()
        
        // Comments longer than five lines are cut and get an unfold button.
        commentView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // lineCount is only known after layout, so the check runs at pre-draw. When
                // isExpanded is false the full text is shown. When it is true, text over five
                // lines is cut to five and the unfold layout appears: 8 lines give maxLines 5 and
                // a visible button, 5 lines give no button.
                if (!item.isExpanded) {
                    contentMoreLayout.visibility = View.GONE
                    commentView.maxLines = Int.MAX_VALUE
                } else {
                    if (commentView.lineCount > 5) {
                        commentView.maxLines = 5 
                        contentMoreLayout.visibility = View.VISIBLE
                    } else {
                        contentMoreLayout.visibility = View.GONE
                    }
                }
                // Removed after one pass, so setting maxLines here does not trigger the check
                // again on the next draw.
                commentView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * Sends the click with a fixed 0 chapter argument, the fixed labels "book_comment" and
     * "reader_end", a 1-based position and clickTo as the action name.
     */
    fun trackEvent(clickTo: String, commentItem: CommentItem, position: Int) {
        CommentTracker.trackClick(
            bookId,
            0L,
            commentItem.commentId,
            position + 1,
            "book_comment",
            "reader_end",
            clickTo
        )
    }

    /**
     * The holder creates the popup menu once, on the first click, and reuses it for later clicks
     * and for rebinds of other items.
     */
    class MoreMenuClickListener(
        val item: CommentItem,
        val holder: BookCommentHolder,
        val comment: CommentItem,
        val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (holder.popupMenu == null) {
                holder.popupMenu = CommentPopupMenu(holder.getContext() as Activity, holder.viewModel)
            }
            // The author's own comments get the delete entry and all others get report; a null
            // user or id becomes the string "null" before the compare.
            if (comment.user?.id.toString() == AccountManager.getInstance().userId()) {
                holder.popupMenu?.clickItem("item_delete")
            } else {
                holder.popupMenu?.clickItem("item_report")
            }
            holder.popupMenu?.bindComment(item, holder.bookId, holder.chapterId)
            // The listener is replaced on each click so its tracking uses this click's comment and
            // position.
            holder.popupMenu?.setOnItemClickListener(object : CommentPopupMenu.OnItemClickListener {
                override fun onItemClick(item: String) {
                    when (item) {
                        "item_report" -> {
                            holder.trackEvent("report", comment, position)
                        }

                        "item_delete" -> {
                            holder.trackEvent("delete", comment, position)
                        }
                    }
                }
            })
            // The menu is anchored to the row's top-end corner, 24dp in from the edge, with y
            // taken from the more icon's position on screen.
            holder.popupMenu?.showAtLocation(
                holder.itemView,
                Gravity.END or Gravity.TOP,
                ScreenUtils.dpToPx(holder.getContext(), 24f),
                holder.calculatePopupY(holder.moreIcon)
            )
            // Opening the menu is tracked as its own event, separate from the choice made in it.
            holder.trackEvent("...", comment, position)
        }
    }


    /**
     * When logged out, this reports the position, the click and the current like state to the view
     * model, then opens login without changing the like. When logged in, it flips the like on the
     * item and updates the views at once, before CommentLikeHelper sends the change.
     */
    class LikeClickListener(
        val item: CommentItem, 
        val holder: BookCommentHolder,
        val comment: CommentItem,
        val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!AccountManager.getInstance().isLogin) {
                val viewHolder = holder.viewModel as? BookCommentViewModel
                
                viewHolder?.reportPosition(position)
                viewHolder?.reportClick("click_digg")
                viewHolder?.reportDigg(item.isLiked)
                
                
                val param = EventParams();
                param.put("need_close", "1")
                param.put("enter_from", "chapter_comment")

                LoginRouter.open(holder.getContext(), param)
                return
            }

            if (item.isLiked) {
                item.isLiked = false
                // Going from 1 to 0 makes formatCount return an empty string, so the count text
                // disappears.
                item.likeCount = item.likeCount - 1
                holder.likeIcon.setImageResource(R.drawable.ic_book_comment_like)
                holder.likeCountView.setTextColor(ContextCompat.getColor(holder.getContext(),
                    R.color.text_color_guide))
                holder.likeCountView.text = holder.formatCount(item.likeCount)
                CommentLikeHelper.setLike(item.commentId, false)
                holder.trackEvent("cancel_like", comment, position)
            } else {
                // The count is raised before the icon and text are updated, so the new number is
                // shown at once.
                item.likeCount = item.likeCount + 1
                item.isLiked = true
                holder.likeIcon.setImageResource(R.drawable.ic_book_comment_liked)
                holder.likeCountView.setTextColor(ContextCompat.getColor(holder.getContext(),
                    R.color.text_color_thirdly_alpha))
                holder.likeCountView.text = holder.formatCount(item.likeCount)
                CommentLikeHelper.setLike(item.commentId, true)
                holder.trackEvent("like", comment, position)
            }

        }
    }

}
