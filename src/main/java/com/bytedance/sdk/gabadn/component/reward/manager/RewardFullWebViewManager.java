/*
 * Accepts the web-view lifecycle, end-card and volume calls of the reward and full-screen flow and
 * keeps no state. The constructor ignores its context, and every method except one has an empty
 * body, so calling them in any order has no effect.
 */
package com.bytedance.sdk.gabadn.component.reward.manager;

import com.bytedance.sdk.gabadn.common.LandingPageNewStyleManager;

public class RewardFullWebViewManager implements com.bytedance.sdk.gabadn.jslinstener.VolumeChangeListener {
    private static final String TAG = "RewardFullWebViewManage";

    public RewardFullWebViewManager(RewardFullContext context) {

    }

    public void clearTimeTrack() {

    }

    public void init() {

    }

    public void initEndCardUrl() {

    }

    public void initTTAndroidObject(Boolean needJsObject, String endCard) {

    }

    public void initWebViewDataSetting() {

    }

    /**
     * Returns a constant true whatever calls came before it.
     */
    public boolean isInteractionEndCardClick() {
        return true;
    }

    public void onDestroy() {

    }

    public void onNativeEndCardClose() {

    }

    public void onNativeEndCardShow() {

    }

    public void onNativeEnterForeground() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onStop() {
    }

    /**
     * Volume changes delivered through the listener interface are ignored.
     */
    @Override
    public void onVolumeChanged(int volume) {

    }

    public void sendJSVolumeChange(boolean mute) {

    }

    public void setNewLandingPageLayoutManager(LandingPageNewStyleManager landingPageNewStyleManager) {

    }

    public void setPageEndShowTime() {


    }
}
