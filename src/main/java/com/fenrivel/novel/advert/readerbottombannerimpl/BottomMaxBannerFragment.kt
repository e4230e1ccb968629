/*
 * Shows a MAX banner ad inside the reader's bottom fragment and reports its request, load, show
 * and click events. initViews finds the views, wires the close click to the shared
 * BannerViewToReaderViewModel and calls showAd. showAd creates a MaxAdView from the first id in
 * the "idList" argument, attaches an AdListenerImpl, then loads the ad and starts auto refresh.
 * The listener fades the container in and reports results, reading placement details from the
 * activity-scoped ReaderToBannerViewModel. Hiding the fragment stops refresh and showing it
 * restarts refresh, while onDestroyView and onDestroy release the ad view.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.activityViewModels;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.bytedance.frameworks.app.fragment.AbsMvpFragment;
import com.google.android.gms.ads.AdSize;
import com.ss.android.agilelogger.ALog;
import com.ss.android.messagebus.BusProvider;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import lib.novel.base.util.AppLogger;
import shared.lib.common.util.LazyRef;
import shared.lib.biz.ad.presenter.BannerPresenter;
import shared.lib.biz.ad.track.status.AdStatus;
import shared.lib.biz.ad.track.status.AdStatusReporter;
import shared.lib.biz.ad.track.report.AdNetwork;
import shared.lib.biz.ad.track.report.AdRequestTracker;
import shared.lib.biz.ad.track.report.AdReporter;
import shared.lib.biz.ad.track.report.AdShowTracker;
import shared.lib.biz.ad.event.AdVisibleEvent;
import shared.ext.mediation.util.ViewUtils;

class BottomMaxBannerFragment : AbsMvpFragment() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only in showAd; every other method checks isInitialized first, because showAd can
     * return before creating it.
     */
    lateinit var adView: MaxAdView
    /**
     * Stays null until initViews runs, so the callbacks and onResume reach the views through safe
     * calls.
     */
    var holder: BannerHolder? = null

    /**
     * Scoped to the activity, so the reader gets these same instances and can observe the posted
     * actions.
     */
    private val bannerViewModel by activityViewModels<BannerViewToReaderViewModel>()
    private val readerViewModel by activityViewModels<ReaderToBannerViewModel>()

    override fun getContentViewLayoutId(): Int {
        return R.layout.with_you_layout_fragment_bottom_main_banner
    }

    override fun createPresenter(context: Context?): BannerPresenter {
        return BannerPresenter(context)
    }

    /**
     * Converts dp to pixels using densityDpi / 160. For example, at densityDpi 480 a 320 dp width
     * becomes 480 / 160 * 320 = 960 px.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        return context.resources.displayMetrics.densityDpi.toFloat() / 160 * dp
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.initViews: 46 ")
        // This local holds the view with id ad_view, which becomes BannerHolder.closeIcon; it
        // shadows the adView property.
        val adView = view?.findViewById<View>(R.id.ad_view)
        val adContainer = view?.findViewById<FrameLayout>(R.id.ad_frameLayout)
        val rootView = view?.findViewById<ConstraintLayout>(R.id.constraintLayout2)
        holder = BannerHolder(adView, adContainer, rootView)
        // A click only posts ACTION_CLOSE_BUTTON_CLICK. Any closing is left to whoever observes
        // actionEvents.
        adView?.setOnClickListener {
            AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.initViews: closeButtonIcon onclick ")
            bannerViewModel.postAction(BannerViewToReaderViewModel.ActionType.ACTION_CLOSE_BUTTON_CLICK)
        }
        // Runs after holder is set, because showAd adds the MaxAdView to holder.adContainer.
        showAd()
    }

    private fun showAd() {
        AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.showAd: 115 ")
        try {
            // A missing bundle, a missing key and an empty array all end the call here and report
            // AdIdEmptyFragment.
            val adId = arguments?.getStringArray("idList")
            if (adId.isNullOrEmpty()) {
                AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.showAd: adId is null ")
                AdStatusReporter.report("banner_ads", AdStatus.AdIdEmptyFragment, null)
                return
            }
            // Guards against building a second MaxAdView while the current one is still attached;
            // in that case this call only reports AdViewIsInit and returns.
            if (!this::adView.isInitialized || adView.parent == null) {
                context?.let {
                    AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.showAd: add adView ")
                    // Only the first id in the array is used, both here and as the listener's ad
                    // unit id.
                    adView = MaxAdView(adId.first(), it)
                    holder?.let { holder ->
                        holder.adContainer?.removeAllViews()
                        // Clears old children first so the container holds only this ad view,
                        // sized to the standard banner dimensions converted to pixels.
                        holder.adContainer?.addView(
                            adView,
                            dpToPx(requireContext(), AdSize.BANNER.width.toFloat()).toInt(),
                            dpToPx(requireContext(), AdSize.BANNER.height.toFloat()).toInt()
                        )
                    }
                }
            } else {
                AdStatusReporter.report("banner_ads", AdStatus.AdViewIsInit, null)
                AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.showAd: adView is inited ")
                return
            }

            AppLogger.log(
                "bottomBanner_module",
                "BottomMaxBannerFragment.showAd: set adUnitId adId=${adId.contentToString()}"
            )
            // The listener's adTracker records the request start when it is constructed, before
            // loadAd is called.
            var adViewAdListener =
                AdListenerImpl(readerViewModel, adView, adId[0], holder)

            adView.setListener(adViewAdListener)
            AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.showAd: show now ")
            val requestParams = EventParams()
            requestParams.put("ad_type", "banner_ads")
            requestParams.put("position", "409")
            // These parameters go into the ad_request_start event, which is sent once per showAd
            // call that reaches this point.
            requestParams.put("request", 1)
            EventReporter.report("ad_request_start", requestParams)
            AdStatusReporter.report("banner_ads", AdStatus.StartLoad, null)
            // The first load happens here. startAutoRefresh then lets the SDK reload on its own,
            // which fires the listener callbacks again.
            adView.loadAd()
            adView.startAutoRefresh()
        } catch (t: Throwable) {
            // Any throwable from creating, attaching or loading the view ends up here and is
            // reported as CatchAdError, not rethrown.
            ALog.e("bottomBanner_module", "BottomMaxBannerFragment.showAd", t)
            AdStatusReporter.report("banner_ads", AdStatus.CatchAdError, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this::adView.isInitialized) {
            // Destroys the ad, then detaches it. The is ViewGroup check also skips the removal
            // when parent is null.
            adView.destroy()
            adView.parent.let {
                if (it is ViewGroup) {
                    it.removeView(adView)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because showAd may have returned before creating the view. It runs even when
        // onDestroyView already destroyed the view.
        if (this::adView.isInitialized) {
            adView.destroy()
        }
    }

    /**
     * Holds the three views looked up in initViews. Each one is null if its id is missing from the
     * layout.
     */
    class BannerHolder {
        val closeIcon: View?
        val adContainer: FrameLayout?
        val rootLayout: ConstraintLayout?

        constructor(
            closeIcon: View?,
            adContainer: FrameLayout?,
            rootLayout: ConstraintLayout?
        ) {
            this.closeIcon = closeIcon
            this.adContainer = adContainer
            this.rootLayout = rootLayout
        }
    }

    /**
     * Receives MAX callbacks for one MaxAdView. It turns loads, displays, clicks and load failures
     * into reports; the remaining callbacks only log.
     */
    class AdListenerImpl(
        readerInfo: ReaderToBannerViewModel?,
        adViewReal: MaxAdView,
        adUnitId: String,
        holder: BannerHolder?
    ) : MaxAdViewAdListener {
        /**
         * Counts displays for this listener. Auto refresh can fire onAdDisplayed many times, and
         * each call increments this count.
         */
        private var showCount = 0 //这个fragment所在的页面内已经展现了第几条广告

        val readerInfo: ReaderToBannerViewModel? by LazyRef {
            readerInfo
        }

        val adView by LazyRef {
            adViewReal
        }

        /**
         * Created with AdNetwork.MAX, position "409", "banner_ads" and -1L, and trackStart runs as
         * soon as the listener is built.
         */
        private val adTracker =
            AdRequestTracker(AdNetwork.MAX, "409", "banner_ads", -1L, adUnitId).apply {
                trackStart(requestInfo)
            }

        private val viewHolder by LazyRef {
            holder
        }

        override fun onAdLoaded(ad: MaxAd) {
            AppLogger.log(
                "bottomBanner_module",
                "BottomMaxBannerFragment.onAdLoaded:  ad?.getAdnName()=${ViewUtils.getAdnName(ad)} "
            )

            //正常加载流程，显示广告
            // 渐变动画
            viewHolder?.adContainer?.let {
                // Fades the container from transparent to opaque over 600 ms on every successful
                // load, including each auto-refresh load.
                ObjectAnimator.ofFloat(it, "alpha", 0f, 1f)
                    .setDuration(600L)
                    .apply {
                        start()
                    }
            }
            // The close view is made visible only after an ad has loaded.
            viewHolder?.closeIcon?.visibility = View.VISIBLE
            AdReporter.reportLoadResult(
                "banner_ads",
                "409",
                true,
                ad_network_id = 2,
                source = ViewUtils.getAdnName(ad)
            )
            adTracker.trackLoad(source = ViewUtils.getAdnName(ad))
            // Tells bus subscribers that a banner ad is now visible.
            BusProvider.post(AdVisibleEvent(true))
        }

        override fun onAdDisplayed(ad: MaxAd) {

            val adName = ViewUtils.getAdnName(ad)

            AppLogger.log(
                "bottomBanner_module",
                "BottomMaxBannerFragment.onAdDisplayed: ad?.getAdnName()=${adName} "
            )

            AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.onAdDisplayed: ")

            // The identity hash of the ad view serves as the show id, so trackShow and reportShow
            // below refer to the same impression.
            AdShowTracker.showId = System.identityHashCode(adView).toString()

            AdShowTracker.trackShow(
                System.identityHashCode(adView).toString(),
                "banner_ads",
                "409",
                ad_network_id = 2,
                ad_network_placement_id = readerInfo?.bannerInfo?.value?.adId,
                open_type = readerInfo?.bannerInfo?.value?.pageName,
                position = readerInfo?.bannerInfo?.value?.position,
                null,
                ad_network_name = adName,
            )
            // Post-increment, so the first display reports show_order 0, the second reports 1, and
            // so on.
            val showOrder = showCount++
            val showParams = EventParams()
            showParams.put("ad_type", "banner_ads")
            showParams.put("position", "409")
            if (adName != null) {
                showParams.put("source", adName)
            }
            showParams.put("if_mediation", 2)
            showParams.put("show_order", showOrder)
            EventReporter.report("dev_show_ad", showParams)
            // No revenue is passed here; only ecpm comes from the ad.
            AdShowTracker.reportShow(
                System.identityHashCode(adView).toString(),
                ecpm = ViewUtils.getEcpm(ad),
                revenue = null,
                revenue_currency = "USD",
                ad_network_id = 2,
                ad_network_name = adName
            )

        }

        override fun onAdHidden(ad: MaxAd) {
            AppLogger.log("bottomBanner_module", "AdListenerImpl.onAdHidden: 247 ")
        }

        override fun onAdClicked(ad: MaxAd) {
            AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.onAdClicked: 107 ")
            // Placement, open type and position come from the reader's bannerInfo, just as they do
            // for the show report.
            AdReporter.reportClick(
                "banner_ads",
                "409",
                placementId = readerInfo?.bannerInfo?.value?.adId,
                open_type = readerInfo?.bannerInfo?.value?.pageName,
                position = readerInfo?.bannerInfo?.value?.position,
                null,
                sourceType = "other",
                ad_source = ViewUtils.getAdnName(ad),
                ad_network_id = 2
            )
        }

        override fun onAdCollapsed(ad: MaxAd) {
            AppLogger.log("bottomBanner_module", "AdListenerImpl.onAdCollapsed: 285 ")
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.onAdLoadFailed: p0=$error ")
            //加载失败处理

            AdReporter.reportLoadResult("banner_ads", "409", false, error.message, ad_network_id = 2)
            // Records the failure with the MAX error code and message. Nothing in this listener
            // retries the load.
            adTracker.trackLoad(success = false, errorCode = error.code, errorMessage = error.message)

        }

        override fun onAdExpanded(ad: MaxAd) {
            AppLogger.log("bottomBanner_module", "AdListenerImpl.onAdExpanded: 281 ")
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            AppLogger.log("bottomBanner_module", "AdListenerImpl.onAdDisplayFailed: 277 ")
        }
    }

    override fun initData() {
        AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.initData: 51 ")
        // The observer only logs. The listener reads bannerInfo.value directly when it reports.
        readerViewModel.bannerInfo.observe(this) {
            AppLogger.log(
                "bottomBanner_module",
                "BottomMaxBannerFragment.initData: readerToBannerViewModel data=$it "
            )
        }
    }

    override fun initActions(view: View?) {
        AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.initActions: 84 ")

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Returns early when showAd never created the view, so stopAutoRefresh and
        // startAutoRefresh are never called on an unset property.
        if (!this::adView.isInitialized) {
            // 广告未加载
            return
        }
        AppLogger.log("bottomBanner_module", "BottomMaxBannerFragment.onHiddenChanged: hidden=$hidden ")
        // Pausing refresh while hidden means no new loads happen until the fragment is shown
        // again.
        if (hidden) {
            adView.stopAutoRefresh()
        } else {
            adView.startAutoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces the root layout and ad container back to visible each time the fragment resumes.
        holder?.rootLayout?.visibility = View.VISIBLE
        holder?.adContainer?.visibility = View.VISIBLE
    }

}
