/*
 * A full-screen lock mask that unlocks episodes when the user watches a rewarded ad, and hides
 * itself when VIP status is gained. The flow is loadAd, then the load listener calls showAd, and
 * the show listener's reward or failure callbacks end in onAdClose. onAdClose reports the result,
 * posts the toast, and then either notifies the panel of success or hides the mask and broadcasts
 * a refresh. The view, its listeners and the deferred tasks share the isLoading, isCancelShow,
 * isVisible and adSource flags. Every path reads layerHost, which may be null.
 */
package com.fenrivel.novel.feature.series.layer.inspirelock;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.series.R;
import com.fenrivel.novel.advert.seriesad.api.SeriesAdApi;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import common.novel.base.task.TaskManager;
import lib.novel.base.log.Logger;
import common.novel.base.util.ThreadUtils;
import common.novel.biz.feature.ad.AdError;
import common.novel.biz.feature.ad.callback.AdLoadCallback;
import common.novel.biz.feature.ad.callback.AdShowCallback;
import common.novel.biz.feature.ad.model.RewardAd;
import common.novel.biz.feature.monitor.ad.AdReporter;
import common.novel.biz.feature.monitor.ad.AdShowReporter;
import common.novel.biz.feature.unlock.api.LockAdConfig;
import common.novel.biz.feature.unlock.api.VipStatusListener;
import common.novel.biz.series.layer.report.UnlockReporter;
import services.ServiceLocator;
import common.player.engine.layer.core.api.host.LayerController;
import common.player.engine.layer.core.api.host.LayerHost;
import common.player.engine.layer.core.api.host.LayerPage;
import common.player.engine.layer.core.api.host.LayerPanel;
import common.player.engine.layer.core.api.host.SeriesLayer;
import common.player.engine.layer.core.api.page.LayerActivityHolder;
import common.player.engine.layer.core.api.page.LayerContainer;
import common.player.engine.layer.core.api.page.data.LayerDataHolder;
import series.video.player.model.VideoDetailModel;
import common.player.engine.model.VideoItem;
import common.support.util.thread.ThreadHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

/**
 * 用观看激励视频的方式解锁
 */
public final class SeriesInspireMaskView extends FrameLayout {

    public static final int DEFAULT_STATE = 0;
    public final SimpleDraweeView maskCover;
    public final ViewGroup inspireAdButton;
    public final ImageView loadAdIcon;
    public final ViewGroup subscribeButton;
    public final TextView adButtonTitle;
    public final TextView adButtonSubtitle;
    public final ViewGroup subscribeLoadingContainer;
    public final ViewStub subscribeLoadingStub;
    /**
     * The spinner on the ad button: one full 0 to 360 degree turn per second, linear, repeating
     * without end. Only resetLoadAdIcon cancels it here.
     */
    public final ObjectAnimator loadAdAnimator;
    public final VipStatusListener vipStatusListener;
    /**
     * May be null. Every method that reads it checks for null and skips that step.
     */
    public LayerHost layerHost;
    public boolean isVisible;
    /**
     * True from a non-preload loadAd call until the load callback fires. cancelLoadAd only acts
     * while this is set.
     */
    public boolean isLoading;
    /**
     * Set by cancelLoadAd so the next load result is swallowed. Whichever load callback comes next
     * clears it and does not show the ad.
     */
    public boolean isCancelShow;
    // 不可见时收到会员变化，待可见后再处理
    public boolean pendingVipRefresh;
    // 不可见时获得奖励，待可见后再处理
    public boolean pendingRewardClose;
    /**
     * Source of the ad being shown. It is saved in showAd and read later by the show and reward
     * reports.
     */
    public String adSource;
    public final TextView maskTitle;
    public final RewardAdLoadListener adLoadListener;
    public final RewardAdShowListener adShowListener;

    public SeriesInspireMaskView(Context context) {
        this(context, null, 0, 6);
    }

    public SeriesInspireMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }

    public SeriesInspireMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new LinkedHashMap();
        FrameLayout.inflate(context, R.layout.series_layer_mask_inspire_ad_layout, this);
        this.maskTitle = (TextView) findViewById(R.id.tv_mask_title);
        this.maskCover = (SimpleDraweeView) findViewById(R.id.iv_mask_cover);
        this.inspireAdButton = (ViewGroup) findViewById(R.id.v_inspire_ad_button);
        this.loadAdIcon = (ImageView) findViewById(R.id.iv_load_ad_icon);
        this.subscribeButton = (ViewGroup) findViewById(R.id.v_subscribe_button);
        this.adButtonTitle = (TextView) findViewById(R.id.tv_ad_button_title);
        this.adButtonSubtitle = (TextView) findViewById(R.id.tv_ad_button_subtitle);
        this.subscribeLoadingContainer = (ViewGroup) findViewById(R.id.v_subscribe_loading_container);
        this.subscribeLoadingStub = (ViewStub) findViewById(R.id.vs_subscribe_loading);
        ObjectAnimator duration = ObjectAnimator.ofFloat(this.loadAdIcon, "rotation", 0.0f, 360.0f).setDuration(1000L);
        duration.setRepeatCount(-1);
        duration.setInterpolator(new LinearInterpolator());
        this.loadAdAnimator = duration;
        // VIP changes may arrive on any thread. On the main thread they are handled at once; on
        // other threads they are wrapped in a VipChangeTask and submitted to the shared task
        // executor, which calls the same onVipChange.
        this.vipStatusListener = new VipStatusListener() {
            @Override
            public final void onVipChanged(boolean hasVip) {
                Handler mainHandler = ThreadUtils.MAIN_HANDLER;
                if (ThreadHelper.isMainThread()) {
                    SeriesInspireMaskView.onVipChange(SeriesInspireMaskView.this, hasVip);
                } else {
                    // 非主线程时交给任务队列执行
                    TaskManager taskManager = TaskManager.Companion.getInstance();
                    VipChangeTask task = new VipChangeTask(SeriesInspireMaskView.this, hasVip);
                    taskManager.executor.submit(task);
                }
            }
        };
        // The view starts out counted as visible, so rewards and VIP changes are handled at once
        // rather than deferred.
        this.isVisible = true;
        this.adLoadListener = new RewardAdLoadListener();
        this.adShowListener = new RewardAdShowListener();
    }

    // 对应 Kotlin 默认参数：mask 中 2 表示 attrs 缺省，4 表示 defStyleAttr 缺省
    public SeriesInspireMaskView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }


    /**
     * Acts only when VIP has been gained and the mask is VISIBLE (visibility 0). Losing VIP, or
     * receiving a change while the mask is hidden, does nothing. If the view is not counted as
     * visible, the refresh is only flagged in pendingVipRefresh instead of hiding the mask now.
     */
    public static final void onVipChange(SeriesInspireMaskView view, boolean hasVipPrivilege) {
        Logger.info("SeriesF-SeriesInspireMaskView", "onVipChange hasVipPrivilege: " + hasVipPrivilege + ", isShowing: " + view.isShowing());
        if (hasVipPrivilege && view.isShowing()) {
            if (view.isVisible) {
                view.sendRefreshBroadcast();
            } else {
                view.pendingVipRefresh = true;
            }
        }
    }


    /**
     * Reports a popup_click event for the current series item, with popup_type fixed to watch_ad.
     * Nothing is reported when there is no host, no series layer, or the current item is not a
     * VideoItem.
     */
    public static final void reportPopupClick(SeriesInspireMaskView view, String clickedContent) {
        Object currentItem;
        LayerHost layerHost = view.layerHost;
        VideoItem videoItem = null;
        SeriesLayer seriesLayer = layerHost != null ? layerHost.getSeriesLayer() : null;
        if (seriesLayer != null) {
            currentItem = seriesLayer.getCurrentItem();
        } else {
            currentItem = null;
        }
        if (currentItem instanceof VideoItem) {
            videoItem = (VideoItem) currentItem;
        }
        if (videoItem != null) {
            String seriesId = videoItem.seriesId;
            String videoId = videoItem.vid;
            // Order is narrowed to int before it is put in the event.
            int order = (int) videoItem.order;
            EventParams eventParams = new EventParams();
            eventParams.put("video_id", videoId);
            eventParams.put("series_id", seriesId);
            eventParams.put("order", order);
            eventParams.put("clicked_content", clickedContent);
            eventParams.put("popup_type", "watch_ad");
            EventReporter.report("popup_click", eventParams);
        }
    }

    /**
     * Cancelling only makes sense while the mask is showing, a load is running and no cancel is
     * pending yet. Otherwise a repeated call would reset the icon again. The load itself keeps
     * running; only its result is ignored.
     */
    public final void cancelLoadAd() {
        if (isShowing() && this.isLoading && !this.isCancelShow) {
            this.isCancelShow = true;
            resetLoadAdIcon();
        }
    }

    public final boolean isShowing() {
        return getVisibility() == 0;
    }

    /**
     * Needs a host, an activity holder and a live activity. If any of these is missing, nothing
     * happens and the callback is never invoked. Preloads skip both the isLoading flag and the
     * request report, so only user-driven loads can be cancelled and are counted as requests.
     */
    public final void loadAd(boolean isPreload, AdLoadCallback<RewardAd> adLoadCallback) {
        Logger.info("SeriesF-SeriesInspireMaskView", "loadAd isPreload: " + isPreload);
        LayerHost layerHost = this.layerHost;
        if (layerHost != null) {
            LayerActivityHolder layerActivityHolder = layerHost.getActivityHolder();
            if (layerActivityHolder != null) {
                Activity activity = layerActivityHolder.getActivity();
                if (activity != null) {
                    if (!isPreload) {
                        this.isLoading = true;
                        SeriesAdApi configApi = (SeriesAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(SeriesAdApi.class));
                        LockAdConfig lockAdConfig = null;
                        if (configApi != null) {
                            lockAdConfig = configApi.getLockAdConfig();
                        }
                        // Lock limit and unlock count are attached to the request report only when
                        // the ad service and its config are both available; otherwise both are
                        // null.
                        AdReporter.reportRequest(AdReporter.INSTANCE, "reward_ads", "432", null, null, null, null, null,
                                lockAdConfig != null ? Integer.valueOf(lockAdConfig.lockLimit) : null,
                                lockAdConfig != null ? Integer.valueOf(lockAdConfig.unlockNum) : null, null, null, 1660);
                    }
                    SeriesAdApi adApi = (SeriesAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(SeriesAdApi.class));
                    if (adApi != null) {
                        adApi.loadLockAd(activity, isPreload, adLoadCallback);
                    }
                }
            }
        }
    }

    /**
     * Called on every end of an ad attempt: reward, failure to load, failure to show, or no
     * activity. It stops the spinner, tells the controller the ad closed, and makes the page
     * content VISIBLE again. It then reports the unlock result with the current item's series,
     * order and episode index, and posts the result toast.
     */
    public final void onAdClose(boolean isSuccess) {
        UnlockReporter unlockReporter = UnlockReporter.INSTANCE;
        Logger.info("SeriesF-SeriesInspireMaskView", "onAdClose isSuccess: " + isSuccess + ", isVisible: " + this.isVisible);
        resetLoadAdIcon();
        LayerHost layerHost = this.layerHost;
        if (layerHost != null) {
            LayerController layerController = layerHost.getController();
            if (layerController != null) {
                layerController.onAdClosed();
            }
        }
        LayerHost layerHost2 = this.layerHost;
        VideoItem videoItem = null;
        LayerPage layerPage = null;
        LayerPanel layerPanel = layerHost2 != null ? layerHost2.getPanel() : null;
        if (layerPanel != null) {
            layerPage = layerPanel.getPage();
        }
        FrameLayout contentLayout = layerPage != null ? layerPage.getContentLayout() : null;
        if (contentLayout != null) {
            contentLayout.setVisibility(0);
        }
        LayerHost layerHost3 = this.layerHost;
        SeriesLayer seriesLayer = layerHost3 != null ? layerHost3.getSeriesLayer() : null;
        Object currentItem = seriesLayer != null ? seriesLayer.getCurrentItem() : null;
        if (currentItem instanceof VideoItem) {
            videoItem = (VideoItem) currentItem;
        }
        if (videoItem != null) {
            if (isSuccess) {
                unlockReporter.reportUnlock(videoItem.seriesId, (int) videoItem.order, (int) videoItem.episodeIndex, UnlockReporter.UNLOCK_SUCCESS);
            } else {
                // The failure report passes the literal status value 1 instead of UNLOCK_SUCCESS.
                unlockReporter.reportUnlock(videoItem.seriesId, (int) videoItem.order, (int) videoItem.episodeIndex, 1);
            }
        }
        // Posted rather than run inline, so the toast and the success report run on the UI thread
        // after the current callback returns.
        post(new UnlockResultRunnable(isSuccess, this));
        // On success the panel handles the unlock. On failure the mask is hidden, and a refresh is
        // broadcast only if this view is the page's layer container.
        if (isSuccess) {
            LayerHost layerHost4 = this.layerHost;
            LayerPanel panel = layerHost4 != null ? layerHost4.getPanel() : null;
            if (panel != null) {
                panel.onUnlockSuccess();
            }
        } else {
            sendRefreshBroadcast();
        }
        // Pushes the detail model's video list into the controller's data holder, so items reflect
        // the new lock state. This step is skipped when any link in the chain is null.
        LayerHost layerHost5 = this.layerHost;
        SeriesLayer seriesLayer2 = layerHost5 != null ? layerHost5.getSeriesLayer() : null;
        VideoDetailModel detailModel = seriesLayer2 != null ? seriesLayer2.getDetailModel() : null;
        if (detailModel != null) {
            List<VideoItem> list = detailModel.videoList;
            if (list != null) {
                LayerHost layerHost6 = this.layerHost;
                LayerController layerController2 = layerHost6 != null ? layerHost6.getController() : null;
                LayerDataHolder dataHolder = layerController2 != null ? layerController2.getDataHolder() : null;
                if (dataHolder != null) {
                    dataHolder.updateItems(list);
                }
            }
        }
    }

    /**
     * Same lookup as reportPopupClick, but reports popup_show with a popup_type chosen by the
     * caller. UnlockResultRunnable passes watch_ad_success, for example.
     */
    public final void reportPopupShow(String popupType) {
        Object currentItem;
        LayerHost layerHost = this.layerHost;
        VideoItem videoItem = null;
        SeriesLayer seriesLayer = layerHost != null ? layerHost.getSeriesLayer() : null;
        if (seriesLayer != null) {
            currentItem = seriesLayer.getCurrentItem();
        } else {
            currentItem = null;
        }
        if (currentItem instanceof VideoItem) {
            videoItem = (VideoItem) currentItem;
        }
        if (videoItem != null) {
            String seriesId = videoItem.seriesId;
            String videoId = videoItem.vid;
            int order = (int) videoItem.order;
            EventParams eventParams = new EventParams();
            eventParams.put("video_id", videoId);
            eventParams.put("series_id", seriesId);
            eventParams.put("order", order);
            eventParams.put("popup_type", popupType);
            EventReporter.report("popup_show", eventParams);
        }
    }

    /**
     * Stops the spinner and puts back the static ad icon. It is called on cancel, when the ad
     * shows, and on every close.
     */
    public final void resetLoadAdIcon() {
        this.loadAdIcon.setImageResource(R.drawable.ic_ad_button_ad);
        this.loadAdAnimator.cancel();
    }

    /**
     * The mask is always set to GONE (visibility 8), even when no broadcast follows.
     */
    public final void sendRefreshBroadcast() {
        setVisibility(8);

        LayerHost layerHost = this.layerHost;
        LayerPage layerPage = null;
        LayerPanel panel = layerHost != null ? layerHost.getPanel() : null;
        LayerContainer layerContainer = null;
        View view = null;
        if (panel != null) {
            layerPage = panel.getPage();
        }
        if (layerPage != null) {
            layerContainer = layerPage.getLayerContainer();
        }
        if (layerContainer != null) {
            view = layerContainer.view;
        }
        // The refresh broadcast is sent only when the page's layer container view is this exact
        // mask. A null container view never equals this view, so no broadcast is sent for it.
        if (Objects.equals(view, this)) {
            Intent intent = new Intent("action_refresh");
            LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(intent);
        }
    }

    /**
     * A missing activity counts as a failed unlock, so the failure toast and refresh still run.
     * The single shared show listener is given the ad type before show, so its reports use the
     * type from the latest showAd call.
     */
    public final void showAd(RewardAd rewardAd, String adType) {
        Activity activity;
        LayerHost layerHost = this.layerHost;
        LayerActivityHolder layerActivityHolder = layerHost != null ? layerHost.getActivityHolder() : null;
        if (layerActivityHolder != null) {
            activity = layerActivityHolder.getActivity();
        } else {
            activity = null;
        }
        if (activity == null) {
            onAdClose(false);
            return;
        }
        this.adSource = rewardAd.getSource();
        RewardAdShowListener showListener = this.adShowListener;
        showListener.adType = adType;
        rewardAd.show(activity, this.adShowListener);
    }

    /**
     * Receives load results for user-driven loads. A pending cancel turns either result into a
     * no-op, apart from clearing the flags. For example: the user cancels, the ad loads later,
     * isCancelShow is cleared, and the ad is never shown.
     */
    public final class RewardAdLoadListener implements AdLoadCallback<RewardAd> {
        @Override
        public void onLoaded(RewardAd adObj) {
            Logger.info("SeriesF-SeriesInspireMaskView", "loadAd onLoaded isVisible: " + SeriesInspireMaskView.this.isVisible + ", isCancelShow: " + SeriesInspireMaskView.this.isCancelShow);
            SeriesInspireMaskView.this.isLoading = false;
            if (SeriesInspireMaskView.this.isCancelShow) {
                SeriesInspireMaskView.this.isCancelShow = false;
            } else {
                SeriesInspireMaskView.this.showAd(adObj, "reward_ads");
            }
        }

        @Override
        public void onPreLoad() {
            Logger.info("SeriesF-SeriesInspireMaskView", "loadAd onPreLoad");
        }

        @Override
        public void onLoadFail(AdError error) {
            Logger.error("SeriesF-SeriesInspireMaskView", "loadAd onLoadFail, isCancelShow: " + SeriesInspireMaskView.this.isCancelShow, error);
            SeriesInspireMaskView.this.isLoading = false;
            if (SeriesInspireMaskView.this.isCancelShow) {
                SeriesInspireMaskView.this.isCancelShow = false;
            } else {
                SeriesInspireMaskView.this.onAdClose(false);
            }
        }
    }

    /**
     * Show callbacks turn the ad's progress into reports. The reward callback triggers the
     * successful close; a failure to show triggers the failed close. A dismiss only logs, so it
     * does not close the mask on its own.
     */
    public final class RewardAdShowListener implements AdShowCallback {
        public String adType = "reward_ads";

        @Override
        public void onAdShowed(String id) {
            Logger.info("SeriesF-SeriesInspireMaskView", "showAd onAdShowed id:" + id);
            SeriesInspireMaskView.this.resetLoadAdIcon();
            AdShowReporter.reportShow(AdShowReporter.INSTANCE, id, adType, "432", 1, null, null, null, null, null, SeriesInspireMaskView.this.adSource, null, null, null, 7664);
        }

        @Override
        public void onAdClick(String adn) {
            Logger.info("SeriesF-SeriesInspireMaskView", "showAd onAdClick adn: " + adn);
            AdReporter.reportClick(AdReporter.INSTANCE, adType, "432", null, null, null, null, null, null, adn, 1, null, null, null, 7420);
        }

        /**
         * When the view is not counted as visible, the success close is deferred through
         * pendingRewardClose. The ad_get_benefit event is reported either way, and source is added
         * only when known.
         */
        @Override
        public void onUserRewarded() {
            Logger.info("SeriesF-SeriesInspireMaskView", "onUserRewarded, visible: " + SeriesInspireMaskView.this.isVisible);
            if (SeriesInspireMaskView.this.isVisible) {
                SeriesInspireMaskView.this.onAdClose(true);
            } else {
                SeriesInspireMaskView.this.pendingRewardClose = true;
            }
            String rewardAdType = adType;
            String source = SeriesInspireMaskView.this.adSource;
            EventParams eventParams = new EventParams();
            eventParams.put("ad_type", rewardAdType);
            eventParams.put("position", "432");
            if (source != null) {
                eventParams.put("source", source);
            }
            EventReporter.report("ad_get_benefit", eventParams);
        }

        @Override
        public void onAdFailedToShow(int errCode, String errMsg) {
            Logger.info("SeriesF-SeriesInspireMaskView", "showAd onAdFailedToShow errCode:" + errCode + ", errMsg:" + errMsg);
            SeriesInspireMaskView.this.onAdClose(false);
        }

        @Override
        public void onAdDismiss() {
            Logger.info("SeriesF-SeriesInspireMaskView", "showAd onAdDismiss");
        }
    }
}
