/*
 * Wraps a Smaato BannerView as a mediation ad and leaves subclasses to decide where load, failure,
 * show and click events go. loadAd stores the context, creates the view, starts loading at a size
 * chosen from bannerSize, disables auto reload and then attaches bannerAdListener. That listener
 * maps the SDK's events onto the four abstract hooks. onDestroy posts the teardown to the UI
 * thread, where it marks the ad destroyed, destroys and drops the view and clears the context.
 */
package com.bytedance.msdk.adapter.smaato.ad;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.base.TTBaseAd;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

import lib.novel.base.log.Logger;
public abstract class SmaatoBannerBaseAd extends TTBaseAd {

    /**
     * Held from loadAd until the UI-thread teardown sets it to null.
     */
    public Context context;
    /**
     * Created by loadAd and handed out by getBannerView; it is null before loading and after
     * teardown.
     */
    public BannerView bannerView;

    public abstract void onBannerAdClick();

    public abstract void onBannerAdShow();

    public abstract void notifyBannerAdLoaded(TTBaseAd ttBaseAd);

    public abstract void notifyBannerAdLoadFailed(AdError adError);

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public boolean hasDestroyed() {
        // The flag only turns true once the posted teardown has run on the UI thread.
        return destroyed;
    }

    @Override
    public void onDestroy() {
        // 在主线程释放 BannerView
        ThreadHelper.postOnUiThread(() -> {
            destroyed = true;
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
            context = null;
        });
        // The base class teardown is called after the view teardown has been handed to the UI
        // thread.
        super.onDestroy();
    }

    /**
     * Volatile because the UI-thread teardown writes it while hasDestroyed may read it from other
     * threads.
     */
    public volatile boolean destroyed;

    /**
     * Example: bannerSize 1 loads XX_LARGE_320x50, while 3 or any other value loads
     * MEDIUM_RECTANGLE_300x250.
     */
    public final void loadAd(Context context, String slotId, String adm, int bannerSize) {
        Logger.debug("TTMediationSDK_SMAATO", "start to load smaato banner ad slotId: " + slotId + ", bannerSize: " + bannerSize);
        this.context = context;

        // 创建 BannerView
        bannerView = new BannerView(context);
        // 加载广告
        bannerView.loadAd(
                slotId,
                bannerSize != 1
                        ? BannerAdSize.MEDIUM_RECTANGLE_300x250 // 默认 MREC
                        : BannerAdSize.XX_LARGE_320x50
        );

        // 禁用自动刷新
        bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);

        // 设置监听器
        bannerView.setEventListener(bannerAdListener);
    }

    /**
     * As a field initializer this listener already exists by the time loadAd can be called on a
     * constructed ad.
     */
    public final BannerView.EventListener bannerAdListener = new BannerView.EventListener() {
        @Override
        public void onAdLoaded(BannerView bannerView) {
            Logger.debug("TTMediationSDK_SMAATO", "load smaato banner ad sucess ");
            // The wrapper itself, not the BannerView, is reported as the loaded ad.
            notifyBannerAdLoaded(SmaatoBannerBaseAd.this);
        }

        @Override
        public void onAdFailedToLoad(BannerView bannerView, BannerError bannerError) {
            Logger.debug("TTMediationSDK_SMAATO", "load smaato banner ad failed ");
            // Every load failure uses code -2, with the BannerError's string as the message.
            notifyBannerAdLoadFailed(new AdError(-2, bannerError.toString()));
        }

        @Override
        public void onAdImpression(BannerView bannerView) {
            Logger.debug("TTMediationSDK_SMAATO", "load smaato banner adImpression");
            // The SDK's impression event is what counts as the ad being shown.
            onBannerAdShow();
        }

        @Override
        public void onAdClicked(BannerView bannerView) {
            Logger.debug("TTMediationSDK_SMAATO", "load smaato banner click");
            onBannerAdClick();
        }

        @Override
        public void onAdTTLExpired(BannerView bannerView) {
            // 当广告生命周期结束时调用
            BannerView.EventListener.super.onAdTTLExpired(bannerView);
        }
    };
}
