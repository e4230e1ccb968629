/*
 * Shows the bottom info overlay of the short-series player: a user name row, an optional right
 * icon and an expandable description. bindVideoDetail fills these views from a VideoDetailModel
 * and connects the expand and collapse events of ShortSeriesExtendTextView to the
 * InfoPanelCallback passed to setInfoPanelCallback. setPanelVisible and setPanelExpanded share one
 * weakly held animator and cancel it before starting another on bookInfoPanel. reset puts the text
 * view back into a fresh state and drops the callback, so setInfoPanelCallback must be called
 * again before any events are forwarded.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.infolayer

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomInfoPanel
import com.belnevio.read.component.shortvideo.impl.R
import com.belnevio.read.component.shortvideo.impl.ShortSeriesActivity
import com.belnevio.read.rpc.model.VideoContentType
import series.video.player.component.api.docker.widget.callback.InfoPanelCallback
import settingsruntime.AppContextProvider
import video.series.base.component.shortvideo.impl.config.entrance.TitleEntranceConfig
import video.series.base.component.shortvideo.impl.layer.info.InfoPanelAnimator
import video.series.base.component.shortvideo.impl.util.DimensionUtils
import series.video.player.model.VideoDetailModel
import java.lang.ref.WeakReference

/**
 * 短剧播放器：底部信息浮层
 */
class ShortSeriesInfoPanel(context: Context, val fromSingle: Boolean) : ICustomInfoPanel(context) {

    companion object {

        /**
         * Acts only when the right icon is shown and the panel sits in a ShortSeriesActivity; it
         * notifies the callback first, then passes 1 and "title" to the activity's
         * handleInfoPanelClick.
         */
        @JvmStatic
        fun onUserNamePanelClick(panel: ShortSeriesInfoPanel, view: View?) {
            if (panel.showRightIcon && panel.context is ShortSeriesActivity) {
                panel.callback?.onTitleClick()
                val activity = (panel.context as ShortSeriesActivity)
                activity.handleInfoPanelClick(1, "title")
            }
        }

    }

    /**
     * Listener that ignores all animation events; bindVideoDetail installs a new one on every
     * bind.
     */
    class EmptyExtendCallback : ShortSeriesExtendTextView.ExtendCallback {
        override fun onAnimationStart2(expand: Boolean) {

        }

        override fun onAnimationUpdate2(expand: Boolean, progress: Float) {

        }

        override fun onAnimationEnd2(expand: Boolean) {

        }
    }

    /**
     * Fixed at construction: the icon and the title click work only when fromSingle is true and
     * TitleEntranceConfig is enabled.
     */
    private val showRightIcon: Boolean = fromSingle && TitleEntranceConfig.isEnabled()

    private lateinit var bookInfoPanel: View
    private lateinit var userName: TextView
    private lateinit var userNamePanel: ConstraintLayout
    lateinit var extendTextView: ShortSeriesExtendTextView
    private lateinit var rightIcon: ImageView

    /**
     * Weakly held so the panel keeps no strong reference to the animator; get() may return null,
     * and then there is nothing to cancel.
     */
    private var animatorRef: WeakReference<Animator>? = null

    private var callback: InfoPanelCallback? = null

    init {
        inflate(context, R.layout.layout_short_series_info_panel, this)
        // Each !! throws during construction if the layout lacks that id.
        bookInfoPanel = findViewById(R.id.book_info_panel)!!
        userName = findViewById(R.id.user_name)!!
        userNamePanel = findViewById(R.id.user_name_panel)!!
        extendTextView = findViewById(R.id.desc)!!
        rightIcon = findViewById(R.id.right_icon)!!

        rightIcon.visibility = if (showRightIcon) View.VISIBLE else View.GONE
    }

    override fun bindVideoDetail(videoDetailModel: VideoDetailModel) {
        userName.text = videoDetailModel.userName
        // Set on every bind; the listener passes the panel itself to the companion handler.
        userNamePanel.setOnClickListener {
            onUserNamePanelClick(this, it)
        }
        // The description view is hidden when the description is null or empty.
        extendTextView.visibility = if (TextUtils.isEmpty(videoDetailModel.videoData.description)) View.GONE else View.VISIBLE
        val screenWidth = DimensionUtils.getScreenWidth(AppContextProvider.getContext())
        // For example, on a 1080 px screen at density 3, 126 dp is 378 px, which leaves 702 px for
        // the text.
        val maxWidth = screenWidth - DimensionUtils.dpToPx(AppContextProvider.getContext(), 126f)
        extendTextView.setWidth(maxWidth)
        extendTextView.setIsLongText(true)
        // Movies show only the description; other content types put the episode index and a
        // separator before it.
        if (videoDetailModel.videoData.contentType == VideoContentType.Movie) {
            extendTextView.bindText("${videoDetailModel.videoData.description}", false)
        } else {
            extendTextView.bindText("第${videoDetailModel.videoData.episodeIndex}集 | ${videoDetailModel.videoData.description}", false)
        }
        extendTextView.setExtendCallback(EmptyExtendCallback())
        // callback is read when the event fires, so a callback set or cleared after binding is the
        // one that receives expand and collapse events.
        extendTextView.setExtendActionCallback(object : ShortSeriesExtendTextView.ExtendActionCallback {
            override fun onExpand() {
                callback?.onTextExpand()
            }

            override fun onCollapse() {
                callback?.onTextCollapse()
            }
        })
    }

    override fun setPanelVisible(visible: Boolean) {
        if (visible) {
            // Any running animation is cancelled first, so an earlier animation and this one do
            // not both drive bookInfoPanel.
            animatorRef?.get()?.cancel()
            animatorRef = WeakReference(InfoPanelAnimator.animatePanel(true, bookInfoPanel))
        } else {
            // Hides the panel at once, with no animation.
            bookInfoPanel.visibility = View.GONE
        }
    }

    override fun setPanelExpanded(expand: Boolean) {
        if (expand) {
            animatorRef?.get()?.cancel()
            // Expanding runs the animator with false, the opposite flag from
            // setPanelVisible(true); collapsing only makes the panel visible again.
            animatorRef = WeakReference(InfoPanelAnimator.animatePanel(false, bookInfoPanel))
        } else {
            bookInfoPanel.visibility = View.VISIBLE
        }
    }

    override fun setInfoPanelCallback(callback: InfoPanelCallback?) {
        this.callback = callback
    }

    override fun dismiss() {
        // Collapses only text with more lines than its shrink limit, then reports the collapse
        // through the action callback that bindVideoDetail installed, which forwards it to
        // onTextCollapse.
        if (extendTextView.lineCount > extendTextView.shrinkLine) {
            extendTextView.apply {
                resetShrinkState()
                animateExpand(false)
                extendActionCallback?.onCollapse()
            }
        }
    }

    override fun reset() {
        extendTextView.apply {
            // Stops any expand or collapse animation before the state is rewritten.
            animator?.cancel()
            // In state 1, the content view goes back to no padding, no scroll and wrap-content
            // height; long-text mode is cleared, the state becomes 2, and the full text is bound
            // again with its current flag.
            if (state == 1) {
                contentView.setPadding(0, 0, 0, 0)
                contentView.scrollTo(0, 0)
                contentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                isLongText = false
                state = 2
                bindText(fullText, showFlag)
            }
            // Cached heights, the toggle time and the touch flag are cleared so the next bind does
            // not start from them.
            shrinkHeight = 0
            expandHeight = 0
            lastToggleTime = 0L
            touchHandled = false
        }
        // After reset, no expand or collapse event reaches a callback until setInfoPanelCallback
        // is called again.
        callback = null
    }

}
