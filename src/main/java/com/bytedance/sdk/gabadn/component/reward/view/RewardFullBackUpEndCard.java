/*
 * Builds and fills a fallback end card for a reward or full-screen ad from views already in the
 * activity's layout. init() looks the views up by resource name, once. initBackupEndCardData then
 * fills the icon, title, description and ad logo, and loads the first image, blurs it off the main
 * thread and uses it as the background. setListener and setLogoClick wire clicks, and show() makes
 * the card visible. Every view field stays null until init() runs. setListener and setLogoClick
 * dereference their views without a check, so init() must come first.
 */
package com.bytedance.sdk.gabadn.component.reward.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.image.IImageResponse;
import com.bytedance.sdk.component.image.ILoaderListener;
import com.bytedance.sdk.component.thread.TTRunnable;
import com.bytedance.sdk.component.utils.ResourceHelp;
import com.bytedance.sdk.gabadn.activity.TTWebsiteActivity;
import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullContext;
import com.bytedance.sdk.gabadn.core.InternalContainer;
import com.bytedance.sdk.gabadn.core.adlistener.RewardBarClickListener;
import com.bytedance.sdk.gabadn.core.model.Image;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;
import com.bytedance.sdk.gabadn.core.widget.GabRoundRectImageView;
import com.bytedance.sdk.gabadn.event.AdEventManager;
import com.bytedance.sdk.gabadn.img.ImageLoaderManager;
import com.bytedance.sdk.gabadn.net.TTNetClient;
import com.bytedance.sdk.gabadn.utils.ImageUtils;
import com.bytedance.sdk.gabadn.utils.ThreadUtils;
import com.bytedance.sdk.gabadn.utils.UIUtils;
import com.bytedance.sdk.gabadn.utils.log.GabLogger;

import java.util.List;

public class RewardFullBackUpEndCard {

    public static final String TAG = "GAB_endcard";



    /**
     * Taken from the context at construction and set to null in onDestroy; the logo click handler
     * and the blur task read it later.
     */
    private Activity mActivity;

    private final RewardFullContext rewardFullContext;

    public RewardFullBackUpEndCard(RewardFullContext context) {
        this.rewardFullContext = context;
        mActivity = rewardFullContext.activity;
    }

    /**
     * Guards init() so the view lookups run at most once, however often init() is called.
     */
    private boolean isInit;

    public FrameLayout mFLEndCardBackupContainer;
    public LinearLayout mLLEndCardBackup;

    public GabRoundRectImageView mIvIconBackup;
    public TextView mTvAppNameBackup;
    public TextView mTvAppNameDesc;
    public TextView mTvDownloadBackup;

    private ImageView mEndCardAdLogo;

    private ImageView mBlurBgImageView;

    /**
     * Each id is resolved from its string name at runtime through ResourceHelp; a name missing
     * from the layout leaves that field null, which only some later callers check.
     */
    private void initView() {
        mFLEndCardBackupContainer = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_reward_full_endcard_backup_container"));
        mLLEndCardBackup = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_reward_full_endcard_backup"));
        mIvIconBackup = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_reward_ad_icon_backup"));
        mTvAppNameBackup = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_reward_ad_appname_backup"));
        mTvAppNameDesc = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_reward_ad_appname_desc"));
        mTvDownloadBackup = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_reward_ad_download_backup"));
        mEndCardAdLogo = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_ad_endcard_logo"));
        mBlurBgImageView = mActivity.findViewById(ResourceHelp.id(mActivity, "tt_iv_endcard_blur_bg"));
    }

    public void init() {
        if (isInit) return;
        isInit = true;
        initView();
    }

    /**
     * The icon is requested only when the avatar URL is non-null, and text views are filled only
     * when they were found. The logo differs by source: when isFromPangleSource() is true a
     * drawable from the activity is set as the background; otherwise an image resource resolved
     * through the application context is set.
     */
    public void initBackupEndCardData(MaterialMeta mMaterialMeta) {
        if (mIvIconBackup != null && mMaterialMeta.getAvatorUrl() != null) {
            TTNetClient.get().image(mMaterialMeta.getAvatorUrl(), mIvIconBackup, mMaterialMeta);
        }
        if (mTvAppNameBackup != null) {
            mTvAppNameBackup.setText(mMaterialMeta.getTitle());
        }
        if (mTvAppNameDesc != null) {
            mTvAppNameDesc.setText(mMaterialMeta.getDescription());
        }
        if (mMaterialMeta.isFromPangleSource()) {
            mEndCardAdLogo.setBackground(ResourceHelp.drawableTo(mActivity, "tt_ad_logo_new"));
        } else {
            mEndCardAdLogo.setImageResource
                    (ResourceHelp.drawable(InternalContainer.getContext(), "tt_gab_ad_logo"));
        }

        final List<Image> images = mMaterialMeta.getImages();
        // Only the first image feeds the blurred background; an empty list leaves the background
        // view as it was.
        if (images.size() > 0) {

            ImageLoaderManager.INSTANCE.loadImage(images.get(0), mMaterialMeta, new ILoaderListener<Bitmap>() {
                @Override
                public void onFailed(int code, String message, @Nullable Throwable error) {
                    GabLogger.INSTANCE.e(TAG, "load bg error");
                }

                @Override
                public void onSuccess(IImageResponse<Bitmap> response) {
                    Bitmap bitmap = response.getResult();
                    // Blurring runs only on API 24 (N) and above, so older devices keep no
                    // background image. The blur is computed on an IO thread, and its result is
                    // posted back to the view because views may only be changed on the UI thread.
                    if (mBlurBgImageView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ThreadUtils.runOnIoThread(new TTRunnable("gab_bitmap") {
                            @Override
                            public void run() {
                                final Bitmap blurBitmap = ImageUtils.blurBitmap(mActivity, bitmap);
                                mBlurBgImageView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The blur helper may return null, so the bitmap is set
                                        // only when one was produced.
                                        if (mBlurBgImageView != null && blurBitmap != null) {
                                            mBlurBgImageView.setImageBitmap(blurBitmap);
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

    /**
     * Pushes the icon 50 dp down from the top, for example 100 px on a density-2.0 screen. The
     * cast requires the icon's parent to be a LinearLayout.
     */
    public void initBackupEndCardOrientation() {
        if (mIvIconBackup != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvIconBackup.getLayoutParams();
            layoutParams.setMargins(0, (int) UIUtils.dp2px(mActivity, 50.0f), 0, 0);
            mIvIconBackup.setLayoutParams(layoutParams);
        }
    }

    public void onDestroy() {
        mActivity = null;
    }

    /**
     * Null or empty text keeps the button's current label.
     */
    public void setDownloadText(String text) {
        if (!TextUtils.isEmpty(text) && mTvDownloadBackup != null) {
            mTvDownloadBackup.setText(text);
        }
    }

    /**
     * The listener goes on the whole container, so a tap anywhere on the card counts as a click.
     */
    public void setListener(RewardBarClickListener listener) {
        mFLEndCardBackupContainer.setOnClickListener(listener);
    }

    /**
     * For other sources the logo listener is cleared, so the logo does nothing when tapped. For
     * isFromPangleSource() material, a tap opens the policy web page and records an open-policy
     * event tagged "fullscreen_interstitial_ad". Any Throwable is caught and only logged at debug
     * level.
     */
    public void setLogoClick(final MaterialMeta mMaterialMeta) {
        if (!mMaterialMeta.isFromPangleSource()) {
            mEndCardAdLogo.setOnClickListener(null);
        } else {
            mEndCardAdLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        TTWebsiteActivity.startPolicyWeb(mActivity, mMaterialMeta);
                        AdEventManager.openPolicy(mActivity, mMaterialMeta, "fullscreen_interstitial_ad");
                    } catch (Throwable e) {
                        GabLogger.INSTANCE.d(TAG, "setLogoClick error");
                    }
                }
            });
        }
    }

    /**
     * The container, the inner card and the blur background are all shown together; the blur view
     * appears even if no blurred bitmap was ever set.
     */
    public void show() {
        UIUtils.setViewVisibility(mFLEndCardBackupContainer, View.VISIBLE);
        UIUtils.setViewVisibility(mLLEndCardBackup, View.VISIBLE);
        UIUtils.setViewVisibility(mBlurBgImageView, View.VISIBLE);
    }
}
