/*
 * Runs the chapter lock's rewarded ad load, keeping at most one load at a time in current,
 * together with its book and chapter. load looks up the slot's ad unit and loads either through
 * MaxRewardedAd with a HubRewardAd listener or through the IAdSdkAdaptation service. It reports
 * back only while its load is still current. onRewardEarned unlocks that load's chapter through
 * ReaderApi, and release destroys the ad.
 */
package lib.novel.biz.advert.chapterlock

import android.content.Context
import app.core.base.rpc.error.ErrorCodeException
import app.core.business.ad.mediation.MediationType
import com.applovin.mediation.ads.MaxRewardedAd
import com.fenrivel.novel.advert.adadkapi.IAdSdkAdaptation
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator
import com.fenrivel.novel.advert.seriesad.impl.SeriesAdImpl
import com.fenrivel.novel.reader.providers.ReaderApi
import com.fenrivel.novel.rpc.model.ApiErrorCode
import common.novel.biz.feature.ad.model.RewardAd
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lib.novel.base.log.Logger
import services.ServiceLocator
import shared.app.novel.ad.api.callback.AdLoadCallback
import shared.app.novel.ad.common.model.AdSlot
import shared.app.novel.ad.id.AdIdResult
import shared.app.novel.ad.api.reward.RewardAd as SdkRewardAd
import shared.app.novel.ad.api.AdError2

/**
 * The chapter lock's one ad load at a time, shared by its lock pages: the rewarded ad of the
 * CHAPTER_LOCK placement (ad_unique_id_config) from the hub (MAX) or AdMob, and the chapter it
 * is for, which a reward unlocks on the server.
 */
object AdLoadManager {
    private const val TAG = "ChapterLockAd"

    /**
     * Its identity marks a load: callbacks compare it with current to tell whether a newer load or
     * a release has replaced it.
     */
    private class Load(val bookId: String, val chapterId: String) {
        var ad: RewardAd? = null
    }

    private var current: Load? = null

    /** Loads the ad for the chapter; a load still running is dropped. */
    fun load(
        context: Context,
        mediationType: MediationType,
        bookId: String,
        chapterId: String,
        onLoaded: (RewardAd) -> Unit,
        onFailed: (String) -> Unit,
    ) {
        // Destroys any previous load's ad and clears current, so late callbacks from that load are
        // ignored.
        release()
        val load = Load(bookId, chapterId)
        current = load
        val adId: AdIdResult? = AdUniqueIdDispatcherDelegator.INSTANCE.getAdId(AdSlot.CHAPTER_LOCK)
        // Without an ad unit id nothing can load; clearing current leaves onRewardEarned nothing
        // to unlock.
        if (adId?.id == null) {
            current = null
            onFailed("no ad unit")
            return
        }
        // A success that arrives after a newer load or a release has started is dropped, for
        // example a slow ad for chapter 5 when the page is already loading chapter 6.
        val loaded = { ad: RewardAd ->
            if (current === load) {
                load.ad = ad
                onLoaded(ad)
            }
        }
        // A stale failure is dropped too; a current one clears the load before telling the caller,
        // so a retry starts clean.
        val failed = { cause: String ->
            if (current === load) {
                current = null
                onFailed(cause)
            }
        }
        if (mediationType == MediationType.HUB) {
            val ad = MaxRewardedAd.getInstance(adId.id, context)
            ad.setListener(HubRewardAd(ad, adId.id, loaded, failed))
            ad.loadAd()
            return
        }
        val sdk = ServiceLocator.getService(IAdSdkAdaptation::class.java)
        if (sdk == null) {
            failed("no ad sdk")
            return
        }
        sdk.loadRewardedAd(context, AdSlot.CHAPTER_LOCK, adId.id, 0, object : AdLoadCallback {
            override fun onLoadStart() {}

            override fun onLoadSuccess(ad: Any?) = loaded(SeriesAdImpl.LockRewardAd(ad as SdkRewardAd))

            override fun onLoadFail(error: AdError2?) = failed(error?.errorMsg ?: "load failed")
        })
    }

    /** The shown ad paid its reward: the chapter it was loaded for is unlocked. */
    fun onRewardEarned() {
        // With no current load, as after release or a failed load, a reward unlocks nothing.
        val load = current ?: return
        unlock(load.bookId, load.chapterId, null)
    }

    /** Lets go of the current load and its ad. */
    fun release() {
        current?.ad?.destroy()
        current = null
    }

    /** Unlocks the chapter on the server; a failure goes to the callback. */
    fun unlock(bookId: String, chapterId: String, callback: UnlockCallback?) {
        ReaderApi.get().unlock(ReaderApi.ItemRequest(bookId, chapterId))
            .map { ReaderApi.unwrap(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Logger.i(TAG, "AdLoadManager.unlock: $chapterId unlocked") }, { error ->
                Logger.e(TAG, "AdLoadManager.unlock: $chapterId", error)
                // An ErrorCodeException whose code maps to an ApiErrorCode goes to onApiError; any
                // other error, including a code with no match, goes to onError. A null callback,
                // as passed by onRewardEarned, only logs.
                val code = (error as? ErrorCodeException)?.let { ApiErrorCode.findByValue(it.code) }
                if (code != null) callback?.onApiError(code) else callback?.onError(error)
            })
    }
}
