// Stand-in for the GAB ad SDK's public API (the maker's ad service, not rebuilt): loads nothing
// from the network and answers "no fill" unless a test sets adstandin.AdStandIn; a granted ad
// plays through its listener. It sits beside the SDK's own classes that the tree holds.
package com.bytedance.sdk.gabadn.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.gabadn.TTImage;
import com.bytedance.sdk.gabadn.api.GABLoad;
import com.bytedance.sdk.gabadn.api.GABadnAd;
import com.bytedance.sdk.gabadn.api.GabAdData;
import com.bytedance.sdk.gabadn.core.AppContextHolder;

import java.util.Collections;
import java.util.List;

import adstandin.AdStandIn;

public class GABNativeAd extends GABadnAd {
    private final GABNativeAdData nativeAdData;

    private GABNativeAd(GabAdData data, GABNativeAdData nativeAdData) {
        super(data);
        this.nativeAdData = nativeAdData;
    }

    public static void loadAd(String slotId, GABNativeRequest request, GABNativeAdLoadListener listener) {
        GABLoad.answer(slotId, new GABLoad.Answer() {
            @Override
            public void fill() {
                GABNativeAdData data = new GABNativeAdData("Ad", "", "Open", 3, 3,
                        Collections.singletonList(new TTImage(250, 300, "", 0)),
                        new GABVideoMediaView(AppContextHolder.getContext()));
                listener.onAdLoaded(new GABNativeAd(standInData(slotId), data));
            }

            @Override
            public void error(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    public GABNativeAdData getNativeAdData() {
        return nativeAdData;
    }

    /** Registers the host's views: the impression is reported, and a granted click. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View closeView,
                                           GABNativeAdInteractionListener listener) {
        AdStandIn.post(() -> {
            listener.onAdShowed();
            if (AdStandIn.click) {
                listener.onAdClicked();
            }
        });
    }
}
