/*
 * Routes the callbacks of one shown rewarded ad to the lock page. Earning the reward and a failed
 * show reach ChapterLockView. Show and click events are only logged under the ChapterLockAd tag,
 * and dismissal destroys the ad.
 */
package lib.novel.biz.advert.chapterlock

import common.novel.biz.feature.ad.callback.AdShowCallback
import common.novel.biz.feature.ad.model.RewardAd
import lib.novel.base.log.Logger

/** Tells a lock page what its shown rewarded ad does; the ad is let go once it closes. */
class RewardAdShowListener(private val view: ChapterLockView, private val rewardAd: RewardAd) : AdShowCallback {
    override fun onAdShowed(id: String?) {
        Logger.i(TAG, "RewardAdShowListener.onAdShowed: $id")
    }

    override fun onAdClick(adn: String?) {
        Logger.i(TAG, "RewardAdShowListener.onAdClick: $adn")
    }

    override fun onUserRewarded() {
        view.onUserEarnedReward()
    }

    override fun onAdFailedToShow(errCode: Int, errMsg: String?) {
        Logger.i(TAG, "RewardAdShowListener.onAdFailedToShow: $errCode $errMsg")
        // The view gets only the code; errMsg goes nowhere but the log.
        view.onRewardFail(errCode)
    }

    override fun onAdDismiss() {
        rewardAd.destroy()
    }

    private companion object {
        const val TAG = "ChapterLockAd"
    }
}
