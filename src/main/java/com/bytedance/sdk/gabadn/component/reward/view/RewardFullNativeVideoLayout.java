/*
 * Subclass of RewardFullVideoLayout that adds nothing of its own; it passes the context to the
 * parent constructor.
 */
package com.bytedance.sdk.gabadn.component.reward.view;

import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullContext;

public class RewardFullNativeVideoLayout extends RewardFullVideoLayout {

    public RewardFullNativeVideoLayout(RewardFullContext rewardFullContext) {
        super(rewardFullContext);
    }
}
