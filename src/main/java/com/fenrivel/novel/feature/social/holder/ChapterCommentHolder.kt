/*
 * Fills one chapter comment row with avatar, name, time, content and like state, then wires up the
 * more menu, the like toggle, the unfold button and exposure tracking. bind copies the chapter and
 * comment ids from the view model into fields. The click handlers, the exposure listener and
 * trackAction read those fields later. Like and fold state live on the ChapterCommentItem, so the
 * handlers change the item and then repaint only the views it affects.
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
import com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentViewModel

import lib.novel.base.event.EventParams
import app.reader.base.util.ImageUtils
import app.reader.base.util.ViewUtils
import app.reader.main.account.AccountManager
import app.reader.main.util.TimeUtils
import app.reader.main.social.comment.digg.CommentDiggTracker
import app.reader.main.social.comment.model.ChapterCommentItem
import app.reader.main.social.comment.track.CommentTracker
import app.reader.main.social.comment.widget.menu.CommentMoreMenu
import app.reader.main.router.SmartRouter

/**
 * The item view is inflated from item_chapter_comment without being attached to group. The value
 * of from is passed unchanged into every tracking call.
 */
class ChapterCommentHolder(
    group: ViewGroup?,
    private val viewModel: ViewModel?,
    private val from: String
) :
    BaseCommentHolder<ChapterCommentItem>(
        LayoutInflater.from(group?.context).inflate(R.layout.item_chapter_comment, group, false)
    ) {

    private val avatar: SimpleDraweeView = itemView.findViewById(R.id.comment_avatar)
    private val tvUserName: TextView = itemView.findViewById(R.id.tv_user_name)
    private val tvCommentTime: TextView = itemView.findViewById(R.id.tv_comment_time)
    private val tvComment: TextView = itemView.findViewById(R.id.tv_comment_content)
    private val diggIcon: ImageView = itemView.findViewById(R.id.iv_like_icon)
    private val tvLikeCount: TextView = itemView.findViewById(R.id.tv_like_count)
    private val ivMore: ImageView = itemView.findViewById(R.id.iv_more)
    private val layoutContentMore:ConstraintLayout = itemView.findViewById(R.id.layout_comment_more)
    private val viewGradientMask:View = itemView.findViewById(R.id.v_gradient_mask)
    private val ivContentMore:ImageView = itemView.findViewById(R.id.iv_content_more)

    private var moreMenu: CommentMoreMenu? = null
    /**
     * Both ids keep their previous values (0 on a new holder) when the view model is not a
     * ChapterCommentViewModel.
     */
    private var groupId = 0L // 所属章节id
    private var itemId = 0L // 评论id

    companion object {
        val TAG: String = ChapterCommentHolder::class.java.simpleName
    }


    /**
     * A null item returns right after super.bind, which leaves the previous bind's views and
     * listeners in place. Listeners are set again on every bind, so their lambdas capture the
     * current item and position.
     */
    override fun bind(item: ChapterCommentItem?, position: Int) {
        super.bind(item, position)
        item ?: return
        if (viewModel is ChapterCommentViewModel) {
            groupId = viewModel.chapterId
            itemId = viewModel.commentId
        }

        ImageUtils.setImage(avatar, item.user?.avatarUrl)
        tvUserName.text = item.user?.name
        tvComment.text = item.content
        tvCommentTime.text = TimeUtils.formatTime(item.createTime)
        tvLikeCount.text = item.likeCount.formatCount()
        //变灰逻辑
        if (item.isDeleted) { //已删除
            itemView.background = ColorDrawable(ContextCompat.getColor(getContext(), R.color.gray_f5f5f5))//背景颜色
            ivContentMore.background = ColorDrawable(ContextCompat.getColor(getContext(), R.color.gray_bbbbbb))
            viewGradientMask.background = ContextCompat.getDrawable(getContext(), R.drawable.gradient_try_read_gray)//遮罩变灰
            tvCommentTime.text = getContext().getString(R.string.text_comment_is_deleted)
        } else {
            itemView.background = ColorDrawable(ContextCompat.getColor(getContext(), R.color.gray_f5f5f5))//背景颜色
            ivContentMore.background = ColorDrawable(ContextCompat.getColor(getContext(), R.color.gray_bbbbbb))//查看全部背景色
            viewGradientMask.background = ContextCompat.getDrawable(getContext(), R.drawable.gradient_try_read_gray)
        }

        // The like click handler below repeats these icon and colour pairs, so change both places
        // together.
        if (item.isLiked) {
            diggIcon.setImageResource(R.drawable.icon_like_small_red)
            tvLikeCount.setTextColor(ContextCompat.getColor(getContext(), R.color.red_ff2059))
        } else {
            diggIcon.setImageResource(R.drawable.icon_like_small_pink)
            tvLikeCount.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_cbcbcb))
        }

        ivMore.setOnClickListener {
            ViewUtils.hideKeyboard(getContext())
            if (moreMenu == null) {
                moreMenu = CommentMoreMenu(getContext() as Activity, viewModel)
            }
            // 显示对应item
            if ("${item.user?.id}" == AccountManager.get().userId) {
                // The menu is given item_delete when the comment user's id, as a string, equals
                // the current account's userId; otherwise it is given item_report.
                moreMenu?.track("item_delete")
            } else {
                moreMenu?.track("item_report")
            }

            // bind and a new listener run on every click, so the reused menu always acts on the
            // item and position from the latest bind.
            moreMenu?.bind(item, groupId, itemId)
            moreMenu?.setOnItemClickListener(object : CommentMoreMenu.OnItemClickListener {
                override fun onItemClick(action: String) {
                    when (action) {
                        "item_delete" -> {
                            trackAction("delete", item, position)
                        }

                        "item_report" -> {
                            trackAction("report", item, position)
                        }
                    }
                }
            })

            // The popup is anchored at the top end of the row, 24dp in from the end, and
            // calculatePopupY picks its y offset.
            moreMenu?.showAtLocation(
                itemView,
                Gravity.END or Gravity.TOP,
                ViewUtils.dp2px(getContext(), 24f),
                calculatePopupY(ivMore)
            )
            trackAction("...", item, position)
        }

        diggIcon.setOnClickListener {
            ViewUtils.hideKeyboard(getContext())
            // When the user is not logged in, the like is not toggled. The view model records the
            // position, the sort and the current liked flag, and the router opens with need_close
            // and enter_from instead.
            if (!AccountManager.get().isLogin) {
                if (viewModel is ChapterCommentViewModel) {
                    // 记录viewMode对应的参数
                    viewModel.pageNumber = position
                    viewModel.sort = "click_digg"
                    viewModel.hasMore = item.isLiked
                }
                val eventParams = EventParams().apply {
                    put("need_close", "1")
                    put("enter_from", "chapter_comment")
                }
                SmartRouter.open(getContext(), eventParams)
                return@setOnClickListener
            }


            // The item is updated first so that a later rebind shows the new state, and the views
            // are repainted directly. For example, a liked likeCount of 1000 becomes 999 and shows
            // as "999".
            if (item.isLiked) { //已赞->取消赞
                item.isLiked = false
                item.likeCount -= 1
                diggIcon.setImageResource(R.drawable.icon_like_small_pink)
                tvLikeCount.setTextColor(ContextCompat.getColor(getContext(), R.color.pink_cbcbcb))
                tvLikeCount.text = item.likeCount.formatCount()
                CommentDiggTracker.trackDigg(item.id, false)
                trackAction("cancel_like", item, position)
            } else {
                item.likeCount += 1
                item.isLiked = true
                diggIcon.setImageResource(R.drawable.icon_like_small_red)
                tvLikeCount.setTextColor(ContextCompat.getColor(getContext(), R.color.red_ff2059))
                tvLikeCount.text = item.likeCount.formatCount()
                CommentDiggTracker.trackDigg(item.id, true)
                trackAction("like", item, position)
            }
        }

        layoutContentMore.setOnClickListener() {
            // Clearing isExpanded makes setupTextLayout show the full text on later binds as well.
            item.isExpanded = false
            ViewUtils.hideKeyboard(getContext())
            layoutContentMore.visibility = View.GONE
            tvComment.maxLines = Int.MAX_VALUE
            trackAction("unfold", item, position)
        }

        itemView.setOnClickListener { ViewUtils.hideKeyboard(getContext()) }

        // The listener removes itself on its first pre-draw, so exposure is checked only once per
        // bind. The isExposed flag stops a rebound row from tracking the same comment twice.
        itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (!item.isExposed) {
                    val rect = Rect()
                    if (itemView.getGlobalVisibleRect(rect)) {
                        item.isExposed = true
                        CommentTracker.Events.track(
                            groupId,
                            itemId,
                            item.id,
                            position + 1,
                            "chapter_comment",
                            from
                        )
                    }
                }
                itemView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })

        setupTextLayout(item, position)
    }

    /**
     * Zero or a negative count gives an empty string, and counts below 1000 show as the plain
     * number. Larger counts are truncated to one decimal in thousands: 1234 gives 12.34, which is
     * cut to 12, so "1.2k".
     */
    private fun Int.formatCount(): String {
        return when {
            this <= 0 -> ""
            this < 1000 -> toString()
            else -> {
                val thousand = (this.toFloat() / 1000f * 10f).toInt() / 10f
                "${thousand}k"
            }
        }
    }

    /**
     * Places the popup below the icon when 172dp fits under the icon's top within the decor height
     * (or the screen height if there is no window), and above it otherwise. At 3x density with a
     * decor height of 2000px, y 1600 plus 516 is more than 2000, so the result is 1600 - 186 =
     * 1414.
     */
    private fun calculatePopupY(view: View): Int {
        val location = IntArray(2)
        val screenHeight = ViewUtils.getScreenHeight(ViewUtils.getActivity(getContext()))
        val measuredHeight = (getContext() as Activity?)?.window?.decorView?.height ?: screenHeight

        view.getLocationOnScreen(location)
        if (location[1] + ViewUtils.dp2px(getContext(), 172f) > measuredHeight) {
            // 如果底部放不下，就放到顶部
            return location[1] - ViewUtils.dp2px(getContext(), 62f)
        }
        // 放到底部
        return location[1] + ViewUtils.dp2px(getContext(), 38f)

    }

    private fun setupTextLayout(item: ChapterCommentItem, position: Int) {
        val time = tvCommentTime.paint
        val textWidth = time.measureText(item.createTime.toString())
        val width = ViewUtils.getScreenWidth((getContext() as Activity?)!!)
        // The name's maximum width is the screen width minus 110dp minus the width of
        // createTime.toString() measured with the time label's paint.
        tvUserName.setMaxWidth(width - ViewUtils.dp2px(getContext(),110.0f) - textWidth.toInt())
        // lineCount is only known after layout, so the fold decision waits for the first pre-draw
        // and then removes the listener.
        tvComment.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (!item.isExpanded) {
                    layoutContentMore.visibility = View.GONE
                    tvComment.maxLines = Int.MAX_VALUE
                } else {
                    // When isExpanded is set and the text runs past 5 lines, it is clipped to 5
                    // lines and the unfold button is shown. For example, 8 lines show as 5 lines
                    // plus the button.
                    if (tvComment.lineCount > 5) {//大于5行，需折叠
                        tvComment.maxLines = 5
                        layoutContentMore.visibility = View.VISIBLE
                    } else
                        layoutContentMore.visibility = View.GONE
                }
                tvComment.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })

    }

    /**
     * Every action event carries groupId, itemId, the comment id, the 1-based position,
     * "chapter_comment" and from.
     */
    private fun trackAction(action: String, item: ChapterCommentItem, position: Int) {
        CommentTracker.Events.track(
            groupId,
            itemId,
            item.id,
            position + 1,
            "chapter_comment",
            from,
            action
        )
    }

}
