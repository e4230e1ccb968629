/*
 * Receives presentation events from the shared Vungle wrapper: reward, shown, click, dismissal,
 * and show failure with the placement id and the Vungle error.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.vungle.ad;

import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.vungle.warren.error.VungleException;

public interface AdInteractionCallback
{
    void onUserEarnedReward(PAGMRewardItem rewardItem);

    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onAdShowFailed(String message, VungleException vungleError);
}
