/*
 * Runs a full-page ad placeholder card in a scrolling series feed. When the card is selected, it
 * checks the host activity, the ad service and the cache count, locks scrolling, and after a
 * configured delay loads a single-column ad from the main-thread handler. Nested load, show and
 * dismiss callbacks carry the bound model and a trace id, and before acting each checks that
 * currentModel is still that model and hasStartedShow is true, so late results for a rebound or
 * recycled holder are dropped. Failure, dismissal, unselect and recycle paths go through
 * finishCard, which unlocks scrolling and removes this card, while an exposure listener collects
 * visibility counts and time for the dismiss report.
 */
package com.fenrivel.novel.feature.series.singlecontroller.holder

import logging.AdLog
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.belnevio.read.component.shortvideo.api.docker.widget.AbsSeriesHolder
import com.fenrivel.novel.advert.seriesad.api.SeriesAdApi
import com.fenrivel.novel.feature.series.singlecontroller.data.SingleTabAdPlaceholderModel
import com.fenrivel.novel.ssconfig.settings.v548.MeloloSingleColumnAdConfig
import e.books.reading.apps.R
import reporting.AdReporter
import reporting.ReportTracker
import services.ServiceLocator
import errors.AdError
import ads.ActorPageResult
import tracing.TraceTracker
import tracing.UiDispatcher
import callbacks.ActorApi
import callbacks.AdShowListener
import cards.CardContext
import exposure.ExposureMonitor

/**
 * 单列广告占位卡Holder：
 * 1) 选中时尝试展示缓存广告；
 * 2) 无缓存/不满足条件则直接移除卡片并恢复滚动；
 * 3) 展示完成后移除并恢复滚动。
 */
class SingleTabAdPlaceholderHolder(
    parent: ViewGroup,
    private val cardContext: CardContext
) : AbsSeriesHolder<SingleTabAdPlaceholderModel>(
    LayoutInflater.from(parent.context).inflate(R.layout.a6r, parent, false)
) {
    /**
     * Model bound in onBind; identity comparisons (===) against it are how every callback detects
     * that it is stale, and recycle clears it to null.
     */
    private var currentModel: SingleTabAdPlaceholderModel? = null
    /**
     * Spins the loading view from 0 to 360 degrees once per second without end, at a linear rate
     * so each loop joins the next without easing; started in onBind and cancelled only in
     * onRecycled.
     */
    private val loadingAnimator = ObjectAnimator.ofFloat(
        itemView.findViewById<View>(R.id.byb),
        "rotation",
        0f,
        360f
    ).apply {
        duration = 1000L
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()
    }
    /**
     * True from the moment onSelected commits to a presentation until finishCard, rebind or
     * recycle clears it; it blocks a second start on repeated selection and lets finishCard act
     * only once.
     */
    private var hasStartedShow = false
    /**
     * Handle to the delayed load posted on mainHandler, kept so cancelPendingShow can remove it
     * before it fires.
     */
    private var pendingShowTask: Runnable? = null

    /**
     * Exposure counters filled by ExposureTimeListener and zeroed by resetShowState in onAdShown;
     * a visibleStartTime of 0 means the ad is not currently visible.
     */
    private var showCount = 0
    private var visibleDurationMs = 0L
    private var visibleStartTime = 0L
    /**
     * Trace id of the current presentation, created in onSelected and cleared when the card
     * finishes or the holder is rebound.
     */
    private var traceId: String? = null

    /**
     * One listener instance, so unregister is given the same object that onAdShown registered.
     */
    private val exposureListener = ExposureTimeListener(this)

    /**
     * Finishes an in-progress presentation before the state is cleared, because finishCard skips
     * once currentModel is null or hasStartedShow is false.
     */
    override fun onRecycled() {
        loadingAnimator.cancel()
        val trace = traceId.orEmpty()
        val hasActivePresentation = hasStartedShow && currentModel != null
        if (hasActivePresentation) {
            currentModel?.let { finishSafely(it, "holder_recycled", trace) }
        }
        // Still needed after finishSafely: off the main thread finishSafely only posts finishCard,
        // which then sees the cleared model and skips, leaving any pending load in place.
        cancelPendingShow("holder_recycled")
        ExposureMonitor.get().unregister(exposureListener)
        currentModel = null
        hasStartedShow = false
        traceId = null
        super.onRecycled()
    }

    /**
     * Each guard that fails below calls finishSafely, so a card with no activity, no ad service or
     * an empty cache is removed at once instead of staying in the feed.
     */
    override fun onSelected() {
        super.onSelected()
        val model = currentModel
        if (model == null) {
            AdLog.w(TAG, "[holder_selected] result=skip reason=model_null")
            return
        }
        if (hasStartedShow) {
            AdLog.d(TAG, "[holder_selected] trace=${traceId ?: ""} result=skip reason=already_started")
            return
        }
        // Set before the checks because finishCard acts only while this flag is true, so the early
        // exits below can remove the card.
        hasStartedShow = true
        val trace = TraceTracker.createTraceId("show").also { traceId = it }
        val activity = cardContext.readerDataSource?.hostActivityProvider?.activity
        val seriesAd = ServiceLocator.get(SeriesAdApi::class)
        if (activity == null) {
            AdLog.w(TAG, "[holder_selected] trace=$trace result=finish reason=activity_null")
            finishSafely(model, "activity_null", trace)
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            AdLog.w(TAG, "[holder_selected] trace=$trace result=finish reason=activity_invalid")
            finishSafely(model, "activity_invalid", trace)
            return
        }
        if (seriesAd == null) {
            AdLog.w(TAG, "[holder_selected] trace=$trace result=finish reason=series_ad_api_unavailable")
            finishSafely(model, "series_ad_api_unavailable", trace)
            return
        }
        val cacheCount = seriesAd.getSingleColumnAdCacheCount()
        // Reported before the emptiness check, so selections that find an empty cache are counted
        // too.
        reportCacheCount(cacheCount)
        if (cacheCount <= 0) {
            AdLog.d(TAG, "[holder_selected] trace=$trace result=finish reason=cache_empty")
            finishSafely(model, "cache_empty", trace)
            return
        }
        AdLog.d(
            TAG,
            "[holder_selected] trace=$trace cacheCount=$cacheCount action=lock_scroll_and_load"
        )

        // 锁定滚动并启动加载
        cardContext.readerDataSource?.playbackControl?.setScrollEnabled(false, true)
        // 按配置的时长延迟加载广告（不小于0）
        val showDelayMs = MeloloSingleColumnAdConfig.instance.showDelayMs.coerceAtLeast(0L)
        // The runnable clears its own handle first, then re-checks the model and flag, since an
        // unselect, rebind or recycle during the delay may have ended this presentation. The delay
        // is clamped, so a configured -300 becomes 0 and the load runs on a later pass of the main
        // loop.
        pendingShowTask = Runnable {
            pendingShowTask = null
            if (currentModel === model && hasStartedShow) {
                seriesAd.loadSingleColumnAd(
                    activity,
                    false,
                    trace,
                    AdLoadCallback(this, model, trace, activity)
                )
            } else {
                AdLog.d(
                    TAG,
                    "[ad_show] trace=$trace event=delay_show_skip reason=stale modelMatched=${currentModel === model} hasStartedShow=$hasStartedShow"
                )
            }
        }
        AdLog.d(TAG, "[ad_show] trace=$trace event=delay_show_scheduled delayMs=$showDelayMs")
        // Posted on the shared main-looper handler, so loadSingleColumnAd is called on the main
        // thread.
        mainHandler.postDelayed(pendingShowTask!!, showDelayMs)
    }

    /**
     * Leaving the card ends the presentation: finishCard unlocks scrolling, cancels any pending
     * load and removes the card.
     */
    override fun onUnselected() {
        super.onUnselected()
        val trace = traceId.orEmpty()
        val hasActivePresentation = hasStartedShow && currentModel != null
        if (hasActivePresentation) {
            currentModel?.let { finishSafely(it, "holder_unselected", trace) }
        }
    }

    /**
     * Does nothing when no load is pending, so bind, recycle and finish can all call it.
     */
    private fun cancelPendingShow(reason: String) {
        pendingShowTask?.let {
            mainHandler.removeCallbacks(it)
            pendingShowTask = null
            AdLog.d(TAG, "[ad_show] event=delay_show_cancel reason=$reason")
        }
    }

    /**
     * Runs finishCard inline on the main thread and otherwise posts it there, since it touches
     * holder state, scroll control and the card list.
     */
    private fun finishSafely(model: SingleTabAdPlaceholderModel, reason: String, trace: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            finishCard(model, reason, trace)
        } else {
            mainHandler.post {
                finishCard(model, reason, trace)
            }
        }
    }

    private fun finishCard(model: SingleTabAdPlaceholderModel, reason: String, trace: String) {
        // The identity check plus the flag let only the first finish for a model act; later ones,
        // such as a dismiss after an unselect, only log.
        if (currentModel !== model || !hasStartedShow) {
            AdLog.d(
                TAG,
                "[finish] trace=$trace event=skip reason=$reason modelMatched=${currentModel === model} hasStartedShow=$hasStartedShow"
            )
            return
        }
        // State is cleared before the scroll unlock and card removal, so any finish call that
        // arrives during them is skipped by the guard above.
        hasStartedShow = false
        traceId = null
        cancelPendingShow(reason)
        cardContext.readerDataSource?.playbackControl?.setScrollEnabled(true, true)

        val chapterList = cardContext.readerDataSource?.chapterList
        // Uses the current index only when that slot holds exactly this model; otherwise allData
        // is scanned by identity. If the current index 4 holds another card, the scan might find
        // the model at 6. A scan result of -1 becomes null, so nothing is removed.
        val selectedIndex = chapterList?.currentIndex()?.takeIf { index ->
            index >= 0 && chapterList.getItem(index) === model
        }
        val dataListIndex = selectedIndex ?: chapterList?.allData
            ?.indexOfFirst { item -> item === model }
            ?.takeIf { it >= 0 }
        // removed is false when no index was found or there is no card manager.
        val removed = dataListIndex?.let {
            cardContext.cardManager?.removeCard(it)
        } ?: false
        AdLog.d(
            TAG,
            "[finish] trace=$trace event=remove_card reason=$reason indexFound=${dataListIndex != null} useSelected=${selectedIndex != null} removed=$removed"
        )
        // Read after the removal, so it reflects the list as it stands now; it is 0 when there is
        // no card manager.
        val cardIndex = cardContext.cardManager?.currentPosition ?: 0
        val activity = cardContext.readerDataSource?.hostActivityProvider?.activity
        TraceTracker.reportCardFinished(activity, "card_finished", cardIndex)
    }

    /**
     * Rebinding drops any presentation in progress. Scrolling is unlocked if one was running, the
     * delayed load is cancelled, and the spinner restarts; finishCard is not called, so no card is
     * removed here.
     */
    override fun onBind(data: SingleTabAdPlaceholderModel?, position: Int) {
        super.onBind(data, position)

        AdLog.i(TAG, "[holder] event=bind index=$position hasModel=${data != null}")
        if (hasStartedShow) {
            AdLog.w(TAG, "[holder] event=rebind_while_showing action=unlock_scroll")
            cardContext.readerDataSource?.playbackControl?.setScrollEnabled(true, true)
        }
        cancelPendingShow("holder_rebind")
        currentModel = data
        hasStartedShow = false
        traceId = null
        loadingAnimator.start()
    }

    /**
     * Holds the model, trace and activity captured when the load started, so results can be
     * matched against the holder's state when they arrive.
     */
    private class AdLoadCallback(
        private val holder: SingleTabAdPlaceholderHolder,
        private val model: SingleTabAdPlaceholderModel,
        private val traceId: String,
        private val activity: Activity
    ) : ActorApi<ActorPageResult> {
        override fun onAdLoaded(adObj: ActorPageResult) {
            // Moves to the main thread before reading or changing holder state.
            handler().post(AdLoadSuccessRunnable(holder, model, traceId, adObj, activity))
        }

        private class AdLoadSuccessRunnable(
            private val holder: SingleTabAdPlaceholderHolder,
            private val model: SingleTabAdPlaceholderModel,
            private val traceId: String,
            private val adObj: ActorPageResult,
            private val activity: Activity
        ) : Runnable {
            override fun run() {
                // A stale result is destroyed instead of shown, so an ad is never shown for a card
                // that has already finished or been rebound.
                if (holder.currentModel === model && holder.hasStartedShow) {
                    AdLog.d(TAG, "[ad_load] trace=$traceId event=success fromCache=${adObj.isFromCache}")
                    AdLog.d(TAG, "[ad_show] trace=$traceId event=start")
                    adObj.show(activity, AdShowCallback(holder, adObj, traceId, model))
                } else {
                    AdLog.d(
                        TAG,
                        "[ad_load] trace=$traceId event=success_skip reason=stale_callback modelMatched=${holder.currentModel === model} hasStartedShow=${holder.hasStartedShow}"
                    )
                    adObj.destroy()
                }
            }

            private class AdShowCallback(
                private val holder: SingleTabAdPlaceholderHolder,
                private val adObj: ActorPageResult,
                private val traceId: String,
                private val model: SingleTabAdPlaceholderModel
            ) : AdShowListener {
                /**
                 * Per-show statistics, reset in onAdShown; dismissed limits the dismiss report to
                 * once per callback instance even if onAdDismissed repeats.
                 */
                private var startTime: Long = 0L
                private var clickCount: Int = 0
                private var adId: String? = null
                private var dismissed = false

                override fun onAdShown(adId: String) {
                    this.adId = adId
                    startTime = SystemClock.elapsedRealtime()
                    clickCount = 0
                    dismissed = false
                    // Counters are zeroed and the listener is registered again, so visibility is
                    // counted from this show only.
                    holder.resetShowState()
                    ExposureMonitor.get().unregister(holder.exposureListener)
                    ExposureMonitor.get().register(holder.exposureListener)
                    holder.reportAdShowed(adId, adObj)
                    AdLog.d(TAG, "[ad_show] trace=$traceId event=showed")
                }

                override fun onAdClicked(adId: String?) {
                    clickCount++
                    holder.reportAdClicked(adObj, adId)
                    AdLog.d(TAG, "[ad_show] trace=$traceId event=clicked")
                }

                override fun onAdFailedToShow(errorCode: Int, errorMessage: String?) {
                    AdLog.w(
                        TAG,
                        "[ad_show] trace=$traceId event=failed code=$errorCode message=${holder.truncateMessage(errorMessage)}"
                    )
                    // Reports the ad id only if onAdShown had already stored a non-blank one.
                    adId?.takeIf { it.isNotBlank() }?.let { AdReporter.reportAdId(it) }
                    ExposureMonitor.get().unregister(holder.exposureListener)
                    holder.finishSafely(model, "show_failed", traceId)
                }

                /**
                 * Every dismiss posts a finish through UiDispatcher, even a repeated one;
                 * finishCard's guard absorbs the duplicates.
                 */
                override fun onAdDismissed() {
                    if (!dismissed) {
                        holder.reportAdDismissed(adId ?: adObj.adId, adObj, startTime, clickCount)
                        dismissed = true
                        ExposureMonitor.get().unregister(holder.exposureListener)
                    }
                    AdLog.d(TAG, "[ad_show] trace=$traceId event=dismissed")
                    UiDispatcher.post(AdDismissRunnable(holder, model, traceId))
                }

                private class AdDismissRunnable(
                    private val holder: SingleTabAdPlaceholderHolder,
                    private val model: SingleTabAdPlaceholderModel,
                    private val traceId: String
                ) : Runnable {
                    override fun run() {
                        holder.finishSafely(model, "dismissed", traceId)
                    }
                }
            }
        }

        /**
         * An empty result changes nothing, so the card stays with scrolling locked until it is
         * unselected or recycled.
         */
        override fun onAdEmpty() {
            // 不需要处理
        }

        override fun onLoadFailed(adError: AdError) {
            AdLog.w(
                TAG,
                "[ad_load] trace=$traceId event=fail code=${adError.code} cause=${adError.cause?.javaClass?.simpleName ?: ""} message=${holder.truncateMessage(adError.message)}"
            )
            holder.finishSafely(model, "load_failed", traceId)
        }
    }

    private fun reportAdShowed(adId: String?, adObj: ActorPageResult) { AdReporter.reportShow(adId, scene = "interstitial_ads", bookId = "502", showSource = 1, adSource = adObj.adSource, price = adObj.price, isCache = adObj.isFromCache, bidType = adObj.bidType) }

    /**
     * The click is attributed to the callback's ad id when it is non-blank, otherwise to the ad's
     * source.
     */
    private fun reportAdClicked(adObj: ActorPageResult, adId: String?) { ReportTracker.reportClick(scene = "interstitial_ads", bookId = "502", adSource = adId.takeIf { !it.isNullOrBlank() } ?: adObj.adSource, num = 1, bookPrice = adObj.price) }

    /**
     * Example: shown at 10000 ms, dismissed at 25000 ms, 6000 ms visible gives an adDuration of
     * 15000, a realReadDuration of 9000 (floored at 0) and a visibleDuration of 6000. If startTime
     * is still 0, both durations are null.
     */
    private fun reportAdDismissed(adId: String?, adObj: ActorPageResult, startTime: Long, clickCount: Int) {
        val duration = if (startTime > 0) SystemClock.elapsedRealtime() - startTime else null
        val visibleDuration = duration?.let { (it - visibleDurationMs).coerceAtLeast(0L) }
        ReportTracker.reportDismiss(
            scene = "interstitial_ads", bookId = "502",
            adId = adId?.takeIf { it.isNotBlank() },
            adSource = adObj.adSource,
            bookPrice = adObj.price,
            freeOrPaid = -1,
            isFull = 1,
            adDuration = duration,
            realReadDuration = visibleDuration,
            visibleDuration = visibleDurationMs,
            clickCount = clickCount,
            showCount = showCount
        )
        adId?.takeIf { it.isNotBlank() }?.let { AdReporter.reportAdId(it) }
    }

    /**
     * adShowScene is 1 when the cache has ads and 0 when it is empty; responseTime is always sent
     * as 0.
     */
    private fun reportCacheCount(cacheCount: Int) { ReportTracker.reportCacheCount(scene = "interstitial_ads", bookId = "502", hasAdCache = cacheCount > 0, adShowScene = if (cacheCount <= 0) 0 else 1, responseTime = 0L) }

    private fun resetShowState() {
        showCount = 0
        visibleDurationMs = 0L
        visibleStartTime = 0L
    }

    /**
     * Null becomes empty, each run of eight or more digits becomes "***", and at most 160
     * characters are kept; "id 123456789 failed" becomes "id *** failed".
     */
    private fun truncateMessage(message: String?): String {
        val safe = message.orEmpty()
        val masked = safe.replace(longDigitsRegex, "***")
        return masked.take(160)
    }

    companion object {
        private const val TAG = "SingleColumnAd"
        private val longDigitsRegex = Regex("\\d{8,}")
        /**
         * One main-looper handler shared by all holders; handler() exposes it to the nested
         * callback classes.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        fun handler(): Handler = mainHandler
    }

    /**
     * Adds up visible time across several appearances: a start bumps showCount and stamps the
     * time, and an end adds the elapsed span.
     */
    private class ExposureTimeListener(
        private val holder: SingleTabAdPlaceholderHolder
    ) : ExposureMonitor.Listener {
        override fun onVisibilityStart() {
            holder.showCount += 1
            holder.visibleStartTime = SystemClock.elapsedRealtime()
        }

        override fun onVisibilityEnd() {
            // An end without a matching start is ignored because visibleStartTime is 0. A start at
            // 1000 ms and an end at 4000 ms adds 3000 ms.
            if (holder.visibleStartTime > 0) {
                holder.visibleDurationMs += SystemClock.elapsedRealtime() - holder.visibleStartTime
                holder.visibleStartTime = 0L
            }
        }
    }
}
