/*
 * Holds the shared state of one full-screen ad screen: the hosting activity, its material, the
 * countdown handler and one instance of each manager. Every manager receives this context in its
 * constructor and reaches the others through these public fields. Managers are created in the
 * order written, so a manager's constructor that reads a manager built later would see null.
 * RewardFullDataManager fills the launch and restore fields, and the AtomicBoolean flags let
 * one-time events pass once through getAndSet.
 */
package com.bytedance.sdk.gabadn.component.reward.manager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.ResourceHelp;
import com.bytedance.sdk.component.utils.WeakHandler;
import com.bytedance.sdk.gabadn.activity.TTBaseVideoActivity;
import com.bytedance.sdk.gabadn.activity.TTWebsiteActivity;
import com.bytedance.sdk.gabadn.component.reward.view.RewardFullBaseLayout;
import com.bytedance.sdk.gabadn.component.reward.view.RewardFullNativeVideoLayout;
import com.bytedance.sdk.gabadn.component.reward.view.RewardFullVideoLayout;
import com.bytedance.sdk.gabadn.core.InternalContainer;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;
import com.bytedance.sdk.gabadn.event.AdEventManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频内容
 */
public class RewardFullContext {
    public static final int LOAD_TIME_OUT_TIME = 5000;
    public static final int EVENT_VIDEO_LOAD_TIME_OUT = 300;
    public static final String TAG = "TTAD.RFCONTEXT";
    public static final int EVENT_VIDEO_ERROR_TRY_FINISH = 400;
    public static final int VIDEO_ERROR_TRY_INTERVAL = 2000;
    /**
     * Set to false by the constructor shown; RewardFullReportManager uses it to pick the
     * click-source number for its listener.
     */
    public final boolean isRewardVideo;
    public final TTBaseVideoActivity activity;
    public final Context context;
    public final WeakHandler mCountdownHandler;
    public final int mCodeId;
    public final MaterialMeta materialMeta;
    public final RewardFullScreenManager mScreenManager;
    public final RewardFullVideoLayout mVideoLayout;
    public final RewardFullBaseLayout mLayout;
    @NonNull
    public final RewardFullVideoPlayerManager mVideoPlayerManager;
    public final RewardFullReportManager mReportManager;
    public final RewardFullDownloadManager mDownloadManager;
    public final RewardFullWebViewManager mWebViewManager;
    public final RewardFullTopProxyManager mTopProxyManager;
    public final RewardFullEndCardManager mEndCardManager;
    public final RewardFullVolumeManager mVolumeManager;
    public final String mTag;
    /**
     * Stays null until a parseable price arrives through the Intent or saved Bundle, and is passed
     * with each show event.
     */
    public Double mAuctionPrice = null;
    public boolean mIsActivityShow = false;
    public int mOrientation = 1;
    public long mAdShowTime = 0;
    public float mAspectRatio;
    public int mWidth;
    public int mHeight;
    /**
     * Guarded with getAndSet in RewardFullEndCardManager.showEndCard, so the end card is shown
     * once.
     */
    public final AtomicBoolean mHasShowEndcard = new AtomicBoolean(false);
    /**
     * Set when video play reports a show; reportAdShowTime only measures a duration after this is
     * true.
     */
    public final AtomicBoolean hasShow = new AtomicBoolean(false);
    /**
     * Guarded with getAndSet in the posted show runnable, so at most one show event is sent.
     */
    public final AtomicBoolean hasSend = new AtomicBoolean(false);
    public final AtomicBoolean isShowClose = new AtomicBoolean(false);
    public final AtomicBoolean hasShowTipDialog = new AtomicBoolean(false);
    /**
     * Filled from the Intent or saved Bundle by RewardFullDataManager and written back on save.
     */
    public String mMPMetaMd5, mRitScenes;
    public boolean mIsMute, isReverse, hasShowSkipBtn;

    public RewardFullContext(@NonNull TTBaseVideoActivity activity, WeakHandler handler,
                             @NonNull MaterialMeta materialMeta) {
        this.activity = activity;
        // The application context, not the activity, is used for the policy page and event
        // reporting below.
        this.context = activity.getApplicationContext();
        this.materialMeta = materialMeta;
        this.mTag = activity.mTag;
        this.mCountdownHandler = handler;
        this.isRewardVideo = false;
        this.mCodeId = materialMeta.getExtraCodeId();
        // Initial mute comes from the material; a restored Bundle overwrites it with the saved
        // value.
        this.mIsMute = materialMeta.isMute();
        // Each manager is handed this context while the constructor is still running, so only
        // fields assigned above are set at that moment.
        this.mScreenManager = new RewardFullScreenManager(this);
        this.mVideoLayout = new RewardFullNativeVideoLayout(this);
        this.mLayout = new RewardFullBaseLayout(activity);
        this.mVideoPlayerManager = new RewardFullVideoPlayerManager(this);
        this.mDownloadManager = new RewardFullDownloadManager(this);
        this.mWebViewManager = new RewardFullWebViewManager(this);
        this.mTopProxyManager = new RewardFullTopProxyManager(this);
        this.mEndCardManager = new RewardFullEndCardManager(this);
        this.mReportManager = new RewardFullReportManager(this);
        this.mVolumeManager = new RewardFullVolumeManager(this);
    }


    /**
     * Builds a new logo view on each call. When the material's source check returns true, it shows
     * one logo and, if clickAble is true, opens the policy page and reports a policy event on tap.
     * Otherwise it shows the other logo with no click action.
     */
    public ImageView getAdSourceLogoView(boolean clickAble) {
        ImageView imageView = new ImageView(InternalContainer.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (materialMeta.isFromPangleSource()) {
            imageView.setImageResource(ResourceHelp.drawable(InternalContainer.getContext(), "tt_ad_logo_new"));
            if (clickAble) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TTWebsiteActivity.startPolicyWeb(context, materialMeta);
                        AdEventManager.openPolicy(context, materialMeta, "fullscreen_interstitial_ad");
                    }
                });
            }
        } else {
            imageView.setImageResource(ResourceHelp.drawable(InternalContainer.getContext(), "tt_gab_ad_logo"));
            imageView.setOnClickListener(null);
        }

        return imageView;
    }

    /**
     * Keeps the field and the top proxy manager's skip button in step; assigning the field
     * directly would leave the button unchanged.
     */
    public void setHasShowSkipBtn(boolean hasShowSkipBtn) {
        this.hasShowSkipBtn = hasShowSkipBtn;
        mTopProxyManager.setShowSkip(hasShowSkipBtn);
    }
}
