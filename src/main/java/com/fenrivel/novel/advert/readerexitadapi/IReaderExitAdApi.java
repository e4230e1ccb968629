/*
 * Declares the reader exit ad service. It covers setup through init, a reward dialog that can be
 * shown and dismissed, flags for whether that dialog or an interstitial ad was shown, and the
 * reader ad business built from the stored configuration.
 */
package com.fenrivel.novel.advert.readerexitadapi;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.news.common.service.manager.IService;

import lib.novel.business.ad.config.AdReaderConfig;
import lib.novel.business.ad.reader.ReaderAdBusiness;
import lib.novel.business.reader.ReaderContext;

/**
 * 阅读器退出广告服务
 */
public interface IReaderExitAdApi extends IService {

    void init(@NonNull Context context);


    boolean hasDialogShow();

    void resetInterstitialAdShowed();

    void recordInterstitialAdShowed();

    boolean singleShowVipRewardDialog(@NonNull ReaderContext readerContext, @NonNull Context context, @Nullable Activity activity, @NonNull AdReaderConfig configuration, @NonNull String scene);

    ReaderAdBusiness getAdReaderBusiness();

    void dismissDialog(boolean dismissMethod);
}
