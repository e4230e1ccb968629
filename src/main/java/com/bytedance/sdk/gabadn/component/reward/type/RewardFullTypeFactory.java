/*
 * Chooses the ad type for a context: the image type when its material matches, otherwise the
 * default type. A new non-null instance is returned on every call.
 */
package com.bytedance.sdk.gabadn.component.reward.type;

import androidx.annotation.NonNull;

import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullContext;

/**
 * 用来处理类型的返回
 */
public class RewardFullTypeFactory {

    private RewardFullTypeFactory() {
    }

    @NonNull
    public static RewardFullAdType getAdType(RewardFullContext rewardFullContext) {
        if (RewardFullTypeImage.matchType(rewardFullContext.materialMeta)) {
            return new RewardFullTypeImage(rewardFullContext);
        }
        return new RewardFullTypeDefault(rewardFullContext);
    }

}
