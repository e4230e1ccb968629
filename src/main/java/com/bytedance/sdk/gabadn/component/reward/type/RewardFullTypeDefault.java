/*
 * Fallback ad type that always plays the video and always shows an end card. It sets no native
 * button visibility and binds no extra views.
 */
package com.bytedance.sdk.gabadn.component.reward.type;

import android.widget.FrameLayout;

import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullContext;

public class RewardFullTypeDefault extends RewardFullAdType {

    public RewardFullTypeDefault(RewardFullContext adContext) {
        super(adContext);
    }



    @Override
    public boolean isNeedPlayVideo() {
        return true;
    }

    @Override
    public boolean isNeedShowEndCard() {
        return true;
    }

    @Override
    public void initNativeButtonShowControl() {
    }


    /**
     * 默认不绑定额外视图
     */
    @Override
    public void bindAd(FrameLayout frameLayout) {
    }

}
