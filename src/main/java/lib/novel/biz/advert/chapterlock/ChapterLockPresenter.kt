/*
 * Keeps the lock config and forwards the page's work to AdLoadManager, reading bookId and
 * chapterId from the page fragment's arguments on every call. loadAd passes results on only while
 * a view is attached.
 */
package lib.novel.biz.advert.chapterlock

import android.content.Context
import androidx.fragment.app.Fragment
import app.core.business.ad.mediation.MediationType
import com.bytedance.frameworks.base.mvp.MvpPresenter
import e.books.reading.apps.R
import lib.novel.base.util.ToastUtils

/**
 * The presenter of a chapter lock page: loads the lock's rewarded ad from its mediation for the
 * book and chapter of the page's arguments, and tells the page the outcome.
 */
class ChapterLockPresenter(context: Context?, private val mediationType: MediationType) :
    MvpPresenter<ChapterLockView>(context) {
    private var config: AdLockConfig? = null

    fun setConfig(config: AdLockConfig) {
        this.config = config
    }

    /** Minutes of reading granted when the ad fails to load, as the config sets them. */
    fun getPrivilegeMinutes(): Long = config?.privilegeMinutes ?: 0

    fun loadAd() {
        // Without a context nothing loads, and the view hears nothing back.
        val context = context ?: return
        AdLoadManager.load(context, mediationType, argument("bookId"), argument("chapterId"),
            { ad -> mvpView?.onLoadSuccess(ad) }, { cause -> mvpView?.onLoadFail(cause) })
    }

    /** A failed load leaves the chapter locked: the user is told no ad is there now and may tap again. */
    fun setLoadFailed(loadFailed: Boolean) {
        if (loadFailed) ToastUtils.showToast(R.string.read_ad_load_fail_toast)
    }

    /** After a failed load, tells the user as setLoadFailed does; the granted reading time is the benefit. */
    fun noticeRewardBenefits() = setLoadFailed(true)

    /** Unlocks the page's chapter without an ad, after the ad failed and reading time was granted. */
    fun unlockChapter(callback: UnlockCallback?) {
        AdLoadManager.unlock(argument("bookId"), argument("chapterId"), callback)
    }

    /**
     * Falls back to an empty string when the view isn't a Fragment, has no arguments or lacks the
     * key; that empty string is then passed on as the id.
     */
    private fun argument(key: String) = (mvpView as? Fragment)?.arguments?.getString(key) ?: ""
}
