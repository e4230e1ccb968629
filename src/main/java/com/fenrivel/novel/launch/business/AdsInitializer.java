/*
 * Initializes ad and reading-related services fetched from the service manager, skipping any that
 * resolve to null. The book-download ad and read-status services are set up first. The ad SDK
 * adaptation, the chapter-end reward exhibitor and the hub delegator all receive or run after a
 * Looper, so those three steps run only once the calling thread has one.
 */
package com.fenrivel.novel.launch.business;

import android.app.Application;
import android.os.Looper;

import com.ss.android.agilelogger.ALog;
import com.fenrivel.novel.advert.adadkapi.HubAdSdkAdaptionDelegator;
import com.fenrivel.novel.advert.adadkapi.IAdSdkAdaptation;
import com.fenrivel.novel.advert.bookdownloadadapi.BookDownloadAdDispatcher;
import com.fenrivel.novel.advert.chapterendrewardapi.ChapterEndRewardExhibitor;
import com.fenrivel.novel.component.readstatusapi.IReadStatus;

import shared.core.base.startup.Initializer;
import shared.core.base.util.LogWrapper;
import lib.novel.app.service.ServiceManager;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * 广告业务 初始化
 */
public final class AdsInitializer implements Initializer {
    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        LogWrapper.debug("AD-Module", "AdsInitializer.doInitialize: 30 ");
        /**
         * 广告及阅读场景相关初始化
         * 书籍下载广告初始化
         * 阅读按钮状态切换
         */
        BookDownloadAdDispatcher bookDownloadAdDispatcher = (BookDownloadAdDispatcher) ServiceManager.getService(Reflection.getOrCreateKotlinClass(BookDownloadAdDispatcher.class));
        if (bookDownloadAdDispatcher != null) {
            bookDownloadAdDispatcher.init(application);
        }
        IReadStatus readStatus = (IReadStatus) ServiceManager.getService(Reflection.getOrCreateKotlinClass(IReadStatus.class));
        if (readStatus != null) {
            readStatus.init(application);
        }
        /**
         * 广告初始化
         */
        LogWrapper.verbose("AD-Module", "AdsInitializer.doInitialize: adSdk module init now ");
        // Looper.prepare throws on a thread that already has a Looper, which the null check
        // avoids. Any other failure is logged, and the later null check then skips the
        // Looper-based steps instead of crashing startup.
        if (Looper.myLooper() == null) {
            try {
                Looper.prepare();
            } catch (Exception e) {
                ALog.e("AD-Module", "AdsInitializer.doInitialize:  " , e);
            }
        }

        Looper myLooper = Looper.myLooper();
        if (myLooper != null) {
            IAdSdkAdaptation iAdSdkAdaptation = (IAdSdkAdaptation) ServiceManager.getService(Reflection.getOrCreateKotlinClass(IAdSdkAdaptation.class));
            if (iAdSdkAdaptation != null) {
                iAdSdkAdaptation.init(application, myLooper);
            }

            // 初始化 章末广告
            ChapterEndRewardExhibitor chapterEndRewardExhibitor = (ChapterEndRewardExhibitor) ServiceManager.getService(Reflection.getOrCreateKotlinClass(ChapterEndRewardExhibitor.class));
            if (chapterEndRewardExhibitor != null) {
                chapterEndRewardExhibitor.init(application);
            }

            // Runs whenever a Looper exists, even if either service lookup above returned null.
            HubAdSdkAdaptionDelegator.INSTANCE.init(application, myLooper, null);
        }
    }
}
