/*
 * Keeps one ChapterBeforeAdSession per ReaderContext and answers ad queries for that reader from
 * it. init reads several server A/B values and settings to decide whether chapter-before ads are
 * enabled, the time setting in whole seconds and which mediation type to use, then builds a
 * ChapterBeforeAdConfig, a ChapterBeforeAdController and the session, and stores it under the
 * context. The popup, web-ads and failed-card methods only read that stored session, so they
 * return null or false, or do nothing, before init has run for the context and after
 * onReaderDestroy has removed it. Line and page checks need no session, being plain type tests.
 */
package com.fenrivel.novel.advert.chapterbeforead.impl;

import com.fenrivel.novel.advert.chapterbeforead.api.IChapterBeforeAdApi;
import com.fenrivel.novel.advert.chapterinside.interstitial.api.ChapterInsideInterstitialDelegator;
import com.fenrivel.novel.ssconfig.settings.IHubDisasterToleranceConfigV430;

import kotlin.jvm.internal.Intrinsics;
import lib.novel.base.util.AppLogger;
import shared.novel.business.ad.card.failed.manager.AdFailedCardManager;
import shared.novel.business.ad.chapterbefore.api.ChapterBeforeAdPopup;
import shared.novel.business.ad.chapterbefore.api.ReaderApi;
import shared.novel.business.ad.chapterbefore.impl.ChapterBeforeAdBusiness;
import shared.novel.business.ad.chapterbefore.impl.ChapterBeforeAdConfig;
import shared.novel.business.ad.chapterbefore.impl.ChapterBeforeAdController;
import shared.novel.business.ad.chapterbefore.impl.ChapterBeforeAdLine;
import shared.novel.business.ad.chapterbefore.impl.ChapterBeforeAdPageData;
import shared.novel.business.ad.chapterbefore.impl.ChapterBeforeAdSession;
import shared.novel.business.ad.common.disable.AdReporter;
import shared.novel.business.ad.common.disable.DisableReason;
import shared.novel.business.ad.mediation.MediationType;
import shared.novel.business.ad.readerbusiness.AdReaderBusiness;
import shared.novel.business.ad.web.manager.ReleasableWebAds;
import shared.novel.business.ad.web.manager.WebAdsManager;
import shared.novel.business.reader.ReaderContext;
import lib.novel.biz.config.ABTestManager;
import shared.novel.business.settings.model.ChapterBeforeAdHubMaxModel;
import shared.novel.business.settings.model.ChapterBeforeAdMaxModel;
import shared.novel.business.settings.model.ChapterBeforeAdRevertModel;
import shared.novel.business.settings.model.HubAdVerifyTestV1Model;
import shared.novel.business.settings.model.HubDisasterToleranceSetting;
import shared.novel.business.settings.model.ReaderAdConfig;
import shared.novel.business.settings.model.ReaderAdReversalModel;
import shared.novel.business.settings.model.ReaderSettingsManager;
import shared.novel.business.settings.model.reversal.AdReversalSetting;
import shared.novel.business.settings.model.reversal.InterstitialReversalSetting;
import shared.novel.business.settings.model.time.AdTimeSetting;
import shared.reader.engine.core.layout.line.ReaderLine;
import shared.reader.engine.core.layout.page.PageData;

import java.util.HashMap;

public final class ChapterBeforeAdImpl implements IChapterBeforeAdApi {
    /**
     * Shared by every per-reader method; an entry exists only between init and onReaderDestroy for
     * its context, matched by the context's equals and hashCode. Initial capacity 1, and the map
     * grows if more readers are initialised.
     */
    private final HashMap<ReaderContext, ChapterBeforeAdSession> sessions = new HashMap<>(1);

    @Override
    public boolean isChapterBeforeAdLine(ReaderLine readerLine) {
        Intrinsics.checkNotNullParameter(readerLine, "line");
        // Recognises the ad line by its class, so subclasses of ChapterBeforeAdLine also count.
        return readerLine instanceof ChapterBeforeAdLine;
    }

    @Override
    public boolean isChapterBeforeAdPageData(PageData pageData) {
        Intrinsics.checkNotNullParameter(pageData, "pageData");
        return pageData instanceof ChapterBeforeAdPageData;
    }

    @Override
    public void closePopup(ReaderContext readerContext) {
        ChapterBeforeAdPopup chapterBeforeAdPopup;
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        ChapterBeforeAdSession chapterBeforeAdSession = this.sessions.get(readerContext);
        // Either a missing session or a missing popup leaves nothing to close.
        if (chapterBeforeAdSession != null && (chapterBeforeAdPopup = chapterBeforeAdSession.popup) != null) {
            chapterBeforeAdPopup.close();
        }
    }

    @Override
    public AdFailedCardManager getAdFailedCardManager(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        ChapterBeforeAdSession chapterBeforeAdSession = this.sessions.get(readerContext);
        if (chapterBeforeAdSession != null) {
            // Reads the session's failedCardManager holder through getValue() and casts the
            // result.
            return (AdFailedCardManager) chapterBeforeAdSession.failedCardManager.getValue();
        }
        return null;
    }

    @Override
    public AdReaderBusiness getAdReaderBusiness(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        ChapterBeforeAdSession chapterBeforeAdSession = this.sessions.get(readerContext);
        if (chapterBeforeAdSession != null) {
            // A new ChapterBeforeAdBusiness is built on each call around the session's current
            // popup, which may be null, so callers receive a different object every time.
            return new ChapterBeforeAdBusiness(chapterBeforeAdSession.popup);
        }
        return null;
    }

    @Override
    public ReaderApi getReaderApi(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        ChapterBeforeAdSession chapterBeforeAdSession = this.sessions.get(readerContext);
        if (chapterBeforeAdSession != null) {
            return chapterBeforeAdSession.readerApi;
        }
        return null;
    }

    @Override
    public WebAdsManager getWebAdsManager(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        ChapterBeforeAdSession chapterBeforeAdSession = this.sessions.get(readerContext);
        if (chapterBeforeAdSession != null) {
            return (WebAdsManager) chapterBeforeAdSession.webAdsManager.getValue();
        }
        return null;
    }

    @Override
    public boolean isPopupShowing(ReaderContext readerContext) {
        ChapterBeforeAdPopup chapterBeforeAdPopup;
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        ChapterBeforeAdSession chapterBeforeAdSession = this.sessions.get(readerContext);
        // No session or no popup counts as not showing.
        if (chapterBeforeAdSession == null || (chapterBeforeAdPopup = chapterBeforeAdSession.popup) == null) {
            return false;
        }
        return chapterBeforeAdPopup.isShowing();
    }

    @Override
    public void onReaderDestroy(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        ChapterBeforeAdSession chapterBeforeAdSession = this.sessions.get(readerContext);
        if (chapterBeforeAdSession != null) {
            // The web-ads manager is released before the session is dropped, because once the
            // entry is removed nothing here can reach it again.
            ReleasableWebAds webAdsManager = (WebAdsManager) chapterBeforeAdSession.webAdsManager.getValue();
            if (webAdsManager != null) {
                webAdsManager.release();
            }
        }
        // Removal runs even when no session existed; removing a missing key from a HashMap is a
        // no-op, so calling this before init or twice changes nothing.
        this.sessions.remove(readerContext);
    }

    @Override
    public void showPopup(ReaderContext readerContext, boolean showFlag) {
        ChapterBeforeAdPopup chapterBeforeAdPopup;
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        ChapterBeforeAdSession chapterBeforeAdSession = this.sessions.get(readerContext);
        if (chapterBeforeAdSession != null && (chapterBeforeAdPopup = chapterBeforeAdSession.popup) != null) {
            chapterBeforeAdPopup.show(showFlag);
        }
    }

    /**
     * Picks the reason to report for a disabled ad; the checks run in a fixed order and the first
     * failing one wins. Example: with ads enabled, chapter ads on and the reader switch on but the
     * inside-chapter interstitial enabled, the result is EnableChapterInsideInterstitial. Only
     * when the first four checks all pass are the two reversal settings consulted, and DisableElse
     * is returned when both of those are enabled too.
     */
    private final DisableReason getDisableReason(ReaderSettingsManager readerSettingsManager, boolean adEnabled, boolean readerAdSwitchOn, boolean interstitialEnabled) {
        return !adEnabled ? DisableReason.ConfigDisable : !readerSettingsManager.isChapterAdEnabled() ? DisableReason.ChapterAdV330 : !readerAdSwitchOn ? DisableReason.ReaderAdSwitch : interstitialEnabled ? DisableReason.EnableChapterInsideInterstitial : !InterstitialReversalSetting.Companion.getInstance().isEnabled() ? DisableReason.InterstitialReversalV462 : !AdReversalSetting.Companion.getInstance().isEnabled() ? DisableReason.AdReversalV462 : DisableReason.DisableElse;
    }

    @Override
    public void init(ReaderContext readerContext, ReaderApi readerApi) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        Intrinsics.checkNotNullParameter(readerApi, "readerApi");
        ReaderSettingsManager readerSettingsManager = ReaderSettingsManager.getInstance();
        boolean useHub = false;
        // Each server A/B value is read with a default model whose first argument is false, passed
        // in for when the server supplies none.
        Object maxModel = ABTestManager.getServerABValue("before_chapter_max_test", new ChapterBeforeAdMaxModel(false, 1));
        Intrinsics.checkNotNullExpressionValue(maxModel, "getServerABValue(CONFIG_…hapterBeforeAdMaxModel())");
        boolean useMax = ((ChapterBeforeAdMaxModel) maxModel).isEnabled();
        // When the MAX test is off the hub MAX test decides instead, so either test being on
        // selects MAX.
        if (!useMax) {
            Object hubMaxModel = ABTestManager.getServerABValue("before_chapter_hub_max_test", new ChapterBeforeAdHubMaxModel(false, 1));
            Intrinsics.checkNotNullExpressionValue(hubMaxModel, "getServerABValue(CONFIG_…terBeforeAdHubMaxModel())");
            if (((ChapterBeforeAdHubMaxModel) hubMaxModel).isEnabled()) {
                useMax = true;
            } else {
                useMax = false;
            }
        }
        Object revertModel = ABTestManager.getServerABValue("before_chapter_admob_revert_test", new ChapterBeforeAdRevertModel(false, 1));
        Intrinsics.checkNotNullExpressionValue(revertModel, "getServerABValue(CONFIG_…terBeforeAdRevertModel())");
        // HUB is only used when the AdMob revert test is on, the HUB verify test passes and MAX is not chosen
        if (((ChapterBeforeAdRevertModel) revertModel).isEnabled()) {
            Object verifyModel = ABTestManager.getServerABValue("before_chapter_hub_ad_verify_test_v1", new HubAdVerifyTestV1Model(false, null, 3));
            Intrinsics.checkNotNullExpressionValue(verifyModel, "getServerABValue(CONFIG_…HubAdVerifyTestV1Model())");
            if (((HubAdVerifyTestV1Model) verifyModel).isVerify() && !useMax) {
                // The disaster-tolerance setting is the last gate; when it is absent a default
                // built with false is used, which leaves useHub false.
                HubDisasterToleranceSetting hubDisasterToleranceSetting = (HubDisasterToleranceSetting) ABTestManager.getSettings(IHubDisasterToleranceConfigV430.class);
                if (hubDisasterToleranceSetting == null) {
                    hubDisasterToleranceSetting = new HubDisasterToleranceSetting(false, 1);
                }
                if (hubDisasterToleranceSetting.isEnabled()) {
                    useHub = true;
                }
            }
        }
        Object reversalModel = ABTestManager.getABValue("reader_ad_reversal_v430", new ReaderAdReversalModel(false, 1));
        Intrinsics.checkNotNullExpressionValue(reversalModel, "getABValue(CONFIG_KEY, getDefault())");
        // The reversal model is inverted: an enabled reversal turns the reader ad switch off.
        boolean readerAdSwitchOn = !((ReaderAdReversalModel) reversalModel).isEnabled();
        boolean interstitialEnabled = ChapterInsideInterstitialDelegator.INSTANCE.isEnabled(readerContext);
        // All four conditions must hold; an enabled inside-chapter interstitial by itself is
        // enough to disable this ad.
        boolean enabled = readerSettingsManager.isChapterAdEnabled() && ReaderAdConfig.getInstance().isAdEnabled() && readerAdSwitchOn && !interstitialEnabled;
        // Integer division drops the remainder, e.g. 4500 ms gives 4 seconds, and anything under
        // 1000 ms gives 0.
        long timeSeconds = AdTimeSetting.Companion.getInstance().getTimeMillis() / 1000;
        // Priority is MAX, then HUB, with ADMOB as the fallback; useHub can only be true when
        // useMax is false, so at most one of the two branches applies.
        MediationType mediationType = MediationType.ADMOB;
        if (useMax) {
            mediationType = MediationType.MAX;
        } else if (useHub) {
            mediationType = MediationType.HUB;
        }
        ChapterBeforeAdConfig chapterBeforeAdConfig = new ChapterBeforeAdConfig(enabled, timeSeconds, mediationType);
        // A disabled config is still stored in a session below; here the disable is only reported,
        // with the reason from getDisableReason and the position from the config's ad slot.
        if (!chapterBeforeAdConfig.enabled) {
            AdReporter.INSTANCE.reportDisabled("interstitial_ads", getDisableReason(readerSettingsManager, ReaderAdConfig.getInstance().isAdEnabled(), readerAdSwitchOn, interstitialEnabled), chapterBeforeAdConfig.adSlot.getReportPosition());
        }
        AppLogger.info("ChapterBeforeAd", "ChapterBeforeAdImpl.init: configuration=" + chapterBeforeAdConfig + " ");
        HashMap<ReaderContext, ChapterBeforeAdSession> hashMap = this.sessions;
        // put replaces any session already stored for this context; the controller gets the same
        // context, config and readerApi as the session it belongs to.
        hashMap.put(readerContext, new ChapterBeforeAdSession(readerContext, chapterBeforeAdConfig, new ChapterBeforeAdController(readerContext, chapterBeforeAdConfig, readerApi), readerApi));
    }
}
