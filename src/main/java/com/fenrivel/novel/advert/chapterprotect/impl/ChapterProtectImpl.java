/*
 * Decides two things for the current device: whether reader ads are held back during its early
 * chapters, and whether the book mall shows a one-time ad-free dialog. Two A/B configs and a
 * key-value store are each created lazily on first use. Protection is on when either config is
 * enabled. The decision compares per-device daily and total chapter counts from the read-status
 * service with the slot's frequency config. The store keeps two keys across calls:
 * "isAdFreeDialogShown", set by the dialog's show listener, and "bookMallShownCnt", advanced by
 * checkAndShowAdFreeDialog. Once the flag is set, later checks return false.
 */
package com.fenrivel.novel.advert.chapterprotect.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ss.android.common.applog.TeaAgent;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator;
import com.fenrivel.novel.advert.chapterprotect.api.IChapterProtectApi;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;
import com.fenrivel.novel.component.readstatusapi.IReadStatus;
import com.fenrivel.novel.rpc.model.VipStatusType;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import services.ServiceLocator;
import lib.novel.base.util.AppLogger;
import app.novel.base.util.InstallInfo;
import app.novel.biz.ad.config.AdFreqConfig;
import app.novel.biz.ad.model.position.AdSlot;
import app.novel.biz.ad.protect.ui.AdFreeDialog;
import app.novel.biz.ad.protect.ui.ChapterProtectReaderBusiness;
import app.novel.biz.ad.reader.AdReaderBusiness;
import app.novel.biz.ad.vip.VipPrivilege;
import app.novel.biz.reader.ReaderContext;
import app.novel.biz.settings.model.LowUserLtPromoteTestModel;
import app.novel.biz.settings.model.LowUserLtPromoteTestModelV2;
import app.novel.biz.util.BookMallAnimUtils;
import app.shared.outline.helper.FieldUtils;

public final class ChapterProtectImpl implements IChapterProtectApi {

    /**
     * Each Lazy runs its provider on the first getValue call and then returns the cached result
     * for the lifetime of this instance.
     */
    private final Lazy config = BookMallAnimUtils.lazy(ChapterProtectConfigProvider.INSTANCE);

    private final Lazy chapterProtectConfigV2 = BookMallAnimUtils.lazy(ChapterProtectConfigV2Provider.INSTANCE);

    private final Lazy kvStore = BookMallAnimUtils.lazy(KvStoreProvider.INSTANCE);

    private final LowUserLtPromoteTestModelV2 getChapterProtectConfigV2() {
        return (LowUserLtPromoteTestModelV2) this.chapterProtectConfigV2.getValue();
    }

    private final LowUserLtPromoteTestModel getConfig() {
        return (LowUserLtPromoteTestModel) this.config.getValue();
    }

    private final SharedPreferences getKvStore() {
        return (SharedPreferences) this.kvStore.getValue();
    }

    /**
     * Protection is on if either the first or the second A/B config reports enabled.
     */
    private final boolean isChapterProtectConfigEnable() {
        return getConfig().isEnable() || getChapterProtectConfigV2().isEnable();
    }

    private final void markAdFreeDialogShown() {
        AppLogger.log("ChapterProtect", "markAdFreeDialogShown");
        FieldUtils.putBoolean(getKvStore(), "isAdFreeDialogShown", true);
    }

    @Override // com.fenrivel.novel.advert.chapterprotect.api.IChapterProtectApi
    public AdReaderBusiness getAdReaderBusiness(ReaderContext readerContext) {
        // Returns null while protection is off. In that case it also erases this device's stored
        // chapter-protect records, so stale counts do not carry over into a later enabled period.
        ChapterProtectReaderBusiness business = null;
        if (isChapterProtectConfigEnable()) {
            business = new ChapterProtectReaderBusiness();
        } else {
            // protection is off: drop the records kept for this device
            IReadStatus iReadStatus = (IReadStatus) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IReadStatus.class));
            if (iReadStatus != null) {
                String serverDeviceId = TeaAgent.getServerDeviceId();
                // A missing server device id is replaced by "0". shouldProtect applies the same
                // fallback, so records are read and removed under the same key.
                if (serverDeviceId == null) {
                    serverDeviceId = "0";
                }
                iReadStatus.removeAllChapterProtectRecordByDid(serverDeviceId);
            }
        }
        return business;
    }

    @Override // com.fenrivel.novel.advert.chapterprotect.api.IChapterProtectApi
    public void showAdFreeDialog(Activity activity) {
        // No dialog is created for an activity that is finishing or already destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AdFreeDialog dialog = new AdFreeDialog(activity);
        // The shown flag is written only when the dialog actually appears, so a dialog that never
        // shows does not block later attempts.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override // android.content.DialogInterface.OnShowListener
            public final void onShow(DialogInterface dialogInterface) {
                FieldUtils.reportEvent("remove_ads", "popupType", "popup_type", "remove_ads", "popup_show");
                ChapterProtectImpl.this.markAdFreeDialogShown();
            }
        });
        dialog.show();
    }

    @Override // com.fenrivel.novel.advert.chapterprotect.api.IChapterProtectApi
    public boolean shouldProtect(AdSlot position) {
        AppLogger.log("ChapterProtect", "shouldProtect, position: %s", position);
        // With protection disabled, no device data is read and every slot is unprotected.
        if (!isChapterProtectConfigEnable()) {
            return false;
        }
        String serverDeviceId = TeaAgent.getServerDeviceId();
        if (serverDeviceId == null) {
            serverDeviceId = "0";
        }
        IReadStatus iReadStatus = (IReadStatus) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IReadStatus.class));
        // If the read-status service is missing, the count stays 0, so any positive protect
        // threshold will protect.
        int dailyChapterCnt = 0;
        if (iReadStatus != null) {
            dailyChapterCnt = iReadStatus.getDailyReadChapterCntByDid(serverDeviceId);
        }
        AppLogger.log("ChapterProtect", "ChapterProtectImpl.shouldProtect: dailyChapterCnt: %d", Integer.valueOf(dailyChapterCnt));
        AdFreqConfig adFreqConfig = AdUniqueIdDispatcherDelegator.INSTANCE.getAdFreqConfig(position);
        // A slot without a frequency config is never protected.
        if (adFreqConfig == null) {
            return false;
        }
        AppLogger.log("ChapterProtect", "ChapterProtectImpl.shouldProtect: ad freq config: %s", adFreqConfig);
        // The daily check wins first. For example, with a daily threshold of 5 and 3 chapters read
        // today, 5 > 3 and the slot is protected.
        if (adFreqConfig.getDailyProtectChapterCnt() > dailyChapterCnt) {
            return true;
        }
        // The total is only consulted once today's count has reached the daily threshold. For
        // example, with a total threshold of 20, 12 chapters read overall protects the slot, while
        // 20 does not.
        IReadStatus iReadStatus2 = (IReadStatus) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IReadStatus.class));
        int totalChapterCnt = 0;
        if (iReadStatus2 != null) {
            totalChapterCnt = iReadStatus2.getTotalReadChapterCntByDid(serverDeviceId);
        }
        AppLogger.log("ChapterProtect", "ChapterProtectImpl.shouldProtect: totalChapterCnt: %d", Integer.valueOf(totalChapterCnt));
        return adFreqConfig.getTotalProtectChapterCnt() > totalChapterCnt;
    }

    @Override // com.fenrivel.novel.advert.chapterprotect.api.IChapterProtectApi
    public boolean checkAndShowAdFreeDialog(boolean isBookMall, Activity activity) {
        AppLogger.log("ChapterProtect", "shouldShowAdFreeDialog, isBookMall: " + isBookMall);
        // The checks run in order: book mall only, then not yet shown, then privilege, then the
        // visit counter, then the VIP status. The first one that fails returns false.
        if (!isBookMall) {
            return false;
        }
        if (getKvStore().getBoolean("isAdFreeDialogShown", false)) {
            AppLogger.log("ChapterProtect", "shouldShowAdFreeDialog, AdFreeDialogShown");
            return false;
        }
        UserPrivilegeDelegator userPrivilegeDelegator = UserPrivilegeDelegator.INSTANCE;
        boolean hasLtOptReaderAdFreePrivilege = userPrivilegeDelegator.hasLtOptReaderAdFreePrivilege();
        AppLogger.log("ChapterProtect", FieldUtils.concat("shouldShowAdFreeDialog, hasPrivilege: ", hasLtOptReaderAdFreePrivilege));
        if (!hasLtOptReaderAdFreePrivilege) {
            return false;
        }
        // The counter grows by one on each call that gets this far and stops at 3. The first call
        // moves it from 0 to 1 and the second from 1 to 2. Because it then stays at 3, neither
        // target of 1 or 2 is met again. It advances even when a later VIP check blocks the
        // dialog.
        int bookMallShownCnt = getKvStore().getInt("bookMallShownCnt", 0);
        if (bookMallShownCnt < 3) {
            bookMallShownCnt++;
            getKvStore().edit().putInt("bookMallShownCnt", bookMallShownCnt).apply();
        }
        AppLogger.log("ChapterProtect", "shouldShowAdFreeDialog, bookMallShownCnt: %d", Integer.valueOf(bookMallShownCnt));
        boolean isNewInstallUser = InstallInfo.isNewInstallUser;
        AppLogger.log("ChapterProtect", FieldUtils.concat("shouldShowAdFreeDialog, isNewInstallUser: ", isNewInstallUser));
        // new installs get the dialog on the second book mall visit, others on the first
        if (isNewInstallUser) {
            if (bookMallShownCnt != 2) {
                AppLogger.log("ChapterProtect", "shouldShowAdFreeDialog, bookMallShownCnt config: %d", 2);
                return false;
            }
        } else {
            if (bookMallShownCnt != 1) {
                AppLogger.log("ChapterProtect", "shouldShowAdFreeDialog, bookMallShownCnt config: %d", 1);
                return false;
            }
        }
        // The dialog is shown only when the user has no VIP privilege and the VIP status is not
        // SUBSCRIPTION. A null privilege counts as not SUBSCRIPTION.
        if (!userPrivilegeDelegator.hasVipPrivilege()) {
            VipPrivilege vipPrivilege = userPrivilegeDelegator.getVipPrivilege();
            if ((vipPrivilege == null ? null : vipPrivilege.getStatusType()) != VipStatusType.SUBSCRIPTION) {
                AppLogger.log("ChapterProtect", "shouldShowAdFreeDialog, true, show dialog");
                showAdFreeDialog(activity);
                return true;
            }
        }
        AppLogger.log("ChapterProtect", "shouldShowAdFreeDialog, hasVipPrivilege");
        return false;
    }
}
