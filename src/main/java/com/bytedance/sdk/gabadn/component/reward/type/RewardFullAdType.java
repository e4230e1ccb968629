/*
 * Abstract base that takes one reward or full-screen ad type through its life. initViews sets up
 * the screen, layout, end card, web view and top bar, plus downloads for material that is not a
 * landing page. initModule then binds data, listeners and button visibility. handleMsg reacts to
 * countdown-handler messages 300 and 400 by releasing the player and then either running the skip
 * action or showing the end card. The activity callbacks pause, stop and destroy the layout,
 * player, web view and volume managers held in the shared context. Subclasses decide whether to
 * play video, whether to show an end card, which buttons appear and what extra views are bound.
 */
package com.bytedance.sdk.gabadn.component.reward.type;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.WeakHandler;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullContext;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullTopProxyManager;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullVideoPlayerManager;
import com.bytedance.sdk.gabadn.component.reward.view.RewardFullVideoLayout;
import com.bytedance.sdk.gabadn.core.adlistener.RewardBarClickListener;
import com.bytedance.sdk.gabadn.core.model.LandingPageModel;
import com.bytedance.sdk.gabadn.core.video.rewardvideo.IBaseVideoBusiness;

/**
 * 激励/全屏视频广告类型的基类，所有广告类型都需要继承这个类
 */
public abstract class RewardFullAdType extends BaseRewardFullAdType {

    private static final String TAG = "TTAD.RFAdType";


    /**
     * This field is null until initActionListener runs, and it then holds whatever the report
     * manager returns.
     */
    public RewardBarClickListener mRewardBarClickListener;

    public RewardFullAdType(RewardFullContext adContext) {
        super(adContext);
    }

    @Override
    public void init(IBaseVideoBusiness business, WeakHandler mHandler) {
        super.init(business, mHandler);
    }

    /**
     * 初始化广告交互监听器
     */
    public void initActionListener() {
        mRewardBarClickListener = adContext.mReportManager.initActionListener();
    }

    /**
     * 子类初始化数据
     */
    public void initModule() {
        //设置初始是否静音的
        initMuteStatus();

        // 初始化 backup endcard 数据
        adContext.mEndCardManager.initBackupEndCardData(mMaterialMeta.getButtonText());

        //初始化binding数据
        adContext.mVideoLayout.bindData();

        //backUpendcard初始化横竖版
        adContext.mEndCardManager.initBackupEndCardOrientation();

        // 初始化广告交互监听器
        initActionListener();

        // 设置上述接口的显示隐藏
        initNativeButtonShowControl();
    }

    public void initViews() {
        // 初始化屏幕横竖屏和size
        adContext.mScreenManager.initScreenOrientationAndSize(adContext.isRewardVideo);

        //设置布局以及动作
        adContext.mVideoLayout.init(mMaterialMeta, mOrientation, mTopProxyManager, mVideoPlayerManager);

        // 初始化 backupview
        adContext.mEndCardManager.initBackUpEndCard();

        adContext.mWebViewManager.init();

        // 初始化跳过等
        adContext.mTopProxyManager.init();

        // Downloads are set up only for material that is neither a landing page nor a video with a
        // landing page.
        if (!(LandingPageModel.isLandingPage(adContext.materialMeta) || LandingPageModel.isVideoWithLandingPage(adContext.materialMeta))) {
            // 初始化下载相关
            adContext.mDownloadManager.init();
        }

    }

    /**
     * 处理子类的消息
     */
    public void handleMsg(Message msg) {
        // Only what values 300 and 400 are handled, and any other message is ignored.
        switch (msg.what) {
            case 300:
                Log.d(TAG, "handleMsg: EVENT_VIDEO_LOAD_TIME_OUT");
                //加载超时
                releaseMediaAndShowEndCardAnd();
                //加载超时上报
                adContext.mVideoPlayerManager.sendPlayErrorTimeOutEvent();
                // 发送vbtt事件 加载超时
                RewardFullVideoPlayerManager videoPlayerManager = adContext.mVideoPlayerManager;
                // Both codes are 0 when isFirstFrameSuccess() is true and 1 otherwise, so a
                // timeout before the first frame sends (1, 1).
                videoPlayerManager.sendVBTTSkip(videoPlayerManager.isFirstFrameSuccess() ? 0 : 1, adContext.mVideoPlayerManager.isFirstFrameSuccess() ? 0 : 1);
                break;

            case 400:
                Log.d(TAG, "handleMsg: EVENT_VIDEO_ERROR_TRY_FINISH");
                //播放错误
                // 释放视频出错的MediaPlayer对象
                adContext.mVideoPlayerManager.releaseMediaByManual();
                // Unlike the timeout case, this path runs no skip action, reward callback or
                // report, and asks the end card manager directly.
                showEndCard();
                break;
        }
    }

    public void onResumeStart() {
    }

    public void onResumeEnd() {
    }

    public void onBackPressed() {
        // Back is ignored entirely when the material disallows system back.
        boolean allowSystemBack = mMaterialMeta.isAllowSystemBack();
        int ivSkipTime = mMaterialMeta.getIvSkipTime();
        Log.d(TAG, "onBackPressed: " + allowSystemBack);
        if (allowSystemBack) {
            RewardFullVideoLayout videoLayout = adContext.mVideoLayout;
            // A visible close button takes priority, and back acts as a click on it.
            if (videoLayout != null && videoLayout.getCloseButtonVisible()) {
                //关闭广告
                if (adContext.mVideoLayout != null) {
                    adContext.mVideoLayout.getCloseButton().performClick();
                }
            } else {
                RewardFullVideoPlayerManager videoPlayerManager = adContext.mVideoPlayerManager;
                // ivSkipTime is multiplied by 1000 before the comparison. With ivSkipTime 5, back
                // skips only once getVideoCurrent() reaches 5000, and earlier presses do nothing.
                if (videoPlayerManager != null && videoPlayerManager.getVideoCurrent() >= ivSkipTime * 1000L) {
                    //跳过视频
                    RewardFullTopProxyManager topProxyManager = adContext.mTopProxyManager;
                    if (topProxyManager != null) {
                        topProxyManager.clickSkip();
                    }
                }
            }
        }
    }

    public void onPause() {
        if (adContext == null) {
            return;
        }
        //视频播放器暂停播放
        if (adContext.mVideoLayout != null) {
            adContext.mVideoLayout.onPause();
        }
        // The flag is cleared before the player pauses, so code that reads it afterwards sees the
        // activity as hidden.
        adContext.mIsActivityShow = false;
        Logger.d(TAG, "onPause mIsActivityShow=" + adContext.mIsActivityShow + " mIsMute=" + adContext.mIsMute);

        adContext.mVideoPlayerManager.onPause();


        // 清理掉视频播放超时事件
        removeVideoTimeoutEvent();

        adContext.mWebViewManager.onPause();
    }

    public void onStop() {
        if (adContext == null) {
            return;
        }
        //视频播放器停止
        if (adContext.mVideoLayout != null) {
            adContext.mVideoLayout.onStop();
        }
        Logger.d(TAG, "onStop mIsMute=" + adContext.mIsMute + " mLast=" + adContext.mVolumeManager.getLastVolume() + " mVolume=" + adContext.mVolumeManager.getVolume());

        adContext.mWebViewManager.onStop();
        //後台如果是靜音的話則解除靜音
        if (adContext.mIsMute) {
            // Unmuting is posted to the UI thread and happens only when getLastVolume() is above
            // 0. A last volume of 0 leaves the sound muted.
            adContext.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adContext.mVolumeManager.getLastVolume() > 0) {
                        adContext.mVolumeManager.setMute(false);
                    }
                }
            });
        }
    }


    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        if (adContext.mVideoLayout != null) {
            adContext.mVideoLayout.onDestroy();
        }
        adContext.mVideoPlayerManager.onDestroy();

        // The web view's time tracking is cleared only when this type needs no end card and none
        // was shown.
        if (!isNeedShowEndCard() && !adContext.mHasShowEndcard.get()) {
            adContext.mWebViewManager.clearTimeTrack();
        }

        adContext.mWebViewManager.onDestroy();

        adContext.mVolumeManager.onDestroy();

        // 移除掉加载页
        adContext.mVideoLayout.removeLoadingPage();
        // 销毁 endcard
        adContext.mEndCardManager.onDestroy();
    }


    /**
     * 释放video
     * 显示backup,endcard
     * 视频结束
     */
    public void releaseMediaAndShowEndCardAnd() {
        //释放video相关
        mVideoPlayerManager.releaseMediaByManual();

        // Runs after the player is released, and needs baseVideoBusiness to have been supplied
        // through init.
        baseVideoBusiness.skipBtnAction();

        if (adContext.isRewardVideo) {
            // Reward ads also get common callback 10000, and full-screen ads do not.
            baseVideoBusiness.onCommonCallback(10000);
        }
    }

    public void removeVideoTimeoutEvent() {
        // Only message 300, the one handleMsg treats as a load timeout, is removed, so a pending
        // 400 stays queued.
        mCountdownHandler.removeMessages(300);
    }

    public interface ISoundListener {
        void onClickSound(boolean isMute);
    }

    /**
     * The base type has no sound listener, so callers get null unless a subclass overrides this
     * method.
     */
    public ISoundListener getSoundListener() {
        return null;
    }

    /**
     * These names pick the default layouts, and subclasses can override the getters to use other
     * layout names.
     */
    public String getTopFrameId() {
        return "gab_reward_full_top_default_layout";
    }

    public String getLoadingFrameId() {
        return "gab_reward_full_loading_default_layout";
    }

    public String getEndCardFrameId() {
        return "gab_reward_full_endcard_default_layout";
    }

    /**
     * 需要展示 endcard,按钮实现有 H5 和 nativeEndcard
     */
    public abstract void bindAd(FrameLayout frameLayout);

    /**
     * 根据物料初始化按钮显示控制
     */
    public abstract void initNativeButtonShowControl();

    /**
     * 是否需要播放视频
     */
    public abstract boolean isNeedPlayVideo();

    /**
     * 播放完成后是否需要显示endcard
     */
    public abstract boolean isNeedShowEndCard();

    // 隐藏跳过，显示关闭按钮
    public void setShowCloseButton() {
        // Same pairing as the non-skip branch of setNativeViewInVisible, but without the end card
        // and material checks.
        adContext.mTopProxyManager.setSkipInvisible();
        adContext.mVideoLayout.setCloseButtonVisible(View.VISIBLE);
    }

    //执行endCard
    public void showEndCard() {
        adContext.mEndCardManager.showEndCard(this);
    }

    // 绑定视频，失败时释放视频并上报
    public void bindVideoAd() {
        // The player's current position and false are passed to the video business. On failure the
        // pending 300 message is removed first, so handleMsg cannot release the media a second
        // time, and the report sends 4 as its second code instead of the timeout's 0 or 1.
        if (!baseVideoBusiness.bindVideoAd(mVideoPlayerManager.getVideoCurrentPosition(), false)) {
            //加载失败
            mCountdownHandler.removeMessages(300);
            //释放视频
            releaseMediaAndShowEndCardAnd();

            // 发送vbtt事件 加载失败
            mVideoPlayerManager.sendVBTTSkip(mVideoPlayerManager.isFirstFrameSuccess() ? 0 : 1, 4);
        }
    }

    /**
     * 配置布局ID
     */
    public String getWidgetFrameId() {
        // Example: image mode 5 gets the _5 layout, 50 gets the _50 layout, and every other mode,
        // including 15, gets the default widget layout.
        if (mMaterialMeta.getImageMode() == 5) {
            return "gab_reward_full_widget_default_layout_5";
        } else if (mMaterialMeta.getImageMode() == 50) {
            return "gab_reward_full_widget_default_layout_50";


        } else {
            return "gab_reward_full_widget_default_layout";
        }
    }
}
