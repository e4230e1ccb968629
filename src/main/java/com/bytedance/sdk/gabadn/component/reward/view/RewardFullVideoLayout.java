/*
 * Manages the video-phase layout of a reward or full-screen ad. The constructor copies the
 * activity, material meta, tag and reward flag from the shared context. init() runs once: it looks
 * up the views, builds a LandingPageModel over the video frame and, in video-image mode, sizes the
 * blank view to the video's aspect. bindData() then either fills the bottom bar and blurred
 * background or hides the bar. handleClickArea() decides which views take clicks. The lifecycle
 * methods forward to the landing page model. Changing close-button visibility posts relayoutClose
 * so the top bar's right margin follows the close button's on-screen position.
 */
package com.bytedance.sdk.gabadn.component.reward.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.image.IImageResponse;
import com.bytedance.sdk.component.image.ILoaderListener;
import com.bytedance.sdk.component.thread.TTRunnable;
import com.bytedance.sdk.component.utils.ResourceHelp;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullContext;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullTopProxyManager;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullVideoLoadingManager;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullVideoPlayerManager;
import com.bytedance.sdk.gabadn.core.InternalContainer;
import com.bytedance.sdk.gabadn.core.adlistener.InteractionListener;
import com.bytedance.sdk.gabadn.core.model.Image;
import com.bytedance.sdk.gabadn.core.model.LandingPageModel;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;
import com.bytedance.sdk.gabadn.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.gabadn.img.ImageLoaderManager;
import com.bytedance.sdk.gabadn.net.TTNetClient;
import com.bytedance.sdk.gabadn.utils.ImageUtils;
import com.bytedance.sdk.gabadn.utils.ThreadUtils;
import com.bytedance.sdk.gabadn.utils.UIUtils;
import com.bytedance.sdk.gabadn.utils.log.GabLogger;

import java.util.List;

public class RewardFullVideoLayout {
    private static final String TAG = "RewardFullVideoLayout";

    public final Activity mActivity;
    private final String mTag;
    public final MaterialMeta mMaterialMeta;
    private final boolean isReward;

    private final RewardFullContext adContext;

    public RewardFullVideoLayout(RewardFullContext rewardFullContext) {
        mActivity = rewardFullContext.activity;
        this.adContext = rewardFullContext;
        this.mMaterialMeta = rewardFullContext.materialMeta;
        this.mTag = rewardFullContext.mTag;
        this.isReward = rewardFullContext.isRewardVideo;
    }

    public View mRootView;
    public FrameLayout mVideoNativeFrame;


    public View mBlankVideoView;

    public RelativeLayout mVideoBarContainerView;


    public TextView mTvDownload;

    public TextView mTvAppName;
    public TTRoundRectImageView mIvIcon;
    public FrameLayout mAdLogo;


    public ImageView mIvClose;
    public RelativeLayout mIvCloseLayout;

    private ImageView mBlurBgImageView;
    private View mBlurBgImageCoverView;

    public RewardFullTopProxyManager mTopProxyManager;
    public RewardFullVideoPlayerManager mPlayerManager;

    public LandingPageModel landingPageModel;

    public TextView mTvDescription;

    public RewardFullVideoLoadingManager mRewardFullVideoLoadingManager;


    private boolean isInit;
    /**
     * Set in init() before initView() runs, because initView() reads it to cap the download
     * button's width.
     */
    private int mOrientation;

    /**
     * Reads the close container's x position on screen and hands it to the top proxy manager as
     * the new right margin. It is posted rather than called directly so the position is read after
     * layout reflects the new visibility. Any exception is swallowed, and onDestroy removes
     * pending runs.
     */
    public Runnable relayoutClose = new Runnable() {
        @Override
        public void run() {
            try {
                if (mMaterialMeta == null) return;
                if (mTopProxyManager != null && mIvCloseLayout != null) {
                    int[] location = new int[2];
                    mIvCloseLayout.getLocationOnScreen(location);
                    mTopProxyManager.resetRightMargin(location[0]);
                }
            } catch (Exception ignored) {
            }
        }
    };


    /**
     * Root size (px) and the video cover's width and height go to UIUtils.getAdaptiveVideoSize.
     * The returned pair is truncated to ints for the blank view's params, for example (1080.6,
     * 607.9) becomes 1080 x 607 px, centred in its RelativeLayout parent.
     */
    private void adjustLayout(float rootWidth, float rootHeight) {
        if (mBlankVideoView != null && mMaterialMeta != null) {

            float videoHeight = mMaterialMeta.getVideo().getCover_height();
            Pair<Float, Float> adaptiveVideoSize = UIUtils.getAdaptiveVideoSize(rootWidth, rootHeight
                    , mMaterialMeta.getVideo().getCover_width()
                    , videoHeight);
            float videoWidth = adaptiveVideoSize.first;
            videoHeight = adaptiveVideoSize.second;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) videoWidth, (int) videoHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mBlankVideoView.setLayoutParams(layoutParams);
        }
    }


    /**
     * The download button is capped at 45% of the longer screen side in landscape and 45% of the
     * shorter side otherwise; on a 1080 x 2340 screen that is 1053 px or 486 px. The two blur
     * views are searched under mRootView, so the root id must exist. The ad-logo frame gets the
     * context's source logo view appended.
     */
    private void initView() {
        mRootView = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_reward_root"));
        mTvDownload = (TextView) mActivity.findViewById(ResourceHelp.id(mActivity, "tt_reward_ad_download"));
        int screenWidth = UIUtils.getScreenWidth(InternalContainer.getContext());
        int screenHeight = UIUtils.getScreenHeight(InternalContainer.getContext());
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTvDownload.setMaxWidth((int) (Math.max(screenWidth, screenHeight) * 0.45));
        } else {
            mTvDownload.setMaxWidth((int) (Math.min(screenWidth, screenHeight) * 0.45));
        }

        mIvIcon = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_reward_ad_icon"));
        mTvAppName = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_reward_ad_appname"));
        mAdLogo = (FrameLayout) mActivity.findViewById(ResourceHelp.id(mActivity, "tt_ad_logo_video"));
        mIvClose = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_video_ad_close"));
        mIvCloseLayout = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_video_ad_close_layout"));

        mVideoNativeFrame = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_video_reward_container"));

        mTvDescription = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_full_desc"));
        mBlankVideoView = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_video_blank_view"));
        mVideoBarContainerView = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_video_bar_container"));

        mBlurBgImageView = mRootView.findViewById(ResourceHelp.id(mActivity, "tt_iv_blur_bg_video"));
        mBlurBgImageCoverView = mRootView.findViewById(ResourceHelp.id(mActivity, "tt_iv_blur_bg_cover_video"));
        if (mAdLogo != null) {
            mAdLogo.addView(adContext.getAdSourceLogoView(true));
        }

    }

    /**
     * Orientation and the two managers are stored before initView() because initView() depends on
     * mOrientation. The landing page model uses the meta captured in the constructor and wraps
     * mVideoNativeFrame. The context's width and height are in dp and are converted to px before
     * adjustLayout().
     */
    public void init(MaterialMeta materialMeta, int orientation, RewardFullTopProxyManager topProxyManager, RewardFullVideoPlayerManager playerManager) {
        if (isInit) return;
        isInit = true;
        mOrientation = orientation;
        this.mTopProxyManager = topProxyManager;
        this.mPlayerManager = playerManager;
        initView();
        landingPageModel = new LandingPageModel(mActivity, this.mMaterialMeta, mTag, mVideoNativeFrame);
        landingPageModel.initView();
        if (MaterialMeta.isVideoImageMode(adContext.materialMeta)) {
            adjustLayout(UIUtils.dp2px(adContext.context, adContext.mWidth), UIUtils.dp2px(adContext.context, adContext.mHeight));
        }
    }

    /**
     * Does nothing outside video-image mode. The download button, app name, icon and description
     * each get both listeners. When full-screen clicks are not allowed, only the centred blank
     * view sized by adjustLayout() reacts. Otherwise the whole video frame does, with the
     * InteractionListener serving as both its click and touch listener.
     */
    public void handleClickArea(InteractionListener listener, View.OnTouchListener touchListener, RewardFullVideoPlayerManager videoController) {
        if (!MaterialMeta.isVideoImageMode(mMaterialMeta)) return;

        if (mTvDownload != null) {
            mTvDownload.setOnClickListener(listener);
            mTvDownload.setOnTouchListener(touchListener);
        }

        if (mTvAppName != null) {
            mTvAppName.setOnClickListener(listener);
            mTvAppName.setOnTouchListener(touchListener);
        }
        if (mIvIcon != null) {
            mIvIcon.setOnClickListener(listener);
            mIvIcon.setOnTouchListener(touchListener);
        }
        if (mTvDescription != null) {
            mTvDescription.setOnClickListener(listener);
            mTvDescription.setOnTouchListener(touchListener);
        }

        if (!mMaterialMeta.isAllowFullscreenClick()) {
            if (mBlankVideoView != null) {
                mBlankVideoView.setOnClickListener(listener);
                mBlankVideoView.setOnTouchListener(touchListener);
            }
        } else {
            if (mVideoNativeFrame != null) {
                setVideoFrameClickListener(listener);
                setVideoFrameTouchListener(listener);
            }
        }
    }

    /**
     * Outside video-image mode the bottom bar is hidden rather than filled.
     */
    public void bindData() {
        if (MaterialMeta.isVideoImageMode(adContext.materialMeta)) {
            initAppIconAndAppName();
        } else {
            UIUtils.setViewVisibility(mVideoBarContainerView, View.GONE);
        }
    }


    /**
     * True only when both the close icon and its container exist and are VISIBLE.
     */
    public boolean getCloseButtonVisible() {
        return mIvClose != null && mIvCloseLayout != null && mIvClose.getVisibility() == View.VISIBLE
                && mIvCloseLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Applies the same visibility to the icon and its container, then posts relayoutClose so the
     * top bar's margin is recomputed after the change is laid out.
     */
    public void setCloseButtonVisible(int visible) {
        UIUtils.setViewVisibility(mIvClose, visible);
        UIUtils.setViewVisibility(mIvCloseLayout, visible);
        if (mIvCloseLayout != null) {
            mIvCloseLayout.post(relayoutClose);
        }
    }

    /**
     * The icon loads only for a non-empty avatar URL. The background is loaded only when the blur
     * view was found, so a layout without it skips the image request entirely.
     */
    public void initAppIconAndAppName() {
        if (mIvIcon != null && mMaterialMeta.getAvatorUrl() != null && !TextUtils.isEmpty(mMaterialMeta.getAvatorUrl())) {
            TTNetClient.get().image(mMaterialMeta.getAvatorUrl(), mIvIcon, mMaterialMeta);
        }
        if (mTvAppName != null) {
            mTvAppName.setText(mMaterialMeta.getTitle());
        }
        if (mTvDescription != null) {
            mTvDescription.setText(mMaterialMeta.getDescription());
        }
        if (mTvDownload != null) {
            mTvDownload.setText(mMaterialMeta.getButtonText());
        }
        if (mBlurBgImageView != null) {
            loadImg();
        }
    }

    /**
     * Follows the end card's background flow: first image only, API 24 and above only, blur on an
     * IO thread, then result posted back to the view. The cover view is made visible only when a
     * blurred bitmap is actually set, so the cover never shows over an empty background.
     */
    private void loadImg() {


        if (mMaterialMeta == null) return;
        final List<Image> images = mMaterialMeta.getImages();
        if (images != null && images.size() > 0) {
            ImageLoaderManager.INSTANCE.loadImage(images.get(0), this.mMaterialMeta, new ILoaderListener<Bitmap>() {
                @Override
                public void onFailed(int code, String message, @Nullable Throwable error) {
                    GabLogger.INSTANCE.e(mTag, "load bg error");
                }

                @Override
                public void onSuccess(IImageResponse<Bitmap> response) {
                    Bitmap bitmap = response.getResult();
                    if (mBlurBgImageView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ThreadUtils.runOnIoThread(new TTRunnable("gab_bitmap") {
                            @Override
                            public void run() {
                                final Bitmap blurBitmap = ImageUtils.blurBitmap(mActivity, bitmap);
                                mBlurBgImageView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mBlurBgImageView != null && blurBitmap != null) {
                                            mBlurBgImageView.setImageBitmap(blurBitmap);
                                            UIUtils.setViewVisibility(mBlurBgImageCoverView, View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        }, 10);
                    }
                }
            });
        }
    }


    public FrameLayout getVideoNativeFrame() {
        return mVideoNativeFrame;
    }

    /**
     * Returns the close button's container, not the close ImageView, matching the view that
     * getCloseButtonVisible also checks.
     */
    public View getCloseButton() {
        return mIvCloseLayout;
    }

    /**
     * Removing pending relayoutClose runs keeps the posted task from touching the top proxy after
     * teardown.
     */
    public void onDestroy() {
        if (landingPageModel != null) {
            landingPageModel.onDestroy();
        }
        if (mIvCloseLayout != null) {
            mIvCloseLayout.removeCallbacks(relayoutClose);
        }
    }

    /**
     * onPause, onResume and onStop each forward to the landing page model only once init() has
     * created it.
     */
    public void onPause() {
        if (landingPageModel != null) {
            landingPageModel.onPause();
        }
    }

    public void onResume() {
        if (landingPageModel != null) {
            landingPageModel.onResume();
        }
    }

    public void onStop() {
        if (landingPageModel != null) {
            landingPageModel.onStop();
        }
    }

    public void setVideoFrameClickListener(View.OnClickListener listener) {
        UIUtils.setOnClickListener(mVideoNativeFrame, listener, "TTBaseVideoActivity#mVideoNativeFrame");
    }

    private void setVideoFrameTouchListener(InteractionListener listener) {
        UIUtils.setOnTouchListener(mVideoNativeFrame, listener, "TTBaseVideoActivity#mVideoNativeFrame");
    }

    public void removeLoadingPage() {

    }
}
