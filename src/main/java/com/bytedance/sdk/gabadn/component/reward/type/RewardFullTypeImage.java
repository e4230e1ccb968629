/*
 * Renders an image-only full-screen ad. It picks one of two layouts by the material's image mode,
 * looks up the shared child views, fills them with title, description, button text, avatar and the
 * first image, and adds the root to the container given to bindAd. bindAd sets the order: inflate
 * and look up views first, then bind data, and the progress bar can only be attached once the root
 * exists. Clicks go either to the whole root or to each content widget, and the inherited reward
 * bar listener is used when one is set. Once the main image loads, a blurred copy is built on an
 * IO thread and posted back as the background.
 */
package com.bytedance.sdk.gabadn.component.reward.type;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.image.IImageResponse;
import com.bytedance.sdk.component.image.ILoaderListener;
import com.bytedance.sdk.component.thread.TTRunnable;
import com.bytedance.sdk.component.utils.ResourceHelp;
import com.bytedance.sdk.gabadn.activity.TTBaseVideoActivity;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullContext;
import com.bytedance.sdk.gabadn.component.reward.view.RatioImageView;
import com.bytedance.sdk.gabadn.core.InternalContainer;
import com.bytedance.sdk.gabadn.core.adlistener.ClickCreativeListener;
import com.bytedance.sdk.gabadn.core.adlistener.ClickListener;
import com.bytedance.sdk.gabadn.core.model.Image;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;
import com.bytedance.sdk.gabadn.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.gabadn.img.ImageLoaderManager;
import com.bytedance.sdk.gabadn.net.TTNetClient;
import com.bytedance.sdk.gabadn.utils.ImageUtils;
import com.bytedance.sdk.gabadn.utils.ThreadUtils;
import com.bytedance.sdk.gabadn.utils.ToolUtils;
import com.bytedance.sdk.gabadn.utils.UIUtils;
import com.bytedance.sdk.gabadn.utils.log.GabLogger;

import f.m.a.a.a.a.AppDownloadHandlerImpl;
import f.m.a.a.a.a.AppDownloadHandler;

import java.util.HashMap;
import java.util.List;

public class RewardFullTypeImage extends RewardFullAdType {
    /**
     * Ratios paired with image modes and handed to RatioImageView.setRatio; any mode other than 3
     * or 33, not just 173, gets 0.56.
     */
    public static final float IMAGE_MODEL_173_RATIO = 0.56f;
    public static final int IMAGE_MODEL_173 = 173;
    public static final float IMAGE_MODEL_33_RATIO = 1.f;
    public static final int IMAGE_MODEL_33 = 33;
    public static final float IMAGE_MODEL_3_RATIO = 1.91f;
    public static final int IMAGE_MODEL_3 = 3;

    /**
     * Used as the log tag and passed into each click listener and download handler when they are
     * built, so setTag only affects listeners created after the call.
     */
    private String mTag = "fullscreen_interstitial_ad";
    public View mRootView;

    /**
     * Read once from the material in the constructor; it selects the layout, the image ratio and
     * the bottom card colours.
     */
    private final int mImageModel;

    public RewardFullTypeImage(RewardFullContext context) {
        super(context);
        mImageModel = mMaterialMeta.getImageMode();
    }

    /**
     * Filled by initCommonView from the inflated root; a layout may lack an id, so every use
     * null-checks first.
     */
    private RatioImageView mImageView;
    private TTRoundRectImageView mIconView;
    private TextView mAppName;
    private TextView mAppDesc;
    private TextView mButton;
    private FrameLayout mBottomCard;
    private View mBlurBgImageCoverView;
    private ImageView mBlurBgImageView;
    /**
     * Created lazily by initProgressBar and reused on later loads.
     */
    public ProgressBar mProgressBar;


    /**
     * A static image has no video, so playback is skipped while the end card is still shown.
     */
    @Override
    public boolean isNeedPlayVideo() {
        return false;
    }

    @Override
    public boolean isNeedShowEndCard() {
        return true;
    }

    /**
     * Runs after initCommonView so the view fields are set; a null material leaves every view
     * untouched.
     */
    private void bindViewData(MaterialMeta materialMeta) {
        if (materialMeta == null) {
            return;
        }
        if (mImageView != null) {
            // For example, mode 33 sets ratio 1.0, mode 3 sets 1.91, and mode 173 or any unknown
            // mode sets 0.56.
            if (mImageModel == IMAGE_MODEL_33) {
                mImageView.setRatio(IMAGE_MODEL_33_RATIO);
            } else if (mImageModel == IMAGE_MODEL_3) {
                mImageView.setRatio(IMAGE_MODEL_3_RATIO);
            } else {
                mImageView.setRatio(IMAGE_MODEL_173_RATIO);
            }
            loadImg(mImageView);
        }

        if (mIconView != null) {
            // The avatar is requested only when its URL is non-empty, so the icon otherwise keeps
            // the layout default.
            if (mMaterialMeta.getAvatorUrl() != null && !TextUtils.isEmpty(mMaterialMeta.getAvatorUrl())) {
                TTNetClient.get().image(mMaterialMeta.getAvatorUrl(), mIconView, mMaterialMeta);
            }
        }
        if (mAppName != null) {
            mAppName.setText(getTitle(mMaterialMeta));
        }

        if (mAppDesc != null) {
            mAppDesc.setText(getDescription(mMaterialMeta));
        }
        if (mButton != null) {
            mButton.setText(getBtnText(mMaterialMeta));
        }
        // Only modes 3 and 33 recolour the card and button text; mode 173 keeps the layout
        // colours.
        if (mBottomCard != null && mButton != null) {
            if (mImageModel == IMAGE_MODEL_3) {
                mBottomCard.setBackgroundColor(
                        ResourceHelp.colorTo(adContext.context, "tt_interstitial_wide_image_card_bg"));
                mButton.setTextColor(
                        ResourceHelp.colorTo(adContext.context, "tt_interstitial_wide_image_card_text"));
            } else if (mImageModel == IMAGE_MODEL_33) {
                mBottomCard.setBackgroundColor(
                        ResourceHelp.colorTo(adContext.context, "tt_interstitial_square_image_card_bg"));
                mButton.setTextColor(
                        ResourceHelp.colorTo(adContext.context, "tt_interstitial_square_image_card_text"));
            }
        }

    }

    /**
     * Modes 3 and 33 share one layout; every other mode uses the 173 layout.
     */
    private void initFullImageView() {
        if (mImageModel == IMAGE_MODEL_3 || mImageModel == IMAGE_MODEL_33) {
            initImageModel_3_33__V();
        } else {
            initImageModel_173_V();
        }
    }

    private void initImageModel_3_33__V() {
        mRootView = LayoutInflater.from(adContext.activity).inflate(
                ResourceHelp.layout(adContext.activity, "gab_activity_full_image_model_3_33_v"), null, true);
        initCommonView();
    }

    private void initImageModel_173_V() {
        TTBaseVideoActivity activity = adContext.activity;
        mRootView = LayoutInflater.from(activity).inflate(
                ResourceHelp.layout(activity, "gab_activity_full_image_model_173_v"), null, true);
        initCommonView();
    }


    /**
     * Returns early when inflation produced nothing, leaving all view fields null so bindViewData
     * skips them.
     */
    private void initCommonView() {
        if (mRootView == null) {
            return;
        }
        TTBaseVideoActivity activity = adContext.activity;
        mImageView = (RatioImageView) mRootView.findViewById(
                ResourceHelp.id(activity, "tt_ratio_image_view"));
        mIconView = (TTRoundRectImageView) mRootView.findViewById(
                ResourceHelp.id(activity, "tt_full_ad_icon"));
        mAppName = (TextView) mRootView.findViewById(
                ResourceHelp.id(activity, "tt_full_ad_app_name"));
        mAppDesc = (TextView) mRootView.findViewById(
                ResourceHelp.id(activity, "tt_full_desc"));
        mButton = (TextView) mRootView.findViewById(
                ResourceHelp.id(activity, "tt_card_btn"));
        FrameLayout mAdLogo = (FrameLayout) mRootView.findViewById(
                ResourceHelp.id(activity, "tt_ad_logo_image"));

        if (mAdLogo != null) {
            mAdLogo.addView(adContext.getAdSourceLogoView(true));
        }
        // When fullscreen click is not allowed, only the content widgets respond; otherwise the
        // whole root does, which covers blank areas too.
        if (!mMaterialMeta.isAllowFullscreenClick()) {
            initFullImageClickListener(mImageView);
            initFullImageClickListener(mIconView);
            initFullImageClickListener(mAppName);
            initFullImageClickListener(mAppDesc);
            initFullImageClickListener(mButton);
        } else {
            initFullImageClickListener(mRootView);
        }

        mBlurBgImageView = (ImageView) mRootView.findViewById(ResourceHelp.id(activity, "tt_iv_blur_bg"));
        mBottomCard = (FrameLayout) mRootView.findViewById(
                ResourceHelp.id(adContext.activity, "tt_fl_bottom_card"));
        mBlurBgImageCoverView = (View) mRootView.findViewById(
                ResourceHelp.id(activity, "tt_iv_blur_bg_cover"));
    }

    /**
     * Order matters: views must exist before bindViewData fills them and before loadImg can attach
     * the progress bar to the root.
     */
    @Override
    public void bindAd(FrameLayout mContainer) {
        initFullImageView();
        bindViewData(mMaterialMeta);
        mContainer.addView(mRootView);
    }

    /**
     * Returns an empty string rather than null, for a missing material or an empty description
     * alike.
     */
    public String getDescription(MaterialMeta metaMeta) {
        if (metaMeta == null) {
            return "";
        }
        if (!TextUtils.isEmpty(metaMeta.getDescription())) {
            return metaMeta.getDescription();
        }
        return "";
    }

    private String getBtnText(MaterialMeta meta) {
        if (meta == null) {
            return "";
        }
        if (!TextUtils.isEmpty(meta.getButtonText())) {
            return meta.getButtonText();
        }

        return "";
    }

    public String getTag() {
        return mTag;
    }

    /**
     * Unlike the other getters, the title is returned as is, without an emptiness check.
     */
    public String getTitle(MaterialMeta metaMeta) {
        if (metaMeta == null) {
            return "";
        }
        return metaMeta.getTitle();
    }

    /**
     * 加载大图
     */
    private void loadImg(final ImageView imageView) {
        // Shows the progress bar before the request so it covers the load time.
        if (mMaterialMeta == null) return;
        initProgressBar();
        List<Image> images = mMaterialMeta.getImages();
        // Only the first image of the list is loaded; an empty or null list requests nothing.
        if (images != null && images.size() > 0) {
            ImageLoaderManager.INSTANCE.loadImage(images.get(0), mMaterialMeta, new ILoaderListener<Bitmap>() {
                @Override
                public void onSuccess(IImageResponse<Bitmap> response) {
                    Bitmap image = response.getResult();
                    imageView.setImageBitmap(image);
                    // The blur is only attempted on API level 24 and up and when the layout has a
                    // blur view.
                    if (mBlurBgImageView != null && Build.VERSION.SDK_INT >= 24) {

                        // Blurring a bitmap is done off the main thread to avoid blocking the UI.
                        ThreadUtils.runOnIoThread(new TTRunnable("gab_bitmap") {
                            @Override
                            public void run() {
                                Bitmap blurBitmap = ImageUtils.blurBitmap(
                                        adContext.activity, image);
                                // post moves the result back to the view's UI thread, since views
                                // must not be touched from the IO thread.
                                mBlurBgImageView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The cover view is shown only together with a successful
                                        // blur, so it never sits over an empty background.
                                        if (mBlurBgImageView != null && blurBitmap != null) {

                                            mBlurBgImageView.setImageBitmap(blurBitmap);
                                            UIUtils.setViewVisibility(mBlurBgImageCoverView, View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        }, 10);

                    }
                    // The bar is hidden as soon as the main image is set, without waiting for the
                    // blur.
                    UIUtils.setViewVisibility(mProgressBar, View.GONE);
                }

                @Override
                public void onFailed(int errorCode, String msg, @Nullable Throwable throwable) {
                    GabLogger.INSTANCE.e(mTag, "load bg error");
                }
            });
        }
    }

    /**
     * Skips the view when the view, activity or material is missing, so it then gets no listener.
     */
    public void initFullImageClickListener(View view) {
        if (view == null || adContext.activity == null || mMaterialMeta == null) {
            return;
        }
        ClickListener mClickListener = mRewardBarClickListener;
        // Without a reward bar listener, each call builds its own ClickCreativeListener, so the
        // five widgets end up with five separate instances.
        if (mClickListener == null) {
            mClickListener = new ClickCreativeListener(
                    adContext.activity,
                    mMaterialMeta,
                    mTag,
                    ToolUtils.getFromByAdTag(mTag));
            mClickListener.setAppDownloadAdapter(buildAppDownloadHandler(mMaterialMeta));
            HashMap<String, Object> extraMap = new HashMap<>();
            extraMap.put("click_scence", 1);
            mClickListener.setExtraMap(extraMap);
        }
        if (adContext.activity != null) {
            mClickListener.setParentView(adContext.activity);
        }
        // The same object takes touch and click events so it can see the touch data before
        // handling the click.
        view.setOnTouchListener(mClickListener);
        view.setOnClickListener(mClickListener);

    }

    /**
     * A download handler is built only for interaction type 4; for any other type the listener
     * gets null.
     */
    private AppDownloadHandler buildAppDownloadHandler(MaterialMeta meta) {
        if (meta.getInteractionType() == 4) {
            return new AppDownloadHandlerImpl(
                    InternalContainer.getContext(), meta, mTag);
        }
        return null;
    }

    /**
     * Accepts any non-null material that is neither a reward video nor in a video image mode.
     */
    public static boolean matchType(MaterialMeta meta) {
        return meta != null && !meta.isRewardVideoAd() && !MaterialMeta.isVideoImageMode(meta);
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }


    /**
     * Hides the close button and the sound control in the top bar, since there is no audio to
     * toggle.
     */
    @Override
    public void initNativeButtonShowControl() {
        mRewardFullVideoLayout.setCloseButtonVisible(View.GONE);
        mTopProxyManager.setShowSound(false);
    }

    /**
     * 创建progress
     */
    public void initProgressBar() {
        // A bar already created is just made visible again instead of being rebuilt.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            return;
        }
        mProgressBar = new ProgressBar(adContext.activity);
        // The size is 120 by 120 pixels, centred in the parent FrameLayout.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(120, 120);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        mProgressBar.setLayoutParams(layoutParams);
        Drawable indeterminateDrawable = adContext.activity.getResources()
                .getDrawable(ResourceHelp.drawable(adContext.activity,
                        "tt_video_loading_progress_bar"));
        mProgressBar.setIndeterminateDrawable(indeterminateDrawable);
        // The bar is added only when the root is a FrameLayout; otherwise it is created but not
        // attached.
        if (mRootView != null && mRootView instanceof FrameLayout) {
            ((FrameLayout) mRootView).addView(mProgressBar);
        }
        mProgressBar.setVisibility(View.VISIBLE);
    }

}
