/*
 * Loads one GAB native ad and wraps it as a PAGCustomNativeAd for the mediation framework. loadAd
 * fills the request's nativeNetExtParams with app, device and network values and the given id,
 * then calls GABNativeAd.loadAd. On success it wraps the ad in the inner GABCustomNativeAd, keeps
 * it in customNativeAd and hands a one-element list to the adapter; errors go to callLoadFail. The
 * wrapper copies text, image and media details from the ad's data when it is built. When the
 * framework registers its views, the wrapper forwards the interaction to the GAB ad and moves the
 * SDK's logo and media views into the framework's layout.
 */
package com.bytedance.msdk.adapter.gab;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.custom.PAGCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.PAGCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.PAGCustomNativeAdapter;
import com.bytedance.msdk.api.v2.ad.nativeAd.PAGViewBinder;
import com.bytedance.sdk.gabadn.TTImage;
import com.bytedance.sdk.gabadn.api.nativeAd.GABNativeAd;
import com.bytedance.sdk.gabadn.api.nativeAd.GABNativeAdData;
import com.bytedance.sdk.gabadn.api.nativeAd.GABNativeAdInteractionListener;
import com.bytedance.sdk.gabadn.api.nativeAd.GABNativeAdLoadListener;
import com.bytedance.sdk.gabadn.api.nativeAd.GABNativeRequest;
import com.bytedance.sdk.gabadn.api.nativeAd.GABVideoMediaView;
import com.bytedance.sdk.gabadn.core.GABGlobalInfo;
import com.bytedance.sdk.gabadn.core.model.NetExtParams;
import com.bytedance.sdk.gabadn.utils.ToolUtils;
import com.bytedance.sdk.gabadn.utils.UIUtils;

import h.a.c0.c.c;
import h.i.a.e.a;
import h.i.a.e.f;

import java.util.ArrayList;
import java.util.List;

public class GABdnNativeLoader {
    public Context context;
    public GABCustomNativeAd customNativeAd;
    /**
     * Holds the id given to loadAd, which is also sent as rit.
     */
    public String pandleId;

    public class GABCustomNativeAd extends PAGCustomNativeAd {
        public GABNativeAd gabNativeAd;
        /**
         * Only ever set to true, so repeated onAdShowed calls after the first are ignored and
         * callNativeAdShow is not reported again.
         */
        public volatile boolean adShown = false;
        /**
         * One listener per wrapper, handed to the GAB ad in registerViewForInteraction, routes the
         * SDK's events to the framework callbacks.
         */
        public GABNativeAdInteractionListener interactionListener = new GABNativeAdInteractionListener() {
            @Override
            public void onAdClicked() {
                GABCustomNativeAd.this.callNativeAdClick();
            }

            @Override
            public void onAdDismissed() {
                GABCustomNativeAd.this.callNativeAdDismissed();
            }

            @Override
            public void onAdShowed() {
                if (!GABCustomNativeAd.this.adShown) {
                    GABCustomNativeAd.this.adShown = true;
                    GABCustomNativeAd.this.callNativeAdShow();
                }
            }
        };

        @Override
        public boolean hasDislike() {
            return false;
        }

        /**
         * gabNativeAd must be non-null because getNativeAdData is called on it directly; null ad
         * data leaves every field, the image mode and the aspect ratio at their defaults.
         */
        public GABCustomNativeAd(GABNativeAd gabNativeAd) {
            this.gabNativeAd = gabNativeAd;
            GABNativeAdData nativeAdData = gabNativeAd.getNativeAdData();
            if (nativeAdData != null) {
                setTitle(nativeAdData.getTitle());
                setDescription(nativeAdData.getDescription());
                setActionText(nativeAdData.getButtonText());
                setAvatorUrl(nativeAdData.getAvatorUrl());
                setIconUrl(nativeAdData.getAvatorUrl());
                setActionText(nativeAdData.getButtonText());
                setInteractionType(nativeAdData.getInteractionType());
                // The SDK's logo view is attached only when isAdFromPangleSource is true.
                if (nativeAdData.isAdFromPangleSource()) {
                    setAdLogoView(nativeAdData.getAdLogoView());
                }
                // Image details come only from the first list entry, and only for image modes 16,
                // 173 and 3 with a non-empty list whose first entry is non-null; the cast expects
                // that entry to be a TTImage.
                if ((nativeAdData.getImageMode() == 16 || nativeAdData.getImageMode() == 173 || nativeAdData.getImageMode() == 3) && nativeAdData.getImageList() != null && !nativeAdData.getImageList().isEmpty() && nativeAdData.getImageList().get(0) != null) {
                    TTImage image = (TTImage) nativeAdData.getImageList().get(0);
                    setImageUrl(image.getImageUrl());
                    setImageHeight(image.getHeight());
                    setImageWidth(image.getWidth());
                }
                // A GABVideoMediaView selects image mode 5 and the video size for the ratio; any
                // other media view, or none, selects mode 3 and the image size. The 1.0f forces
                // float division: 1200 by 628 gives 1.91 rather than 1. The ratio stays unset when
                // either side is 0 or less, which avoids dividing by zero.
                if (nativeAdData.getMediaView() instanceof GABVideoMediaView) {
                    setAdImageMode(5);
                    if (getVideoWidth() > 0 && getVideoHeight() > 0) {
                        setAspectRatio((getVideoWidth() * 1.0f) / getVideoHeight());
                    }
                } else {
                    setAdImageMode(3);
                    if (getImageWidth() > 0 && getImageHeight() > 0) {
                        setAspectRatio((getImageWidth() * 1.0f) / getImageHeight());
                    }
                }
            }
        }

        public GABNativeAd getGabNativeAd() {
            return this.gabNativeAd;
        }

        @Override
        public void onDestroy() {
            // Dropping the reference makes later registerViewForInteraction calls skip all SDK
            // work.
            if (this.gabNativeAd != null) {
                this.gabNativeAd = null;
            }
            super.onDestroy();
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View closeView, PAGViewBinder viewBinder) {
            super.registerViewForInteraction(container, clickViews, creativeViews, closeView, viewBinder);
            if (container instanceof TTNativeAdView) {
                if (this.gabNativeAd != null) {
                    this.gabNativeAd.registerViewForInteraction(container, clickViews, creativeViews, closeView, this.interactionListener);
                }
                GABNativeAd ad = this.gabNativeAd;
                // Without ad data there is no logo or media view to place, so binding ends once
                // the interaction is registered.
                if (ad == null || ad.getNativeAdData() == null) {
                    return;
                }
                View adLogoView = this.gabNativeAd.getNativeAdData().getAdLogoView();
                // viewBinder must be non-null here, since its logoLayoutId and mediaViewId are
                // read directly.
                View logoLayout = container.findViewById(viewBinder.logoLayoutId);
                if (logoLayout != null && this.gabNativeAd.getNativeAdData().isAdFromPangleSource()) {
                    logoLayout.setVisibility(View.VISIBLE);
                    if (logoLayout instanceof ViewGroup) {
                        ViewGroup logoContainer = (ViewGroup) logoLayout;
                        // The slot is emptied and the logo view detached from any earlier parent
                        // first, because Android's addView throws for a child that already has a
                        // parent.
                        logoContainer.removeAllViews();
                        if (adLogoView != null && adLogoView.getParent() != null) {
                            removeSelfFromParent(adLogoView);
                        }
                        logoContainer.addView(adLogoView);
                    }
                }
                // The view at mediaViewId is cast to TTMediaView, so that id must name a
                // TTMediaView or the cast throws.
                FrameLayout mediaViewContainer = (TTMediaView) container.findViewById(viewBinder.mediaViewId);
                FrameLayout mediaView = this.gabNativeAd.getNativeAdData().getMediaView();
                if (mediaViewContainer != null && mediaView != null) {
                    if (mediaView.getParent() != null) {
                        removeSelfFromParent(mediaView);
                    }
                    mediaViewContainer.removeAllViews();
                    // -1 is MATCH_PARENT for width and height, so the SDK media view fills the
                    // container.
                    mediaViewContainer.addView(mediaView, -1, -1);
                    return;
                }
                // Reached only when one of the two views is missing; each missing one is reported
                // on its own.
                if (mediaViewContainer == null) {
                    a.c("TTMediationSDK_GAB", "mediaViewContainer == null");
                }
                if (mediaView == null) {
                    a.c("TTMediationSDK_GAB", "gabMediaView == null");
                }
            }
        }
    }

    public GABCustomNativeAd gabCustomNativeAd() {
        return this.customNativeAd;
    }

    /**
     * Returns at once, with no callback, when nativeAdapter is null. request must be non-null
     * because its nativeNetExtParams is assigned, and each successful load replaces
     * customNativeAd.
     */
    public void loadAd(Context context, String id, GABNativeRequest request, PAGCustomNativeAdapter nativeAdapter) {
        if (nativeAdapter == null) {
            return;
        }
        this.pandleId = id;
        this.context = context;
        a.e("TTMediationSDK_GAB", "SelfSaleNativeLoader selfsale native start to load");
        NetExtParams netExtParams = new NetExtParams();
        netExtParams.appId = h.i.a.a.b;
        netExtParams.appName = h.i.a.a.c;
        netExtParams.channel = h.i.a.a.g;
        netExtParams.versionCode = h.i.a.a.d;
        netExtParams.versionName = h.i.a.a.e;
        netExtParams.updateVersionCode = h.i.a.a.f;
        netExtParams.userId = h.i.a.a.o;
        netExtParams.uoo = f.d().c();
        netExtParams.installId = h.i.a.a.j;
        netExtParams.region = h.i.a.a.a();
        netExtParams.deviceId = h.i.a.a.k;
        netExtParams.language = h.i.a.a.i;
        // The same id goes both to GABNativeAd.loadAd and into rit.
        netExtParams.rit = this.pandleId;
        netExtParams.deviceBrand = Build.BRAND;
        netExtParams.devicePlatform = "android";
        netExtParams.deviceType = Build.TYPE;
        GabUtils gabUtils = GabUtils.INSTANCE;
        netExtParams.osVersion = gabUtils.getOsVersion();
        netExtParams.mccMnc = gabUtils.getMccMnc(this.context);
        netExtParams.access = ToolUtils.getNetworkInfoForDevice(this.context);
        netExtParams.resolution = UIUtils.getScreenResolution(this.context);
        netExtParams.gaid = f.d().b("GABdnNativeLoader");
        request.nativeNetExtParams = netExtParams;
        // Overwrites the shared ppeEnv flag just before loading, as the other load methods here
        // do.
        GABGlobalInfo.get().ppeEnv = c.v.c();
        GABNativeAd.loadAd(id, request, new GABNativeAdLoadListener() {
            @Override
            public void onError(int errorCode, String message) {
                a.c("TTMediationSDK_GAB", "SelfSale native ad load fail  errorCode:" + errorCode + " message:" + message);
                PAGCustomNativeAdapter adapter = nativeAdapter;
                if (adapter != null) {
                    adapter.callLoadFail(new PAGCustomAdError(errorCode, message));
                }
            }

            @Override
            public void onAdLoaded(GABNativeAd gabNativeAd) {
                a.e("TTMediationSDK_GAB", "SelfSale native onAdLoaded success");
                GABdnNativeLoader loader = GABdnNativeLoader.this;
                // The wrapper is an inner instance tied to this loader, and the list given to
                // callLoadSuccess holds just this one ad.
                loader.customNativeAd = loader.new GABCustomNativeAd(gabNativeAd);
                ArrayList ads = new ArrayList();
                ads.add(GABdnNativeLoader.this.customNativeAd);
                nativeAdapter.callLoadSuccess(ads);
            }
        });
    }
}
