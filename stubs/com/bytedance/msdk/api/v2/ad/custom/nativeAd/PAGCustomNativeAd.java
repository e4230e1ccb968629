// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.base.TTBaseAd;

/** A native ad of a custom network, with the assets the host lays out. */
public abstract class PAGCustomNativeAd extends TTBaseAd {
    private String avatorUrl;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private int videoWidth;
    private int videoHeight;
    private int adImageMode;
    private float aspectRatio;
    private View adLogoView;

    public void setAvatorUrl(String avatorUrl) {
        this.avatorUrl = avatorUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setAdImageMode(int adImageMode) {
        this.adImageMode = adImageMode;
    }

    public int getAdImageMode() {
        return adImageMode;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAdLogoView(View adLogoView) {
        this.adLogoView = adLogoView;
    }

    public boolean hasDislike() {
        return false;
    }

    public void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void callNativeAdShow() {
        if (mTTNativeAdListener != null) {
            mTTNativeAdListener.onAdShow();
        }
    }

    public void callNativeAdClick() {
        if (mTTNativeAdListener != null) {
            mTTNativeAdListener.onAdClick();
        }
    }

    public void callNativeAdDismissed() {
        if (mTTNativeAdListener != null) {
            mTTNativeAdListener.onAdDismissed();
        }
    }
}
