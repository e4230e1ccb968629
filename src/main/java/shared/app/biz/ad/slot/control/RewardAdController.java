/*
 * Adds nothing to RewardAdLoading; it only gives that loading a type in the slot control package.
 */
package shared.app.biz.ad.slot.control;

import android.app.Activity;

import app.core.biz.ad.reward.loading.RewardAdLoading;

/** The loading shown over the treasure box page while its reward ad loads. */
public class RewardAdController extends RewardAdLoading {
    public RewardAdController(Activity activity) {
        super(activity);
    }
}
