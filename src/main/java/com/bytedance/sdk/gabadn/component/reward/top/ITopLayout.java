/*
 * Contract for the top bar of a reward or full-screen ad: it shows or hides the skip, sound and
 * dislike controls, sets the left and total time text, forwards clicks to an ITopListener and
 * builds its view of type T from material.
 */
package com.bytedance.sdk.gabadn.component.reward.top;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.gabadn.core.model.MaterialMeta;

public interface ITopLayout<T extends View> {

    void setShowSkip(boolean isShow);
    void setSkipEnable(boolean isEnable);
    void setSkipInvisiable();

    void setShowSound(boolean isShow);
    void setSoundMute(boolean muted);

    void setShowDislike(boolean isShow);

    void setTime(CharSequence leftTime, CharSequence totalTime);

    void setListener(ITopListener listener);

    void clickSkip();

    void clickSound();

    void clickDislike();

    T load(boolean isTpl, @NonNull MaterialMeta materialMeta);
}
