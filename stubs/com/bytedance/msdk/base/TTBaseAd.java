// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.listener.ITTAdapterListener;
import com.bytedance.msdk.adapter.listener.ITTNativeAdListener;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.v2.PAGAdConstant;
import com.bytedance.msdk.api.v2.ad.nativeAd.PAGViewBinder;

import java.util.List;
import java.util.Map;

/** One loaded ad of a network adapter, as the SDK holds and shows it. */
public abstract class TTBaseAd {
    /** Set by the SDK before a show: where the shown ad's events go (the name keeps the SDK's spelling). */
    public ITTAdapterListener mTTAdatperCallback;
    /** Set by the SDK for a native ad on screen. */
    public ITTNativeAdListener mTTNativeAdListener;

    private String adNetWorkName = "";
    private double cpm;
    private String title;
    private String description;
    private String actionText;
    private String iconUrl;
    private String source;
    private int imageMode;
    private int interactionType;

    public String getAdNetWorkName() {
        return adNetWorkName;
    }

    public void setAdNetWorkName(String adNetWorkName) {
        this.adNetWorkName = adNetWorkName;
    }

    public double getCpm() {
        return cpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAdDescription(String description) {
        this.description = description;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getImageMode() {
        return imageMode;
    }

    public void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public PAGAdConstant.AdIsReadyStatus isReadyStatus() {
        return hasDestroyed() ? PAGAdConstant.AdIsReadyStatus.AD_IS_NOT_READY : PAGAdConstant.AdIsReadyStatus.AD_IS_READY;
    }

    public boolean hasDestroyed() {
        return false;
    }

    public void onDestroy() {
    }

    /** Shows a full-screen ad. */
    public void showAd(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> groMoreExtra) {
    }

    public void showSplashAd(ViewGroup container, Activity activity) {
    }

    /** The view of a banner ad. */
    public View getBannerView() {
        return null;
    }

    /** 1 for a banner shown as a native ad, 2 for a plain native ad. */
    public int getNativeAdType() {
        return 2;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, View dislikeView, PAGViewBinder viewBinder) {
        registerViewForInteraction(container, clickViews, null, dislikeView, viewBinder);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, PAGViewBinder viewBinder) {
    }

    public void unregisterView() {
    }
}
