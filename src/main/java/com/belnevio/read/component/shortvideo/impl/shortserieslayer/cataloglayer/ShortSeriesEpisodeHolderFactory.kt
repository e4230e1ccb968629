/*
 * Builds RecyclerView holders for the short-series catalog panel. Each holder inflates an episode
 * item and reports taps through the single EpisodeClickListener that the factory hands to every
 * holder. A holder styles itself in bindEpisode from the episode's current, disabled and read
 * state. That binding runs from onBind and again each time the animation view is attached to a
 * window. Taps reach the listener only when the list is idle and the episode is neither current
 * nor disabled; disabled episodes show a toast instead.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.RecyclerView
import app.base.video.model.VideoData
import app.base.video.series.core.api.docker.CatalogDockerService
import app.base.video.series.core.api.docker.widget.EpisodeWidget
import app.base.video.series.core.api.docker.widget.HolderFactory
import app.base.video.series.core.context.AppContextHolder
import app.base.video.series.core.data.config.experiment.CatalogStyleConfig
import app.base.video.series.core.data.store.EpisodeStateStore
import app.base.video.series.core.ui.record.EpisodeRecordHelper
import lib.novel.base.util.ToastUtils
import com.airbnb.lottie.LottieAnimationView
import com.belnevio.read.component.shortvideo.api.ShortSeriesApi
import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder
import com.belnevio.read.component.shortvideo.impl.R
import com.belnevio.read.component.shortvideo.impl.view.ScaleTextView

class ShortSeriesEpisodeHolderFactory(private val listener: EpisodeClickListener) : HolderFactory<VideoData> {
    /**
     * The view is inflated with attachToRoot false, because RecyclerView attaches holder views
     * itself.
     */
    override fun createHolder(viewGroup: ViewGroup): AbsRecyclerViewHolder {
        return EpisodeListItemHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.item_short_series_catalog_panel,
                        viewGroup,
                        false
                ),
                listener
        )
    }

    interface EpisodeClickListener {
        fun onEpisodeClick(info: EpisodeItemClickInfo)
    }

    /**
     * position is the holder's adapterPosition at tap time, which RecyclerView reports as
     * NO_POSITION while a layout is pending.
     */
    data class EpisodeItemClickInfo(val videoData: VideoData?, val position: Int)

    class EpisodeListItemHolder(itemView: View, listener: EpisodeClickListener) : AbsRecyclerViewHolder(itemView) {

        /**
         * This helper is queried only for enabled, non-current episodes while CatalogStyleConfig
         * is enabled, to pick a dimmer colour for videos it has a record of.
         */
        private val interactionHelper = EpisodeRecordHelper()

        private val titleView: ScaleTextView = itemView.findViewById(R.id.tv_episode_index)

        private val animationView: LottieAnimationView = itemView.findViewById(R.id.animator)
        private val dockerHolder: EpisodeWidget?

        init {
            // Rebinding from the holder's current item on attach recomputes the styling whenever
            // the view re-enters a window, not only when onBind runs.
            animationView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    bindEpisode(item as VideoData?)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
            itemView.setOnClickListener {
                // Ignore clicks while the list is scrolling
                val parent = itemView.parent
                if (parent is RecyclerView && parent.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    return@setOnClickListener
                }
                item?.let {
                    it as VideoData
                    // Taps on the current episode are dropped without feedback.
                    if (!it.isCurrent()) {
                        if (it.isDisabled) {
                            ToastUtils.showToast(R.string.series_video_cannot_play)
                        } else {
                            listener.onEpisodeClick(EpisodeItemClickInfo(item as VideoData?, adapterPosition))
                        }
                    }
                }
            }

            // The docker widget is optional: when the service returns null, no extra view is added
            // and every later update call is skipped.
            dockerHolder = ShortSeriesApi.getInstance().getDocker().getService(CatalogDockerService::class.java)
                    .createEpisodeWidget(itemView.context, null, null)
            dockerHolder?.let {
                (itemView as? ViewGroup)?.addView(it.view, it.layoutParams)
            }
        }

        override fun onBind(data: Any?, index: Int) {
            data?.let {
                val episode = it as VideoData
                titleView.text = getContext().getString(R.string.series_eposide_title, episode.vidIndex.toString())
                bindEpisode(it)
            }
        }

        private fun bindEpisode(episode: VideoData?) {
            episode ?: return
            // title is whether EpisodeStateStore marks this episode, keyed by seriesId and videoId
            // with null ids read as empty strings; the widget receives it together with whether
            // the episode is current.
            val title = EpisodeStateStore.isEpisodeMarked(episode!!.seriesId.orEmpty(), episode!!.videoId.orEmpty())
            val textBg: Int
            val textColor: Int
            if (episode!!.isCurrent()) {
                textBg = R.color.brand_color_08
                textColor = R.color.brand_color
                titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                animationView.visibility = View.VISIBLE
                // When shouldAnimate is true, the animation view fades in over 100 ms and i() is
                // called; otherwise h() is called only when playStatus equals 2.
                if (episode!!.shouldAnimate()) {
                    val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
                    alphaAnimation.duration = 100L
                    animationView.startAnimation(alphaAnimation)
                    animationView.i()
                } else {
                    val playerStatus = episode!!.playStatus
                    if (playerStatus == 2) {
                        animationView.h()
                    }
                }
                dockerHolder?.update(title, true)
            } else {
                // Disabled episodes always use color_000000_20. When this config is enabled, other
                // episodes use color_000000_40 if the helper has a record of the videoId and
                // color_000000 if not; when it is disabled they use color_000000_70.
                val isDarkMode = CatalogStyleConfig.isEnabled()
                textBg = R.color.color_000000_03
                textColor = if (isDarkMode) {
                    if (episode!!.isDisabled) R.color.color_000000_20 else {
                        val v = episode!!.videoId!!
                        val shortIdHasRead = interactionHelper.hasRecord(v)
                        if (shortIdHasRead) R.color.color_000000_40 else R.color.color_000000
                    }
                } else {
                    if (episode!!.isDisabled) R.color.color_000000_20 else R.color.color_000000_70
                }

                titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                animationView.visibility = View.GONE
                animationView.h()
                dockerHolder?.update(title, false)
            }
            (itemView.background as? GradientDrawable)?.setColor(
                    AppContextHolder.getContext().resources.getColor(textBg)
            )
            // The background is tinted only when itemView's background is a GradientDrawable, but
            // the text colour is always applied.
            titleView.setTextColor(AppContextHolder.getContext().resources.getColor(textColor))
        }
    }
}
