// Stand-in for the GAB ad SDK's public API (the maker's ad service, not rebuilt): loads nothing
// from the network and answers "no fill" unless a test sets adstandin.AdStandIn; a granted ad
// plays through its listener. It sits beside the SDK's own classes that the tree holds.
package com.bytedance.sdk.gabadn.api.nativeAd;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.gabadn.TTImage;

import java.util.List;

/** The assets of a native ad for the host's layout. */
public class GABNativeAdData {
    private final String title;
    private final String description;
    private final String buttonText;
    private final int interactionType;
    private final int imageMode;
    private final List<TTImage> imageList;
    private final FrameLayout mediaView;

    public GABNativeAdData(String title, String description, String buttonText, int interactionType, int imageMode,
                           List<TTImage> imageList, FrameLayout mediaView) {
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.interactionType = interactionType;
        this.imageMode = imageMode;
        this.imageList = imageList;
        this.mediaView = mediaView;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    /** The advertiser's avatar; the stand-in ad has none. */
    public String getAvatorUrl() {
        return "";
    }

    public int getInteractionType() {
        return interactionType;
    }

    /** Whether the ad comes from Pangle's own source and carries its logo; the stand-in's does not. */
    public boolean isAdFromPangleSource() {
        return false;
    }

    public View getAdLogoView() {
        return null;
    }

    public int getImageMode() {
        return imageMode;
    }

    public List<TTImage> getImageList() {
        return imageList;
    }

    public FrameLayout getMediaView() {
        return mediaView;
    }
}
