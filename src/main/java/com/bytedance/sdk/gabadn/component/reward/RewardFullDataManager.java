/*
 * Carries the ad screen's launch and restore state between the Intent that starts the full-screen
 * activity, the saved-instance Bundle and a RewardFullContext. On the launching side,
 * fillActivityStartIntentData writes the extras. On the receiving side, initData reads the Intent
 * and then the Bundle. onSaveInstanceState writes the same keys back and parks the MaterialMeta in
 * AdUtils, so getMaterialMetaData can recover it when the activity is recreated. In single-process
 * mode the material does not travel in the Intent but through the SingleAppData singleton.
 */
package com.bytedance.sdk.gabadn.component.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Surface;

import com.bytedance.sdk.gabadn.component.reward.manager.RewardFullContext;
import com.bytedance.sdk.gabadn.core.SingleAppData;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;
import com.bytedance.sdk.gabadn.core.video.rewardvideo.IBaseVideoBusiness;
import com.bytedance.sdk.gabadn.multipro.MultiGlobalInfo;
import com.bytedance.sdk.gabadn.utils.AdUtils;

public class RewardFullDataManager {
    private static final String TAG = "RewardFullDataManager";
    private static final String EXTRA_VIDEO_CACHE_URL = "video_cache_url";
    private static final String EXTRA_VIDEO_CURRENT = "video_current";
    private static final String EXTRA_IS_MUTE = "is_mute";
    private static final String EXTRA_RIT_SCENE = "rit_scene";
    private static final String EXTRA_HAS_SHOW_SKIP_BTN = "has_show_skip_btn";
    private static final String EXTRA_MULTI_PROCESS_META_MD5 = "multi_process_meta_md5";
    private static final String EXTRA_ORIENTATION_ANGLE = "orientation_angle";
    private static final String EXTRA_SHOW_DOWNLOAD_BAR = "show_download_bar";

    /**
     * The Intent is read first and the Bundle second, so on recreation the saved Bundle values win
     * over the launch extras.
     */
    public static void initData(RewardFullContext adContext, Intent intent, Bundle bundle) {
        RewardFullDataManager.getInfoFromIntent(intent, adContext);
        RewardFullDataManager.getInfoFromBundle(bundle, adContext);
    }

    /**
     * Takes the material from the singleton before clearing it, then prefers the copy that
     * onSaveInstanceState stored in AdUtils whenever a saved Bundle exists, i.e. the activity is
     * being recreated.
     */
    public static MaterialMeta getMaterialMetaData(Intent intent, Bundle bundle, boolean shouldUseAppInfoLayout, IBaseVideoBusiness videoBusiness) {
        MaterialMeta material = SingleAppData.inst().getMaterial();

        if (videoBusiness != null) {
            videoBusiness.initListener(bundle);
        }

        SingleAppData.inst().clearData();

        if (bundle != null) {
            material = AdUtils.getLastMaterialMeta();
            // AdUtils is cleared right after reading, so the parked material is handed out once
            // per save.
            AdUtils.clearMaterialMeta();
        }

        return material;
    }

    private static void getInfoFromIntent(Intent intent, RewardFullContext adContext) {
        if (intent == null) {
            return;
        }
        adContext.mRitScenes = intent.getStringExtra(EXTRA_RIT_SCENE);
        adContext.mVideoPlayerManager.setVideoCacheUrl(intent.getStringExtra(EXTRA_VIDEO_CACHE_URL));
        adContext.mMPMetaMd5 = intent.getStringExtra(EXTRA_MULTI_PROCESS_META_MD5);
        // A missing extra gives 0; only Surface.ROTATION_270 counts as reverse, so a launch at
        // ROTATION_90 gives isReverse false.
        int rotation = intent.getIntExtra(EXTRA_ORIENTATION_ANGLE, 0);
        adContext.isReverse = rotation == Surface.ROTATION_270;

        // The price travels as text. Missing or empty text leaves mAuctionPrice as it was, and
        // text that does not parse (e.g. "abc") is caught and logged with the old value kept.
        try {
            String auction_price = intent.getStringExtra("client_bidding_aution_price");
            if (!TextUtils.isEmpty(auction_price)) {
                adContext.mAuctionPrice = Double.parseDouble(auction_price);
            }
        } catch (Throwable e) {
            Log.e(TAG, "getInfoFromIntent: ", e);
        }

    }

    /**
     * Bundle.getString and getBoolean return null or false for absent keys, so a restore
     * overwrites the md5, cache url, mute and scene fields even when they were not saved.
     */
    public static void getInfoFromBundle(Bundle bundle, RewardFullContext adContext) {
        if (bundle == null) {
            return;
        }
        adContext.mMPMetaMd5 = bundle.getString(EXTRA_MULTI_PROCESS_META_MD5);
        adContext.mVideoPlayerManager.setVideoCacheUrl(bundle.getString(EXTRA_VIDEO_CACHE_URL));
        adContext.mIsMute = bundle.getBoolean(EXTRA_IS_MUTE);
        adContext.mRitScenes = bundle.getString(EXTRA_RIT_SCENE);
        // A saved position of 0 (nothing played yet) is ignored, so the player keeps its own start
        // position.
        if (bundle.getLong(EXTRA_VIDEO_CURRENT) > 0) {
            adContext.mVideoPlayerManager.setVideoCurrentPosition(bundle.getLong(EXTRA_VIDEO_CURRENT, 0));
        }
        // Goes through the setter rather than the field so the top proxy manager's skip button
        // follows the restored value.
        adContext.setHasShowSkipBtn(bundle.getBoolean(EXTRA_HAS_SHOW_SKIP_BTN));

        try {
            String auction_price = bundle.getString("client_bidding_aution_price");
            if (!TextUtils.isEmpty(auction_price)) {
                adContext.mAuctionPrice = Double.parseDouble(auction_price);
            }
        } catch (Throwable e) {
            Log.e(TAG, "getInfoFromBundle: ", e);
        }
    }

    public static void onSaveInstanceState(RewardFullContext adContext, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        try {
            outState.putString(EXTRA_MULTI_PROCESS_META_MD5, adContext.mMPMetaMd5);
            outState.putString(EXTRA_VIDEO_CACHE_URL, adContext.mVideoPlayerManager.getVideoCacheUrl());
            outState.putLong(EXTRA_VIDEO_CURRENT, adContext.mVideoPlayerManager.getCurrentPlayPosition());
            outState.putBoolean(EXTRA_IS_MUTE, adContext.mIsMute);
            outState.putString(EXTRA_RIT_SCENE, adContext.mRitScenes);
            outState.putBoolean(EXTRA_HAS_SHOW_SKIP_BTN, adContext.hasShowSkipBtn);

            // A null price is saved as an empty string, which the isEmpty check on restore skips;
            // 12.5 is saved as "12.5" and parsed back to 12.5.
            Double mAuctionPrice = adContext.mAuctionPrice;
            outState.putString("client_bidding_aution_price", mAuctionPrice == null ? "" : String.valueOf(mAuctionPrice));

            // Clearing before setting leaves only the current ad's material in AdUtils for
            // getMaterialMetaData to pick up after recreation.
            AdUtils.clearMaterialMeta();
            AdUtils.setLastMaterialMeta(adContext.materialMeta);
        } catch (Throwable e) {
            Log.e(TAG, "onSaveInstanceState: ", e);
        }

    }

    public static void fillActivityStartIntentData(Intent intentData, Activity fromActivity, boolean showDownloadBar, String ritScene, boolean hasVideoCache,
                                                   String videoCacheUrl, MaterialMeta material, String mpMetaMd5) {
        int rotation = Surface.ROTATION_0;
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context, and with no activity the rotation stays at 0.
        if (fromActivity == null) {
            intentData.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            rotation = Surface.ROTATION_0;
        } else {
            try {
                // The launching screen's rotation is sent so the ad screen can tell a reversed
                // landscape; any failure falls back to ROTATION_0.
                Display display = fromActivity.getWindowManager().getDefaultDisplay();
                rotation = display.getRotation();
            } catch (Exception e) {
                Log.e(TAG, "", e);
                rotation = Surface.ROTATION_0;
            }
        }
        intentData.putExtra(EXTRA_ORIENTATION_ANGLE, rotation);
        intentData.putExtra(EXTRA_SHOW_DOWNLOAD_BAR, showDownloadBar);

        // The scene is added only when non-empty and the cache url only when a cache exists; on
        // the reading side, absent extras come back as null.
        if (!TextUtils.isEmpty(ritScene)) {
            intentData.putExtra(EXTRA_RIT_SCENE, ritScene);
        }
        if (hasVideoCache) {
            intentData.putExtra(EXTRA_VIDEO_CACHE_URL, videoCacheUrl);
        }

        // With multiple processes only the md5 key crosses over; otherwise the material itself is
        // stored in the in-process singleton after clearing its previous contents.
        if (MultiGlobalInfo.isSupportMultiProcess()) {
            intentData.putExtra(EXTRA_MULTI_PROCESS_META_MD5, mpMetaMd5);
        } else {
            SingleAppData.inst().clearData();
            SingleAppData.inst().setMaterial(material);
        }
    }

}
