package com.fenrivel.novel.reader.pagemiddlead

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import lib.app.main.ad.AdLoadManager
import lib.app.main.reader.pagead.RenderAdOnUiThreadTask
import lib.app.main.reader.pagead.RenderAdTask
import lib.novel.base.log.Logger
import lib.core.util.activity.Utils
import lib.ui.util.density.DensityUtils

/**
 * Native ad card for the middle of a reader page: it holds one UnifiedNativeAd, binds it once
 * through render(), and clears that state when AdLoadManager calls onAdReset. chapterId and bookId
 * are only used to register the ad in use with AdLoadManager.
 */
class PageMiddleAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val destroyListener: OnAdDestroyListener? = null,
    val chapterId: String, val bookId: String
) :
    FrameLayout(context, attrs, defStyleAttr), AdLoadManager.Listener {

    /**
     * When a root is passed, inflate attaches the layout to this view and returns the root, so
     * itemView is this layout itself.
     */
    val itemView: View = inflate(context, R.layout.ad_page_middle, this)
    val adItemView: UnifiedNativeAdView
    val contentCardView: View
    val errorIcon: ImageView
    val loadingProgress: ProgressBar
    val adContentLayout: View
    var nativeAd: UnifiedNativeAd? = null
    /**
     * This flag makes render() do nothing after the first bind, until onAdReset clears it, so
     * repeated render calls cannot bind the same ad twice.
     */
    var adRendered = false
    var adShown = false
    /**
     * If this is false, onAdLoaded hides the media view for ads with video content.
     */
    var keepMediaVisible = false

    var itemPosition = 0

    init {
        adItemView = itemView.findViewById(R.id.ad_content_view)as UnifiedNativeAdView
        adItemView.headlineView = adItemView.findViewById(R.id.ad_title)
        // The cast ties the asset slot to the MediaView, and CENTER_CROP fills the card with image
        // media.
        adItemView.mediaView = adItemView.findViewById(R.id.media_view) as MediaView
        adItemView.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adItemView.iconView = adItemView.findViewById(R.id.icon)
        adItemView.advertiserView = adItemView.findViewById(R.id.advertiser)
        adItemView.callToActionView = adItemView.findViewById(R.id.btn_cta)
        contentCardView = itemView.findViewById(R.id.content_card_view)
        errorIcon = itemView.findViewById(R.id.error_icon)
        loadingProgress = itemView.findViewById(R.id.pb_loading)
        adContentLayout = itemView.findViewById(R.id.ad_content_layout)
        // On API 19 and below, a card inside a LinearLayout gets 8dp side margins; assigning
        // layoutParams again makes the new margins take effect.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT&&contentCardView.layoutParams is LinearLayout.LayoutParams){
            val layoutParams = contentCardView.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = DensityUtils.dpToPx(context,8f)
            layoutParams.rightMargin = DensityUtils.dpToPx(context,8f)
            contentCardView.layoutParams = layoutParams
        }
    }

    /**
     * Does nothing when nativeAd is null or already rendered, so it can be called from more than
     * one place.
     */
    fun render() {
        Logger.log("AdLoad", "try render ad:$nativeAd, hasSet:$adRendered")
        nativeAd?.let {
            if (adRendered) {
                return
            }
            Logger.log("AdLoad", "PageMiddleAdLayout render has ad $it,layout:$this")
            (adItemView.headlineView as TextView).text = it.headline
            adItemView.mediaView.setMediaContent(it.mediaContent)
            // A missing call to action or advertiser uses INVISIBLE, which keeps its space in the
            // card, while a missing icon uses GONE, which removes it from the layout.
            if (it.callToAction == null) {
                adItemView.callToActionView.visibility = View.INVISIBLE
            } else {
                adItemView.callToActionView.visibility = View.VISIBLE
                (adItemView.callToActionView as Button).text = it.callToAction
            }
            if (it.icon == null) {
                adItemView.iconView.visibility = View.GONE
            } else {
                (adItemView.iconView as ImageView).setImageDrawable(
                    it.icon.drawable
                )
                adItemView.iconView.visibility = View.VISIBLE
            }
            if (it.advertiser == null) {
                adItemView.advertiserView.visibility = View.INVISIBLE
            } else {
                (adItemView.advertiserView as TextView).text = it.advertiser
                adItemView.advertiserView.visibility = View.VISIBLE
            }
            adItemView.findViewById<View>(R.id.ad_content_layout).visibility = View.VISIBLE
            // This runs after every asset view is filled, so the ad view registers the ad with its
            // finished content.
            adItemView.setNativeAd(it)
            adRendered = true

            // Log the video controller state.
            val videoController = it.mediaContent.videoController
            if (videoController.hasVideoContent()) {
                Logger.log(
                    "AdLoad",
                    "ad:${it.toString()},hasVideoContent ${true},"
                            + "isCustomControlsEnabled:${it.mediaContent.videoController.isCustomControlsEnabled}"
                )
            }
            // The listener is told only on the first successful bind of each ad.
            destroyListener?.onAdRendered(it)
        }
    }

    /**
     * Resetting all three flags lets the next ad assigned to nativeAd render from the start.
     */
    override fun onAdReset() {
        nativeAd = null
        adRendered = false
        adShown = false
        destroyListener?.onAdReset()
    }

    fun hasVideoContent(): Boolean {
        // Returns false when there is no ad or any step in the chain is null.
        return nativeAd?.mediaContent?.videoController?.hasVideoContent()?:false
    }

    companion object {
        @JvmStatic
        fun renderLayout(layout: PageMiddleAdLayout) {
            layout.render()
        }

        @JvmStatic
        fun renderOnUiThread(layout: PageMiddleAdLayout) {
            // If there is no current activity, the safe call skips the task and nothing is
            // scheduled.
            val activity: Activity? = Utils.getCurrentActivity("ActivityRecordManager.inst()")
            activity?.runOnUiThread(RenderAdTask(layout))
        }

        // Binds the loaded ad to the layout and registers it with the ad manager as in use.
        @JvmStatic
        fun onAdLoaded(layout: PageMiddleAdLayout, adInUse: AdLoadManager.AdInUse) {
            // The ad must be set before any render attempt, or render finds null and returns at
            // once.
            layout.nativeAd = adInUse.nativeAd
            val activity: Activity? = Utils.getCurrentActivity("ActivityRecordManager.inst()")
            activity?.runOnUiThread(RenderAdOnUiThreadTask(layout))
            // The render is both posted to the UI thread and called directly here; whichever call
            // comes second does nothing, because adRendered is set.
            layout.render()
            // For a video ad, the media view is hidden unless keepMediaVisible was set beforehand.
            if (layout.hasVideoContent() && !layout.keepMediaVisible) {
                layout.adItemView.mediaView.visibility = View.INVISIBLE
            }
            // Registers the ad with its chapterId and bookId, with this layout as the listener
            // that is reset later.
            AdLoadManager.getInstance().addAdInUse(adInUse, layout, layout.chapterId, layout.bookId)
        }
    }

    /**
     * Callbacks for a first successful render and for a reset that clears the ad.
     */
    interface OnAdDestroyListener {
        fun onAdRendered(nativeAd: UnifiedNativeAd)
        fun onAdReset()
    }
}
