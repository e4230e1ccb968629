/*
 * Implements the reader exit ad service on top of the static preferences in ReaderExitStatusCache.
 * init must run first: it opens the preferences, builds the AdReaderConfig from the A/B test model
 * and the ad slot settings, and resets the counters. singleShowVipRewardDialog creates and shows a
 * RewardAdDialog, attaches show and dismiss listeners that update the same preferences, and
 * records success or failure there. Every preference access is skipped while the preferences are
 * null.
 */
package com.fenrivel.novel.advert.readerexitadimpl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.common.applog.TeaAgent;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator;
import com.fenrivel.novel.advert.readerexitadapi.IReaderExitAdApi;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import lib.common.util.helper.FieldUtils;
import lib.novel.base.util.AppLogger;
import lib.novel.base.prefs.SharedPrefs;
import lib.novel.biz.config.ABTestManager;
import lib.novel.business.abtest.model.VipRewardAdTestModel;
import lib.novel.business.abtest.model.gate.AbTestGate;
import lib.novel.business.ad.config.AdReaderConfig;
import lib.novel.business.ad.exit.ReaderAdBusinessImpl;
import lib.novel.business.ad.exit.RewardAdDialog;
import lib.novel.business.ad.exit.cache.ReaderExitStatusCache;
import lib.novel.business.ad.freq.AdFreqConfig;
import shared.app.novel.ad.id.AdIdResult;
import lib.novel.business.ad.reader.ReaderAdBusiness;
import shared.app.novel.ad.common.model.AdSlot;
import lib.novel.business.reader.ReaderContext;

public final class ReaderExitAdImpl implements IReaderExitAdApi {

    /**
     * Holds the latest dialog created by singleShowVipRewardDialog, even one whose tryShow failed;
     * dismissDialog acts on it.
     */
    private RewardAdDialog rewardDialog;

    /**
     * Set by initConfig during init. getConfiguration throws while it is still null, so any use
     * before init raises an exception instead of returning null.
     */
    @NotNull
    public AdReaderConfig configuration;

    /**
     * Read by DialogDismissListener to decide whether closing the exit_reader dialog also closes
     * the reader. It starts true and only dismissDialog changes it.
     */
    boolean isCloseReaderOnDialogDismiss;

    {
        isCloseReaderOnDialogDismiss = true;
    }

    @NotNull
    public final AdReaderConfig getConfiguration() {
        AdReaderConfig configuration = this.configuration;
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
        }

        return configuration;
    }

    @Override
    public boolean hasDialogShow() {
        SharedPreferences prefs = ReaderExitStatusCache.preferences;
        // Returns false when the preferences were never opened, so before init no dialog counts as
        // shown.
        return prefs != null ? prefs.getBoolean("isRewardDialogShown", false) : false;
    }

    @Override
    public void recordInterstitialAdShowed() {
        SharedPreferences prefs = ReaderExitStatusCache.preferences;
        if (prefs != null) {
            FieldUtils.putBooleanAndApply(prefs, "isInterstitialAdShown", true);
        }
    }

    @Override
    public void resetInterstitialAdShowed() {
        SharedPreferences prefs = ReaderExitStatusCache.preferences;
        if (prefs != null) {
            FieldUtils.putBooleanAndApply(prefs, "isInterstitialAdShown", false);
        }
    }

    /**
     * Called only after tryShow succeeds. hasDialogShow then returns true until dismissDialog or
     * the dismiss listener clears the flag.
     */
    private final void markAdFreeDialogShown() {
        AppLogger.info("ReaderExitAd", "markAdFreeDialogShown");
        SharedPreferences prefs = ReaderExitStatusCache.preferences;
        if (prefs != null) {
            FieldUtils.putBooleanAndApply(prefs, "isRewardDialogShown", true);
        }
    }

    @Override
    public ReaderAdBusiness getAdReaderBusiness() {
        AppLogger.info("ReaderExitAd", "ReaderExitAdImpl.getAdReaderBusiness: 30 ");
        return new ReaderAdBusinessImpl(this.getConfiguration());
    }

    private final void initConfig() {
        VipRewardAdTestModel adConfig;
        if (AbTestGate.Companion.getConfig().isEnabled()) {
            // The default model is passed to getServerABValue as the fallback. The returned Object
            // is cast, so a value of any other type throws ClassCastException. With the gate off,
            // the same default model is used without asking the server.
            Object value = ABTestManager.getServerABValue("vip_reward_ad_test", new VipRewardAdTestModel(null, null, null, false, 0, 31));
            adConfig = (VipRewardAdTestModel) value;
        } else {
            adConfig = new VipRewardAdTestModel(null, null, null, false, 0, 31);
        }

        AppLogger.info("ReaderExitAd", Intrinsics.stringPlus("ReaderExitAdImpl:initConfig: adConfig=", adConfig));
        // default frequency: one week, in seconds
        AdReaderConfig.Frequency frequency = new AdReaderConfig.Frequency(604800);
        AdUniqueIdDispatcherDelegator delegator = AdUniqueIdDispatcherDelegator.INSTANCE;
        AdSlot slot = AdSlot.MAX_READER_EXIT;
        AdFreqConfig adFreqConfig = delegator.getAdFreqConfig(slot);
        // A frequency configured for the MAX_READER_EXIT slot replaces the one-week default.
        if (adFreqConfig != null) {
            AdReaderConfig.Frequency frequency1 = new AdReaderConfig.Frequency(adFreqConfig.getFrequency());
            frequency = frequency1;
        }

        AdIdResult adId;
        String scene;
        String position;
        // Missing pieces fall back: no ad id gives null, no scene gives inside_reader, no position
        // gives content1. The interval is divided by 1000, so 30000 ms becomes 30.
        AdReaderConfig config = new AdReaderConfig((adId = delegator.getAdId(slot)) != null ? adId.id : null, adConfig.getBookId(), frequency,
                (scene = adConfig.getScene()) == null ? "inside_reader" : scene,
                (position = adConfig.getPosition()) == null ? "content1" : position,
                adConfig.getIntervalMillis() / 1000);

        AppLogger.info("ReaderExitAd", "ReaderExitAdImpl:initConfig: this=" + config + " ");
        this.setConfiguration(config);
    }

    public final void setConfiguration(@NotNull AdReaderConfig configuration) {
        this.configuration = configuration;
    }

    @Override
    public void dismissDialog(boolean dismissMethod) {
        AppLogger.info("ReaderExitAd", "ReaderExitAdImpl.dismissDialog()");
        // Stored before the dialog is dismissed, for DialogDismissListener to read. Passing false
        // keeps the reader open on this exit_reader dismissal and on later ones, until true is
        // passed again.
        this.isCloseReaderOnDialogDismiss = dismissMethod;
        SharedPreferences prefs = ReaderExitStatusCache.preferences;
        if (prefs != null) {
            FieldUtils.putBooleanAndApply(prefs, "isRewardDialogShown", false);
        }
        RewardAdDialog dialog = this.rewardDialog;
        // Throws when no dialog has been created yet, after the flag and the shown state above
        // have already been written.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardDialog");
        }

        dialog.dismiss();
    }

    @Override
    public void init(@NonNull Context context) {
        AppLogger.info("ReaderExitAd", "ReaderExitAdImpl.init: 26 ");
        AppLogger.info("ReaderExitAd", "ReaderExitStatusCache.init: enter ");
        // The preferences are static, so only the first init opens them; later calls reuse the
        // same file even if the device id has since changed.
        if (ReaderExitStatusCache.preferences == null) {
            // one status file per device id
            SharedPreferences preferences = SharedPrefs.getPublic(context,
                    FieldUtils.newStringBuilder("reader_exit_status").append(TeaAgent.getServerDeviceId()).toString());
            ReaderExitStatusCache.preferences = preferences;
        }
        this.initConfig();
        SharedPreferences prefs = ReaderExitStatusCache.preferences;
        if (prefs != null) {
            // Resets the interstitial and single-show-failure counters to the same values
            // DialogShowListener writes when a dialog appears.
            prefs.edit().putBoolean("isInterstitialAdShown", false).putInt("numbersOfPageAfterFirstInterstitialAd", 0)
                    .putBoolean("recordSingleShowFail", false).putInt("numbersOfPageAfterSingleShowFail", 0)
                    .putBoolean("keyIsFirstClick", true).apply();
        }
        SharedPreferences prefs2 = ReaderExitStatusCache.preferences;
        if (prefs2 != null) {
            // Clears the in-reader mark that singleShowVipRewardDialog sets after a successful
            // inside_reader show.
            FieldUtils.putBooleanAndApply(prefs2, "isDialogShowedInReader", false);
        }
    }

    @Override
    public boolean singleShowVipRewardDialog(@NonNull ReaderContext readerContext, @NonNull Context context, @Nullable Activity activity, @NonNull AdReaderConfig configuration, @NonNull String scene) {
        // Without an activity, nothing is shown and an error is logged. A finishing or destroyed
        // activity also returns false, but without a log.
        if (activity != null) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                RewardAdDialog dialog = new RewardAdDialog(readerContext, context, activity, configuration);
                dialog.setOnShowListener(new DialogShowListener(readerContext));
                dialog.setOnDismissListener(new DialogDismissListener(scene, this, readerContext));
                // Stored before tryShow, so dismissDialog targets this dialog whether or not it
                // shows; the dialog uses the configuration passed in, not the one init built.
                this.rewardDialog = dialog;
                boolean shown = dialog.tryShow();
                AppLogger.info("ReaderExitAd", "ReaderExitAdImpl:singleShowVipRewardDialog result: " + shown + " ");
                // Only a successful show in the inside_reader scene sets isDialogShowedInReader;
                // other scenes leave it unchanged.
                if (shown && Intrinsics.areEqual(scene, "inside_reader")) {
                    SharedPreferences prefs = ReaderExitStatusCache.preferences;
                    if (prefs != null) {
                        FieldUtils.putBooleanAndApply(prefs, "isDialogShowedInReader", true);
                    }
                }

                if (shown) {
                    this.markAdFreeDialogShown();
                } else {
                    // A failed show sets recordSingleShowFail, which init and DialogShowListener
                    // reset to false.
                    SharedPreferences prefs = ReaderExitStatusCache.preferences;
                    if (prefs != null) {
                        FieldUtils.putBooleanAndApply(prefs, "recordSingleShowFail", true);
                    }
                }

                return shown;
            }
        } else {
            AppLogger.error("ReaderExitAd", "ReaderExitAdImpl.showVipRewardDialog: activity is null");
        }
        return false;
    }
}
