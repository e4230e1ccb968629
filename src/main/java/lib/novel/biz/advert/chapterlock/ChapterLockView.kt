/*
 * Lists the callbacks a chapter lock page gets; the two reward callbacks have empty defaults, so a
 * page overrides only the ones it needs.
 */
package lib.novel.biz.advert.chapterlock

import common.novel.biz.feature.ad.model.RewardAd

/** A chapter lock page as its presenter and its shown ad talk to it. */
interface ChapterLockView {
    /** The lock's rewarded ad has loaded; the page shows it. */
    fun onLoadSuccess(rewardAd: RewardAd)

    fun onLoadFail(cause: String)

    /** The shown ad paid its reward. */
    fun onUserEarnedReward() {}

    /** The loaded ad could not be shown. */
    fun onRewardFail(errCode: Int) {}
}
