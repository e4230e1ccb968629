/*
 * Holds the state and shared behaviour of a reward or full-screen ad type, built from a
 * RewardFullContext whose material, sizes and managers are copied into fields at construction.
 * Later code reads both the copied fields and the context, and flags such as mHasShowEndcard and
 * isShowClose are read from the context at each call. init supplies the video business object and
 * countdown handler that subclass methods use afterwards. The other methods decide whether
 * playback may continue, pick the button label and drive the top bar through the top proxy
 * manager.
 */
package com.bytedance.sdk.gabadn.component.reward.type;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.ResourceHelp;
import com.bytedance.sdk.component.utils.WeakHandler;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullContext;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullTopProxyManager;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullVideoPlayerManager;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullWebViewManager;
import com.bytedance.sdk.gabadn.component.reward.view.RewardFullVideoLayout;
import com.bytedance.sdk.gabadn.core.model.LandingPageModel;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;
import com.bytedance.sdk.gabadn.core.video.rewardvideo.IBaseVideoBusiness;

public class BaseRewardFullAdType {

    public MaterialMeta mMaterialMeta;

    public RewardFullContext adContext;

    public final RewardFullTopProxyManager mTopProxyManager;
    public final RewardFullVideoLayout mRewardFullVideoLayout;
    public final RewardFullVideoPlayerManager mVideoPlayerManager;
    public final RewardFullWebViewManager mWebViewManager;

    public IBaseVideoBusiness baseVideoBusiness;

    public String mVideoCacheUrl;
    public float mAspectRatio;
    public int mWidth;
    public int mHeight;
    public int mOrientation;

    public WeakHandler mCountdownHandler;

    /**
     * Primitive values such as mWidth and mOrientation are copied once, so later changes to the
     * context's values are not seen here. mVideoPlayerManager must already be set on the context,
     * because its cache URL is read immediately.
     */
    public BaseRewardFullAdType(RewardFullContext adContext) {
        this.adContext = adContext;
        this.mMaterialMeta = adContext.materialMeta;
        this.mWidth = adContext.mWidth;
        this.mHeight = adContext.mHeight;
        this.mOrientation = adContext.mOrientation;
        this.mAspectRatio = adContext.mAspectRatio;
        this.mVideoPlayerManager = adContext.mVideoPlayerManager;
        this.mRewardFullVideoLayout = adContext.mVideoLayout;
        this.mVideoCacheUrl = mVideoPlayerManager.getVideoCacheUrl();
        this.mWebViewManager = adContext.mWebViewManager;
        mTopProxyManager = adContext.mTopProxyManager;

    }

    // 是否可以继续播放视频：已展示 endcard 时不再播放
    public boolean canContinuePlayVideo() {
        // For video-with-landing-page material, a visible close button stops playback even when no
        // end card has been shown.
        if (LandingPageModel.isVideoWithLandingPage(adContext.materialMeta)) {
            if (adContext.isShowClose.get()) {
                // 关闭按钮已经显示，刷新视频容器后不再继续播放
                FrameLayout videoNativeFrame = adContext.mVideoLayout.getVideoNativeFrame();
                videoNativeFrame.setVisibility(View.INVISIBLE);
                // After these two calls the frame's visibility ends up VISIBLE.
                videoNativeFrame.setVisibility(View.VISIBLE);
                return false;
            }
        }
        // In every other case playback may continue only until an end card has been shown.
        return !adContext.mHasShowEndcard.get();
    }

    // 获取下载按钮的文案
    public String getButtonText() {
        // 视频下载按钮
        String buttonText = ResourceHelp.stringTo(adContext.activity, "tt_video_download_apk");

        // 物料有文案时直接使用
        if (!TextUtils.isEmpty(adContext.materialMeta.getButtonText())) {
            buttonText = adContext.materialMeta.getButtonText();
        } else {
            // 不是下载 显示跳转详情
            if (adContext.materialMeta.getInteractionType() != 4) {
                buttonText = ResourceHelp.stringTo(adContext.activity, "tt_video_mobile_go_detail");
            }
        }

        // Example: with empty material text and interaction type 4 the download label is kept.
        // With empty text and any other type it becomes the detail label.
        return buttonText;
    }


    /**
     * 保存视频业务对象和倒计时 handler
     */
    public void init(IBaseVideoBusiness business, WeakHandler mHandler) {
        // Both must be set before any method that uses baseVideoBusiness or mCountdownHandler
        // runs, or that call fails with a NullPointerException.
        this.baseVideoBusiness = business;
        this.mCountdownHandler = mHandler;
    }

    public void initMuteStatus() {
        // The mute flag is read from the context, so the top bar matches whatever mute state the
        // context holds at the time of this call.
        adContext.mTopProxyManager.setSoundMute(adContext.mIsMute);
    }

    public void setNativeViewInVisible(boolean countDownFinish) {
        if (adContext.mHasShowEndcard.get()) {
            return;
        }
        // With material present, sound and dislike are toggled, then skip or close is shown.
        if (mMaterialMeta != null) {
            mTopProxyManager.setShowSound(false);
            mTopProxyManager.setShowDislike(true);
            // Full-video image modes and the image type keep a skip button. Every other type gets
            // a hidden skip and a visible close button instead.
            if (isFullVideo() || this instanceof RewardFullTypeImage) {
                mTopProxyManager.setShowSkip(true);
            } else {
                mTopProxyManager.setSkipInvisible();
                adContext.mVideoLayout.setCloseButtonVisible(View.VISIBLE);
            }
        }
    }

    public boolean isFullVideo() {
        // Image modes 15, 5 and 50 count as full video, and any other mode, such as 3, does not.
        return adContext.materialMeta.getImageMode() == 15 || adContext.materialMeta.getImageMode() == 5 || adContext.materialMeta.getImageMode() == 50;
    }
}
