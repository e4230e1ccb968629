/*
 * Wraps the backup end card for the ad screen and decides when it appears. The setup methods
 * forward data, orientation, listener and logo click to the card, and the card is built in the
 * constructor. showEndCard shows the card at most once for the context, reports the end-card
 * event, switches the top bar to a close button without sound, and stops video playback that is
 * still running.
 */
package com.bytedance.sdk.gabadn.component.reward.manager;

import com.bytedance.sdk.gabadn.component.reward.type.RewardFullAdType;
import com.bytedance.sdk.gabadn.component.reward.view.RewardFullBackUpEndCard;
import com.bytedance.sdk.gabadn.core.adlistener.RewardBarClickListener;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;
import com.bytedance.sdk.gabadn.event.AdEventManager;

public class RewardFullEndCardManager {
    private static final String TAG = "TTAD.RFEndM";
    private final RewardFullBackUpEndCard mBackUpEndCard;
    private RewardFullContext adContext;

    public RewardFullEndCardManager(RewardFullContext context) {
        this.adContext = context;
        mBackUpEndCard = new RewardFullBackUpEndCard(context);
    }

    public void initBackUpEndCard() {
        mBackUpEndCard.init();
    }

    public void initBackupEndCardData(String downTips) {
        mBackUpEndCard.initBackupEndCardData(adContext.materialMeta);
        mBackUpEndCard.setDownloadText(downTips);
    }

    public void initBackupEndCardOrientation() {
        mBackUpEndCard.initBackupEndCardOrientation();
    }

    public void onDestroy() {
        if (mBackUpEndCard != null) {
            mBackUpEndCard.onDestroy();
        }
    }

    public void setListener(RewardBarClickListener listener) {
        mBackUpEndCard.setListener(listener);
    }

    public void setLogoClick(MaterialMeta materialMeta, String mTag) {
        mBackUpEndCard.setLogoClick(materialMeta);
    }

    /**
     * Returns without effect for a null type or a finishing activity. The loading page is removed
     * before the destroyed check, so it is cleared even when the card is then skipped. The
     * getAndSet on mHasShowEndcard makes repeat or concurrent calls no-ops.
     */
    public void showEndCard(RewardFullAdType type) {
        if (adContext.activity.isFinishing()) {
            return;
        }
        if (null == type) {
            return;
        }

        adContext.mVideoLayout.removeLoadingPage();
        if (adContext.activity.isDestroyed() || adContext.activity.isFinishing()) {
            return;
        }
        if (adContext.mHasShowEndcard.getAndSet(true)) {
            return;
        }

        mBackUpEndCard.show();
        AdEventManager.showEndcard(adContext.context, adContext.materialMeta, "fullscreen_interstitial_ad");
        type.setShowCloseButton();
        adContext.mTopProxyManager.setShowSound(false);
        // Playback is released only while playing, so a video that already ended is not released
        // again here.
        if (adContext.mVideoPlayerManager.isVideoPlaying()) {
            adContext.mVideoPlayerManager.releaseMediaByManual();
        }

    }


}
