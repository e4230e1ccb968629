/*
 * Callbacks for clicks on the top bar's skip, sound and dislike controls, each receiving the
 * clicked view.
 */
package com.bytedance.sdk.gabadn.component.reward.top;

import android.view.View;

public interface ITopListener {

    void onClickSkip(View v);

    void onClickSound(View v);

    void onClickDislike(View v);

}
