/*
 * Reacts to reward requests from the web page. A view model shared through the activity's store
 * publishes each request; only treasure-box requests are handled. For each one the adapter records
 * a trace event, queues a loading indicator and loads a reward ad whose callback receives the
 * adapter, the request and the observer. Load failures hide the loading indicator and show a
 * network-error toast. RewardStateTracker ORs ad milestones into a bitmask and shows the success
 * toast once the reward-sent, rewarded and closed milestones have all arrived. Results reach the
 * page through sendEventToFe, and nothing is observed until initialize runs.
 */
package com.fenrivel.novel.pages.polaris.treasureboxad;

import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.fenrivel.novel.advert.adadkapi.HubAdSdkAdaptionDelegator;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;
import com.fenrivel.novel.hybrid.bridge.module.LuckyCatNativeAdModule;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import shared.sdk.luckycat.lite.core.impl.config.LuckyCatConfig;
import shared.sdk.luckycat.lite.core.impl.config.LuckyCatLite;
import shared.sdk.luckycat.lite.core.impl.config.LuckyCatToaster;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import shared.app.base.task.TaskScheduler;
import lib.novel.base.util.AppLogger;
import lib.novel.base.util.ToastUtils;
import shared.app.biz.ad.api.session.RewardAd;
import shared.app.biz.ad.api.option.RewardAdOptions;
import shared.app.biz.ad.reward.model.RewardContentBean;
import shared.app.biz.ad.reward.model.RewardType;
import shared.app.biz.ad.slot.type.AdSlot;
import shared.app.biz.ad.slot.control.RewardAdController;
import shared.app.biz.common.BookMallAnimUtils;
import shared.app.biz.pages.benefit.treasurebox.BenefitCallback;
import shared.app.biz.pages.benefit.treasurebox.HideLoadingTask;
import shared.app.biz.pages.benefit.treasurebox.RewardAdCallback;
import shared.app.biz.pages.benefit.treasurebox.ShowLoadingTask;
import shared.app.biz.coin.model.CoinType;
import services.ServiceLocator;
import shared.app.biz.bridge.message.FrontEndMessage;
import shared.app.biz.settings.ABTestManager;
import shared.app.biz.settings.model.ScoreTaskABModel;
import shared.helper.outline.event.FieldUtils;

import org.json.JSONObject;

/**
 * 1.监听ad request/result
 * 2.loading管理
 * 3.广告状态管理器
 * 4.发event to fe
 * activity::luckyCat领取奖励场景下，监听宝箱领取请求，展示广告，发送相关event，显示loading
 */
public final class HubAdTreasureBoxAdapter {

    public final ComponentActivity activity;
    public final Function2<String, JSONObject, Unit> sendEventToFe;
    /**
     * Resolved on the first getValue call, so the view model is created or fetched in
     * observeSentMsgFromJsb rather than in the constructor.
     */
    public final Lazy viewModel$delegate;
    public final ActionObserver actionObserver;
    /**
     * Starts hidden (false). hideLoading sets it back to false before queuing the hide task.
     */
    public final f0.a.a loadingState;
    public final RewardStateTracker rewardStateTracker;
    public final int maxRetryCount = 5;

    public RewardAdController rewardAdController;
    public RewardAd hubAdSession;

    public HubAdTreasureBoxAdapter(ComponentActivity activity, Function2<? super String, ? super JSONObject, Unit> sendEventToFe){
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sendEventToFe, "sendEventToFe");
        this.activity = activity;
        // This unchecked cast drops the wildcards. That holds as long as the function is only ever
        // called with a String and a JSONObject, as sendResultToWebView does.
        this.sendEventToFe = (Function2<String, JSONObject, Unit>) sendEventToFe;
        DefaultFactoryGetter factoryPromise = new DefaultFactoryGetter(activity);
        // The store, the factory and the extras all come from the same activity. Any other code
        // asking that activity's store for this view model class therefore gets the same instance,
        // and its live data carries the requests.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LuckyCatNativeAdModule.BridgeModuleToBenefitPageViewModel.class), new ViewModelStoreGetter(activity), factoryPromise, new CreationExtrasGetter(null, activity));
        this.actionObserver = new ActionObserver();
        this.loadingState = BookMallAnimUtils.createLoadingState(false);
        this.rewardStateTracker = new RewardStateTracker();
    }

    /**
     * Observation is tied to the activity's lifecycle. Updates are delivered only while the
     * activity is at least started, and the observer is removed when the activity is destroyed.
     */
    public final void observeSentMsgFromJsb(){
        AppLogger.i("UgAd-boxReward", "HubAdTreasureBoxAdapter.observeSentMsgFromJsb: 46 ");
        // Registers the same event name that sendResultToWebView later sends on.
        JsBridgeManager.INSTANCE.registerJsEvent("receiveFrontEndMsg", "protected");
        ((LuckyCatNativeAdModule.BridgeModuleToBenefitPageViewModel)this.viewModel$delegate.getValue()).dataLiveData.observe(this.activity, this.actionObserver);
    }

    /**
     * Handles each value posted to the view model's live data. It starts the ad flow for
     * treasure-box requests and ignores all other values.
     */
    public final class ActionObserver implements Observer{

        @Override
        public void onChanged(Object o){
            // A null value gets through the cast. It leaves type null, and the request is then
            // skipped.
            RewardContentBean contentBean = (RewardContentBean)o;
            AppLogger.i("UgAd-boxReward", "HubAdTreasureBoxAdapter.ActionObserver.onChanged: t=" + contentBean + " ");
            Integer type = null;
            if (contentBean != null) {
                type = contentBean.getType();
            }
            // A null bean, a bean with no type, or any type other than the treasure-box reward
            // stops here without a log entry beyond the one above.
            if (type != null && type == RewardType.TREASURE_BOX_REWARD.getValue()) {
                EventParams traceParams = new EventParams();
                traceParams.put("module_name", "UgAd");
                traceParams.put("err_msg", "HubAdTreasureBoxAdapter");
                // Reports a trace event with error code -1 every time a treasure-box request
                // enters this path, before any ad is loaded.
                FieldUtils.putAndReport(-1, traceParams, "err_code", "dev_commercialization_abnormal_flow", traceParams);

                HubAdTreasureBoxAdapter adapter = HubAdTreasureBoxAdapter.this;
                AppLogger.i("UgAd-boxReward", "HubAdTreasureBoxAdapter.showLoading: 75 ");
                TaskScheduler scheduler = TaskScheduler.Holder.instance;
                // The loading indicator is shown by a task queued on the shared scheduler, not
                // directly here. It appears only when the scheduler runs the task.
                ShowLoadingTask task = new ShowLoadingTask(adapter);
                scheduler.taskQueue.addTask(task);
                try {
                    AppLogger.i("UgAd-boxReward", "HubAdTreasureBoxAdapter.ActionObserver.showAd: data=" + contentBean + " ");
                    RewardAdOptions options = new RewardAdOptions();
                    options.flag = true;
                    // The server AB config is read with a fresh ScoreTaskABModel as the default.
                    // Its ad config is passed to the ad load below.
                    Object abValue = ABTestManager.getServerABValue("score_task", new ScoreTaskABModel());
                    Intrinsics.checkNotNullExpressionValue(abValue, "getServerABValue(CONFIG_KEY, ScoreTaskABModel())");
                    // Loads the ad for the slot id carried by the request. The callback gets the
                    // adapter, the request and this observer, so it can reach the adapter's
                    // helpers and noticeRewardBenefits.
                    HubAdSdkAdaptionDelegator.INSTANCE.loadRewardAd(
                        HubAdTreasureBoxAdapter.this.activity,
                        AdSlot.HUB_BENEFIT_PAGE_BOX_REWARD,
                        contentBean.getSlotId(),
                        ((ScoreTaskABModel)abValue).getAdConfig(),
                        options,
                        new RewardAdCallback(HubAdTreasureBoxAdapter.this, contentBean, this)
                     );
                } catch (Throwable e) {
                    // Any throwable raised while building or starting the load, including a failed
                    // not-null check, hides the loading indicator and shows the network-error
                    // toast. There is no retry.
                    AppLogger.e("UgAd-boxReward", "ActionObserver.loadAd: 62 ", e);
                    HubAdTreasureBoxAdapter.hideLoading(HubAdTreasureBoxAdapter.this);
                    HubAdTreasureBoxAdapter.showNetworkErrorToast(HubAdTreasureBoxAdapter.this);
                }
            }

        }

        /**
         * Gives the static helper noticeRewardBenefits access to the enclosing adapter through an
         * observer reference.
         */
        private HubAdTreasureBoxAdapter outerAdapter(){
            return HubAdTreasureBoxAdapter.this;
        }

        /**
         * With retryCount above zero, requests the benefit for the request's task id, passing
         * retryCount on to BenefitCallback. With zero or below, only the network-error toast is
         * shown. For example, retryCount 1 sends one request, and retryCount 0 sends none.
         */
        public static final void noticeRewardBenefits(ActionObserver observer, RewardContentBean data, int retryCount) {
            AppLogger.i("UgAd-boxReward", "HubAdTreasureBoxAdapter.noticeRewardBenefits: data-" + data + " retryCount=" + retryCount);
            if (retryCount > 0) {
                try {
                    ServiceLocator locator = ServiceLocator.INSTANCE;
                    ILuckyCatLiteService luckyCatService = ServiceLocator.get(ILuckyCatLiteService.class);
                    BookMallAnimUtils.requestBenefit(luckyCatService.getBenefitService(), data.getTaskId(), null, false, new BenefitCallback(observer.outerAdapter(), data, observer, retryCount), 4, null);
                } catch (Throwable it) {
                    AppLogger.e("UgAd-boxReward", "HubAdTreasureBoxAdapter.noticeRewardBenefits: 301 ", it);
                    HubAdTreasureBoxAdapter.showNetworkErrorToast(observer.outerAdapter());
                }
            } else {
                AppLogger.i("UgAd-boxReward", "HubAdTreasureBoxAdapter.noticeRewardBenefits: retry fail taskId=" + data + " retryCount=" + retryCount);
                HubAdTreasureBoxAdapter.showNetworkErrorToast(observer.outerAdapter());
            }
        }

    }

    /**
     * Clears the state flag immediately, while the visible indicator is removed later, when the
     * queued HideLoadingTask runs.
     */
    public static final void hideLoading(HubAdTreasureBoxAdapter adapter) {
        adapter.loadingState.b(false);
        AppLogger.i("UgAd-boxReward", "HubAdTreasureBoxAdapter.hideLoading: 93 ");
        TaskScheduler scheduler = TaskScheduler.Holder.instance;
        HideLoadingTask task = new HideLoadingTask(adapter);
        scheduler.taskQueue.addTask(task);
    }

    /**
     * Shows a localized toast, then reports the fixed English toast text under the
     * referral_toast_show event.
     */
    public static final void showNetworkErrorToast(HubAdTreasureBoxAdapter adapter) {
        ToastUtils.showToast(2131889793);
        EventParams params = new EventParams();
        params.put("toast", "Network error, please try again later");
        EventReporter.report("referral_toast_show", params);
    }

    public static final void showTaskIncompleteToast(HubAdTreasureBoxAdapter adapter) {
        ToastUtils.showToast(2131889794);
        EventParams params = new EventParams();
        params.put("toast", "Task incompleted, let's try again");
        EventReporter.report("referral_toast_show", params);
    }

    /**
     * Wraps the event name in a FrontEndMessage, serializes it with BridgeJson and delivers it to
     * the page under the receiveFrontEndMsg name.
     */
    public static final void sendResultToWebView(HubAdTreasureBoxAdapter adapter, String event) {
        AppLogger.w("UgAd-boxReward", "HubAdTreasureBoxAdapter.sendResultToWebView: event=" + event + " ");
        adapter.sendEventToFe.invoke("receiveFrontEndMsg", BridgeJson.toJson(new FrontEndMessage(event, null, 2)));
    }

    /**
     * Each non-zero value is a distinct bit (1, 2, 4, 8), so milestones can be ORed into one mask.
     * UNKNOW is the empty mask 0.
     */
    public static enum RewardState {

        UNKNOW(0), OPENED(1), REWARDED(2),
        SENT_REWARD(4), CLOSED(8);

        public final int getValue() {
            return this.value;
        }

        private final int value;

        private RewardState(int value) {
            this.value = value;
        }
    }

    public final class RewardStateTracker {

        /**
         * Bitmask of the milestones seen since the last reset.
         */
        public int state = RewardState.UNKNOW.getValue();

        /**
         * ORs the new milestone into the mask, so repeating a milestone has no effect and the
         * order does not matter. For example, CLOSED, then REWARDED, then SENT_REWARD gives 8,
         * then 10, then 14. At 14 all three required bits are present, so the reward is announced.
         * OPENED (1) is not required.
         */
        public final void updateState(RewardState state, RewardContentBean contentBean) {
            Intrinsics.checkNotNullParameter(state, "state");
            Intrinsics.checkNotNullParameter(contentBean, "contentBean");
            RewardState newState = state;
            int previousState = this.state;
            this.state = newState.getValue() | previousState;
            // 发奖、获得奖励、关闭广告三个状态都到齐后才提示并重置
            if ((this.state & RewardState.SENT_REWARD.getValue()) > 0 && (this.state & RewardState.REWARDED.getValue()) > 0 && (this.state & RewardState.CLOSED.getValue()) > 0) {
                // The mask is reset before the toast. A failure below still leaves the tracker
                // ready for the next reward.
                this.state = RewardState.UNKNOW.getValue();
                try {
                    // Builds the success message with the request's coin count.
                    String content = HubAdTreasureBoxAdapter.this.activity.getString(2131889792, new Object[]{contentBean.getCoinCount()});
                    Intrinsics.checkNotNullExpressionValue(content, "activity.getString(R.str…   contentBean.coinCount)");
                    String type = CoinType.COIN.getType();
                    Intrinsics.checkNotNullParameter(content, "content");

                    // Only logs when the config is missing. The toast is then skipped because
                    // config is null, but the events below are still reported.
                    if (LuckyCatLite.config == null) {
                        Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                    }
                    LuckyCatConfig config = LuckyCatLite.config;
                    if (config != null) {
                        final LuckyCatToaster toaster = config.toaster;
                        if (toaster != null) {
                            toaster.showToast(content, null, type);
                        }
                    }
                    EventParams toastParams = new EventParams();
                    toastParams.put("toast", "Successfully obtain watch video ads rewards");
                    EventReporter.report("referral_toast_show", toastParams);
                    Long taskId = contentBean.getTaskId();
                    EventParams benefitParams = new EventParams();
                    benefitParams.put("ad_type", "reward_ads");
                    benefitParams.put("position", "421");
                    // task_id is added only when the request carries one.
                    if (taskId != null) {
                        benefitParams.put("task_id", taskId);
                    }
                    EventReporter.report("ad_get_benefit", benefitParams);
                } catch (Throwable it) {
                    AppLogger.e("UgAd-boxReward", "RewardAdResultNotification.showRewardSuccessToast: 350 ", it);
                }
            }

        }
    }

    /** Starts following the page's reward ad requests (observeSentMsgFromJsb); call once per page. */
    public final void initialize() {
        observeSentMsgFromJsb();
    }
}
