/*
 * Singleton facade for the reader exit ad service. INSTANCE resolves the registered implementation
 * once, when the class is first loaded, and every method passes its arguments and result unchanged
 * to that implementation, so callers need no lookup of their own.
 */
package com.fenrivel.novel.advert.readerexitadapi;

import android.app.Activity;
import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import services.ServiceLocator;
import lib.novel.business.ad.config.AdReaderConfig;
import lib.novel.business.ad.reader.ReaderAdBusiness;
import lib.novel.business.reader.ReaderContext;

public final class ReaderExitAdDelegator implements IReaderExitAdApi {

    /**
     * Fixed at construction, so a service registered after this class loads is never picked up.
     */
    private final IReaderExitAdApi delegate;

    public static final ReaderExitAdDelegator INSTANCE;

    static {
        INSTANCE = new ReaderExitAdDelegator();
    }

    private ReaderExitAdDelegator() {
        // The lookup is keyed by the Kotlin class of the interface. checkNotNull throws
        // NullPointerException when nothing is registered, and because this runs inside the static
        // initializer, the first access to the class then fails with ExceptionInInitializerError.
        IService service = (IService) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IReaderExitAdApi.class));
        Intrinsics.checkNotNull(service);
        delegate = (IReaderExitAdApi) service;
    }

    @Override
    public void dismissDialog(boolean dismissMethod) {
        delegate.dismissDialog(dismissMethod);
    }

    @Override
    public ReaderAdBusiness getAdReaderBusiness() {
        return delegate.getAdReaderBusiness();
    }

    @Override
    public boolean hasDialogShow() {
        return delegate.hasDialogShow();
    }

    @Override
    public void init(Context context) {
        delegate.init(context);
    }

    @Override
    public void recordInterstitialAdShowed() {
        delegate.recordInterstitialAdShowed();
    }

    @Override
    public void resetInterstitialAdShowed() {
        delegate.resetInterstitialAdShowed();
    }

    @Override
    public boolean singleShowVipRewardDialog(ReaderContext readerContext, Context context, Activity
            activity, AdReaderConfig
            configuration, String scene) {
        return delegate.singleShowVipRewardDialog(readerContext, context,
                activity, configuration, scene);
    }
}
