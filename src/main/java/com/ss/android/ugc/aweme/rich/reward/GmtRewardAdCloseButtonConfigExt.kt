/*
 * Reads the ad's close-button delay in seconds, returning null when it is absent or not positive.
 */
package com.ss.android.ugc.aweme.rich.reward

/** 通用包广告关闭按钮延迟秒数。 */
fun getPackCloseButtonDisplayDelaySeconds(
    model: GmtRewardAdModel?
): Long? {
    return model?.awemeRawAd?.adStyleActionModel
        ?.rewardCloseButtonConfig
        ?.displayDelaySeconds
        ?.takeIf { it > 0 }
}
