/*
 * Adapts a Vungle NativeAd into the framework's TTBaseAd native model. loadAd creates the NativeAd
 * and a MediaView for the placement and starts the load. nativeAdListener copies the loaded ad's
 * text and icon into the base ad and reports success or failure. registerViewForInteraction then
 * wraps the app's container in a NativeAdLayout and binds it, the media view, the icon and the
 * click views to the NativeAd. loadAd must come before registration, since it sets context and
 * mVideoView, which registration needs. Destroy and unregister work is posted to the UI thread as
 * tasks.
 */
package com.bytedance.msdk.adapter.vungle.ad

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import logging.DebugLog
import logging.TtLogger
import settings.SdkSettings
import tasks.DestroyTask
import tasks.UnregisterTask
import com.bytedance.msdk.adapter.util.ThreadHelper
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.format.TTMediaView
import com.bytedance.msdk.api.format.TTNativeAdView
import com.bytedance.msdk.api.v2.PAGAdConstant
import com.bytedance.msdk.api.v2.ad.nativeAd.PAGViewBinder
import com.bytedance.msdk.base.TTBaseAd
import com.vungle.warren.AdConfig
import com.vungle.warren.NativeAd
import com.vungle.warren.NativeAdLayout
import com.vungle.warren.NativeAdListener
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.vungle.warren.ui.view.MediaView

abstract class VungleNativeBaseAd : TTBaseAd() {

    /**
     * Replaced by each loadAd call; it stays null if the placement id was null.
     */
    var nativeAd: NativeAd? = null
    /**
     * Set during registration, either reused from the container's first child or newly created to
     * wrap the container's children.
     */
    private var rootView: NativeAdLayout? = null
    private var mVideoView: MediaView? = null  //视频容器
    /**
     * Set by loadAd; without it, registerViewForInteraction only logs.
     */
    var context: Context? = null

    /**
     * Protected so subclasses can read it; onDestroy sets it.
     */
    @Volatile
    protected var mDestroyed = false
    private var placementId: String? = null
    private var adm: String? = null

    /**
     * Supplied by the subclass; its result is assigned on the AdConfig used for loading.
     */
    abstract fun getVungleAdOptionsPosition(): Int

    override fun hasDestroyed(): Boolean {
        return mDestroyed
    }

    /**
     * Queries Vungle.canPlayAd with the stored placement id, adding adm only when it is non-empty.
     * With no placement id, it reports AD_IS_NOT_READY.
     */
    override fun isReadyStatus(): PAGAdConstant.AdIsReadyStatus {
        placementId?.let {
            return if (!TextUtils.isEmpty(adm)) {
                TtLogger.debug(
                    "TTMediationSDK_VUNGLE",
                    "Vungle show interstitial bid ad, isReadyStatus: " + Vungle.canPlayAd(
                        it,
                        adm
                    )
                )
                if (Vungle.canPlayAd(
                        it,
                        adm
                    )
                ) PAGAdConstant.AdIsReadyStatus.AD_IS_READY else PAGAdConstant.AdIsReadyStatus.AD_IS_NOT_READY
            } else {
                TtLogger.debug(
                    "TTMediationSDK_VUNGLE",
                    "Vungle show interstitial ad, isReadyStatus: " + Vungle.canPlayAd(it)
                )
                if (Vungle.canPlayAd(it)) PAGAdConstant.AdIsReadyStatus.AD_IS_READY else PAGAdConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        } ?: run {
            return PAGAdConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    /**
     * Stores the arguments before the null check, so a later isReadyStatus works against these
     * values even when the load is rejected.
     */
    fun loadAd(tempContext: Context, adm: String?, placementId: String?, mutedVideo: Boolean) {
        TtLogger.debug("TTMediationSDK_VUNGLE", "start to load Vungle native ad, adm: $adm")
        this.context = tempContext
        this.placementId = placementId
        this.adm = adm
        this.placementId?.let {
            nativeAd = NativeAd(tempContext, it)
            val adConfig = AdConfig()
            adConfig.c = getVungleAdOptionsPosition()
            adConfig.g(mutedVideo)
            // Any non-null adm, including an empty string, is passed through; only null takes the
            // second branch.
            if (adm != null && nativeAd != null) {
                nativeAd?.e(adConfig, adm, nativeAdListener)
            } else {
                nativeAd?.e(adConfig, null, nativeAdListener)
            }
            // Created with the load context and kept for registration, where it replaces the
            // contents of the TTMediaView.
            mVideoView = MediaView(tempContext)
        } ?: run {
            // Reached only when the placement id is null; no SDK call is made in that case.
            notifyNativeAdLoadFailed(AdError("rit is empty"))
        }
    }

    private val nativeAdListener = object : NativeAdListener {
        override fun creativeId(creativeId: String?) {
        }

        override fun onAdClick(placementId: String?) {
            TtLogger.info("TTMediationSDK_VUNGLE", "Vungle show callback - onAdClicked")
            // Both relays use a safe call, so click and impression events are dropped while no
            // framework listener is set.
            mTTNativeAdListener?.onAdClick()
        }

        override fun onAdImpression(placementId: String?) {
            TtLogger.info("TTMediationSDK_VUNGLE", "Vungle show callback - onAdImpression")
            mTTNativeAdListener?.onAdShow()
        }

        override fun onAdLeftApplication(placementId: String?) {
            TtLogger.info("TTMediationSDK_VUNGLE", "Vungle show callback - onAdLeftApplication")
        }

        // The base ad's fields are filled before the success notice, so listeners already see
        // title, description and icon.
        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
            TtLogger.info(
                "TTMediationSDK_VUNGLE",
                "Vungle load success callback - onAdLoaded, placementId: " + nativeAd?.b
            )
            this@VungleNativeBaseAd.prepareNativeAd(nativeAd)
            this@VungleNativeBaseAd.notifyNativeAdLoaded(this@VungleNativeBaseAd)
        }

        // Only the log line depends on SdkSettings.logEnabled; the failure is reported either way.
        override fun onAdLoadError(placementId: String?, exception: VungleException?) {
            if (SdkSettings.logEnabled) {
                TtLogger.error(
                    "TTMediationSDK_VUNGLE",
                    "Vungle load fail callback - onAdLoaded, placementId: " + placementId + ", error: " + exception?.a + ", errorCode: " + exception?.localizedMessage
                )
            }
            this@VungleNativeBaseAd.notifyNativeAdLoadFailed(AdError("placementId: " + placementId + ", error: " + exception?.a))
        }

        override fun onAdPlayError(placementReferenceId: String?, exception: VungleException?) {
        }
    }

    /**
     * A null ad returns without changing anything. A null property map or a missing key becomes an
     * empty string rather than null.
     */
    fun prepareNativeAd(nativeAd: NativeAd?) {
        TtLogger.debug("TTMediationSDK_VUNGLE", "VungleNativeAd prepareNativeAd")
        if (nativeAd == null) {
            return
        }
        val properties = nativeAd.e
        setTitle(properties?.get("APP_NAME") ?: "")
        setAdDescription(properties?.get("APP_DESCRIPTION") ?: "")
        setActionText(properties?.get("CTA_BUTTON_TEXT") ?: "")
        setIconUrl(nativeAd.d())
        setSource(properties?.get("SPONSORED_BY") ?: "")
        setImageMode(3)
        setInteractionType(4)
    }

    /**
     * The flag is set before DestroyTask is posted, so hasDestroyed is already true when the task
     * runs on the UI thread; super.onDestroy runs last, on the calling thread.
     */
    override fun onDestroy() {
        TtLogger.debug("TTMediationSDK_VUNGLE", "VungleNativeAd destroy")
        mDestroyed = true
        ThreadHelper.runOnUiThread(DestroyTask(this))
        super.onDestroy()
    }

    /**
     * Delegates to the full overload with no creative views.
     */
    override fun registerViewForInteraction(
        container: ViewGroup,
        clickViews: MutableList<View>,
        dislikeView: View,
        viewBinder: PAGViewBinder
    ) {
        registerViewForInteraction(container, clickViews, null, dislikeView, viewBinder)
    }

    /**
     * Needs a TTNativeAdView container and the context set by loadAd; if either is missing, it
     * only logs.
     */
    override fun registerViewForInteraction(
        container: ViewGroup,
        clickViews: MutableList<View>?,
        creativeViews: MutableList<View>?,
        dislikeView: View?,
        viewBinder: PAGViewBinder
    ) {
        super.registerViewForInteraction(
            container,
            clickViews,
            creativeViews,
            dislikeView,
            viewBinder
        )
        TtLogger.debug("TTMediationSDK_VUNGLE", "VungleNativeAd registerViewForInteraction")

        if (container is TTNativeAdView) {
            context?.let { context ->
                val childView = container.getChildAt(0)
                // Reusing an existing NativeAdLayout keeps repeated registrations from nesting
                // wrappers.
                if (childView is NativeAdLayout) {
                    rootView = childView
                } else {
                    rootView = NativeAdLayout(context)
                    val rootViewTemp = rootView
                    rootViewTemp?.setTag(getVungleViewId(), "tt_vungle_native_view_root_tag")
                    // 将容器原有的子View移入NativeAdLayout
                    val count = container.childCount
                    // The count is read before the loop because each removal shrinks the
                    // container, and always taking child 0 moves the children in order. Example:
                    // children A, B, C land in the wrapper at indices 0, 1, 2.
                    for (index in 0 until count) {
                        val view = container.getChildAt(0)
                        container.removeViewInLayout(view)
                        view?.run {
                            this.setTag(getVungleViewId(), "tt_vungle_native_view_tag")
                            rootViewTemp?.addView(view, index, view.layoutParams)
                        }
                    }
                    // Clears anything left over, then adds the wrapper filling the container in
                    // both directions (-1 is MATCH_PARENT).
                    container.removeAllViews()
                    container.addView(rootViewTemp, -1, -1)
                }
                // Lookups use the binder's ids and now search through the wrapper as well. A view
                // of the wrong type becomes null through the safe casts.
                val icon = container.findViewById<View>(viewBinder.iconImageId)
                val iconView = icon as? ImageView
                val mediaViewTT = container.findViewById<View>(viewBinder.mediaViewId)
                val ttMediaViewTT = mediaViewTT as? TTMediaView
                ttMediaViewTT?.run {
                    if (mVideoView != null) {
                        removeAllViews()
                        addView(mVideoView, -1, -1)
                    }
                }
                val videoView = mVideoView
                val root = rootView
                // The NativeAd is bound only when both the media view and the root exist; iconView
                // and clickViews may still be null.
                if (videoView != null && root != null) {
                    nativeAd?.g(
                        root,
                        videoView,
                        iconView,
                        clickViews
                    )
                }
                rootView?.o = true
                rootView?.d()
            } ?: run {
                TtLogger.info("TTMediationSDK_VUNGLE", "should use TTNativeAdView as container")
                DebugLog.log("container must be BDAHNativeAdFrameLayout")
            }
        } else {
            TtLogger.info("TTMediationSDK_VUNGLE", "should use TTNativeAdView as container")
            DebugLog.log("container must be BDAHNativeAdFrameLayout")
        }
    }

    /**
     * Unregistration is not done here; an UnregisterTask is posted to the UI thread instead.
     */
    override fun unregisterView() {
        TtLogger.debug("TTMediationSDK_VUNGLE", "VungleNativeAd unregisterView")
        ThreadHelper.runOnUiThread(UnregisterTask(this))
    }

    /**
     * Called from nativeAdListener: the loaded hook after prepareNativeAd, the failure hook on a
     * load error. loadAd also calls the failure hook for a null placement id.
     */
    abstract fun notifyNativeAdLoaded(framworkAd: TTBaseAd)

    abstract fun notifyNativeAdLoadFailed(adError: AdError)
}
