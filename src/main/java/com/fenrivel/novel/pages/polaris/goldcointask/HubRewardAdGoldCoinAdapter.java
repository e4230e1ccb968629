/*
 * Turns reward-ad requests that a web page sends over the JS bridge into native reward ads, and
 * reports outcomes back to the page. initialize registers the receiveFrontEndMsg event and
 * observes the page ViewModel's dataLiveData with ActionObserver. Each gold-coin or core-task
 * RewardTaskBean it receives starts showAd, which shows loading and asks HubAdSdkAdaptionDelegator
 * for an ad with a RewardAdCallback bound to this adapter, the observer and the task. Replies
 * reach the page through sendResultToWebView and sendEventToFe. RewardStateHolder ORs reported
 * RewardState bits and shows the coin toast only once REWARDED, SENT_REWARD and CLOSED are all
 * set.
 */
package com.fenrivel.novel.pages.polaris.goldcointask;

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
import kotlin.jvm.internal.Reflection;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import app.core.base.thread.TaskScheduler;
import lib.novel.base.util.AppLogger;
import lib.novel.base.util.ToastUtils;
import app.core.biz.abtest.ABTestManager;
import app.core.biz.abtest.model.ScoreTaskABModel;
import app.core.biz.ad.api.config.AdLoadConfig;
import app.core.biz.ad.api.loader.RewardAd;
import app.core.biz.ad.reward.loading.RewardAdLoading;
import app.core.biz.ad.reward.slot.AdSlot;
import app.core.biz.ad.task.model.RewardTaskBean;
import app.core.biz.ad.task.model.RewardTaskType;
import app.core.biz.common.BookMallAnimUtils;
import app.core.biz.hybrid.message.FrontEndMessage;
import app.core.biz.pages.polaris.goldcointask.HideLoadingTask;
import app.core.biz.pages.polaris.goldcointask.NoticeRewardCallback;
import app.core.biz.pages.polaris.goldcointask.RewardAdCallback;
import app.core.biz.pages.polaris.goldcointask.ShowLoadingTask;
import services.ServiceLocator;
import app.core.biz.ui.toast.ToastType;
import app.sdk.luckycat.lite.core.impl.config.LuckyCatConfig;
import app.sdk.luckycat.lite.core.impl.config.LuckyCatConfigManager;
import app.sdk.luckycat.lite.core.impl.config.LuckyCatUIConfig;
import app.shared.helper.outline.FieldUtils;
import lib.state.BooleanState;

import org.json.JSONObject;

public final class HubRewardAdGoldCoinAdapter {
    private static final String TAG = "UgAd-goldcointask";
    public final ComponentActivity activity;
    /**
     * Nothing is created until observeSentMsgFromJsb calls getValue. The instance then comes from
     * the activity's ViewModelStore, so the adapter shares the same ViewModel that other code
     * using that store and class gets.
     */
    public final Lazy viewModelLazy;
    // 激励广告监听相关
    public final ActionObserver actionObserver = new ActionObserver();
    public RewardAd adLoader;
    public RewardAdLoading loadingController;

    /**
     * Starts false. hideLoading sets it back to false synchronously, before the hide task is
     * queued, so it already reads false while that task waits.
     */
    public final BooleanState loadingState = BookMallAnimUtils.createBooleanState(false);
    /**
     * Delivers a named event with a JSON payload to the web page. sendResultToWebView always uses
     * the receiveFrontEndMsg name.
     */
    public final Function2<String, JSONObject, Unit> sendEventToFe;
    public final RewardStateHolder rewardStateHolder = new RewardStateHolder();
    public final int maxRetryCount = 5;

    public HubRewardAdGoldCoinAdapter(ComponentActivity componentActivity, Function2<? super String, ? super JSONObject, Unit> sendEventToFe) {
        this.activity = componentActivity;
        this.sendEventToFe = (Function2<String, JSONObject, Unit>) sendEventToFe;
        DefaultViewModelFactoryGetter factoryGetter = new DefaultViewModelFactoryGetter(componentActivity);
        // All three producers read from the same activity, so the store, the factory and the
        // extras all belong to that activity.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LuckyCatNativeAdModule.BridgeModuleToBenefitPageViewModel.class),
                new ViewModelStoreGetter(componentActivity), factoryGetter, new CreationExtrasGetter(null, componentActivity));
    }

    /**
     * 监听H5发给Native的消息
     */
    public final void observeSentMsgFromJsb() {
        AppLogger.debug(TAG, "HubRewardAdGoldCoinAdapter.observeSentMsgFromJsb: 46 ");
        JsBridgeManager.INSTANCE.registerJsEvent("receiveFrontEndMsg", "protected");
        LuckyCatNativeAdModule.BridgeModuleToBenefitPageViewModel bridgeModuleToBenefitPageViewModel =
                (LuckyCatNativeAdModule.BridgeModuleToBenefitPageViewModel) this.viewModelLazy.getValue();
        // Observation is tied to the activity's lifecycle: LiveData delivers only while the
        // activity is at least started, and drops the observer when it is destroyed.
        bridgeModuleToBenefitPageViewModel.dataLiveData.observe(this.activity, this.actionObserver);
    }

    /**
     * 显示loading
     */
    private final void showLoading() {
        AppLogger.debug(TAG, "HubRewardAdGoldCoinAdapter.showLoading: 75 ");
        TaskScheduler scheduler = TaskScheduler.Holder.INSTANCE;
        // The show work is done by ShowLoadingTask on the scheduler's executor, not inline in the
        // observer.
        ShowLoadingTask showLoadingTask = new ShowLoadingTask(this);
        scheduler.executor.execute(showLoadingTask);
    }

    /**
     * 隐藏loading
     */
    public static final void hideLoading(HubRewardAdGoldCoinAdapter adapter) {
        adapter.loadingState.set(false);
        AppLogger.debug(TAG, "HubRewardAdGoldCoinAdapter.hideLoading: 93 ");
        TaskScheduler scheduler = TaskScheduler.Holder.INSTANCE;
        // The flag is cleared on the calling thread, while the view work is handed to
        // HideLoadingTask.
        HideLoadingTask hideLoadingTask = new HideLoadingTask(adapter);
        scheduler.executor.execute(hideLoadingTask);
    }

    public final class ActionObserver implements Observer {

        /**
         * Gives the static helpers, which receive only the observer, a path back to the enclosing
         * adapter.
         */
        private HubRewardAdGoldCoinAdapter outer() {
            return HubRewardAdGoldCoinAdapter.this;
        }

        @Override
        public void onChanged(Object obj) {
            // A null value passes the cast and fails both type checks, so it is ignored. A value
            // of another type throws.
            RewardTaskBean t = (RewardTaskBean) obj;
            AppLogger.debug(HubRewardAdGoldCoinAdapter.TAG, "HubRewardAdGoldCoinAdapter.ActionObserver.onChanged: t=" + t + " ");
            if (isGoldCoinRewardTask(t) || isCoreTaskRewardTask(t)) {  // 金币广告任务或核心任务广告任务
                showAd(t);
            }
        }

        /**
         * 根据任务类型和错误码得到eventId
         */
        public static final String getEventId(ActionObserver observer, int taskId, Long errorCode) {
            String eventId;
            // Gold-coin tasks give 420 and sign-in tasks give 422, whatever the error code.
            // Treasure-box and core-task ids choose by errorCode: 2016 gives 423, 2018 gives 424,
            // and null or any other code gives 425. Every other task id gives an empty string.
            if (taskId == RewardTaskType.GOLD_COIN_REWARD_TASK.getValue()) {
                eventId = "420";
            } else if (taskId == RewardTaskType.SIGN_IN_REWARD_TASK.getValue()) {
                eventId = "422";
            } else {
                boolean isBoxTask;
                isBoxTask = taskId == RewardTaskType.TREASURE_BOX_REWARD.getValue() || taskId == RewardTaskType.CORE_TASK_COMPLETE_REWARD_TASK.getValue();
                if (isBoxTask) {
                    if (errorCode != null && errorCode == 2016) {
                        eventId = "423";
                    } else {
                        if (errorCode != null && errorCode == 2018) {
                            eventId = "424";
                        } else {
                            if (errorCode != null) {
                                errorCode.longValue();
                            }
                            eventId = "425";
                        }
                    }
                } else {
                    eventId = "";
                }
            }
            return eventId;
        }

        public static final void noticeRewardBenefits(ActionObserver observer, RewardTaskBean data, int retryCount) {
            AppLogger.debug(HubRewardAdGoldCoinAdapter.TAG,
                    "HubRewardAdGoldCoinAdapter.noticeRewardBenefits: data-" + data + " retryCount=" + retryCount);
            // retryCount is passed into NoticeRewardCallback along with the request. A call with
            // zero or less sends no request and ends the task as a network failure. For example,
            // noticeRewardBenefits(observer, data, 0) only shows the error toast and sends
            // hubGoldCoinRewardAdTaskDone.
            if (retryCount > 0) {
                try {
                    BookMallAnimUtils.launchRequest(ServiceLocator.getService(ILuckyCatLiteService.class).getTaskApi(), data.getTaskId(), null, false,
                            new NoticeRewardCallback(observer.outer(), data, observer, retryCount), 4, null);
                } catch (Throwable th) {
                    // A throw while looking up the service or launching the request ends the flow
                    // the same way as running out of retries.
                    AppLogger.error(HubRewardAdGoldCoinAdapter.TAG, "HubRewardAdGoldCoinAdapter.noticeRewardBenefits: 301 ", th);
                    showNetworkErrorToast(observer.outer());
                    sendResultToWebView(observer.outer(), "hubGoldCoinRewardAdTaskDone");
                }
            } else {
                AppLogger.debug(HubRewardAdGoldCoinAdapter.TAG,
                        "HubRewardAdGoldCoinAdapter.noticeRewardBenefits: retry fail taskId=" + data + " retryCount=" + retryCount);
                showNetworkErrorToast(observer.outer());
                sendResultToWebView(observer.outer(), "hubGoldCoinRewardAdTaskDone");
            }
        }

        private final boolean isGoldCoinRewardTask(RewardTaskBean data) {
            // A null bean or a null task type yields false. Otherwise the Integer is unboxed and
            // compared with the enum's value.
            Integer taskType = data != null ? data.getTaskType() : null;
            return taskType != null && taskType == RewardTaskType.GOLD_COIN_REWARD_TASK.getValue();
        }

        private final boolean isCoreTaskRewardTask(RewardTaskBean data) {
            Integer taskType = data != null ? data.getTaskType() : null;
            return taskType != null && taskType == RewardTaskType.CORE_TASK_COMPLETE_REWARD_TASK.getValue();
        }

        private final void showAd(final RewardTaskBean data) {
            EventParams errorParams = new EventParams();
            errorParams.put("module_name", "UgAd");
            errorParams.put("err_msg", "HubRewardAdGoldCoinAdapter");
            // This report is made on every showAd call, before loading begins.
            FieldUtils.putAndReport(-1, errorParams, "err_code", "dev_commercialization_abnormal_flow", errorParams);
            // Loading is shown before the try, so the catch below must hide it if setup throws.
            showLoading();
            try {
                AppLogger.debug(HubRewardAdGoldCoinAdapter.TAG, "HubRewardAdGoldCoinAdapter.ActionObserver.showAd: data=" + data + " ");
                AdLoadConfig loadConfig = new AdLoadConfig();
                loadConfig.enableTrafficLayering = true;
                // The score_task experiment value is cast to ScoreTaskABModel, and its reward ad
                // config goes into the load request.
                Object value = ABTestManager.getServerABValue("score_task", new ScoreTaskABModel());
                ScoreTaskABModel scoreTaskABModel = (ScoreTaskABModel) value;
                // Core-task beans load the HUB_CORE_TASK_REWARD slot. Every other bean, which
                // coming from onChanged means a gold-coin task, loads
                // HUB_BENEFIT_PAGE_COIN_TASK_REWARD. What follows the load is left to
                // RewardAdCallback.
                HubAdSdkAdaptionDelegator.INSTANCE.loadRewardAd(HubRewardAdGoldCoinAdapter.this.activity,
                        data.getTaskType() == RewardTaskType.CORE_TASK_COMPLETE_REWARD_TASK.getValue() ? AdSlot.HUB_CORE_TASK_REWARD : AdSlot.HUB_BENEFIT_PAGE_COIN_TASK_REWARD, data.getAdExtra(), scoreTaskABModel.getRewardAdConfig(), loadConfig, new RewardAdCallback(HubRewardAdGoldCoinAdapter.this, this, data));
            } catch (Throwable th) {
                // Only failures thrown while setting up the load land here. They hide loading and
                // show the network error toast, but send nothing to the page.
                AppLogger.error(HubRewardAdGoldCoinAdapter.TAG, "ActionObserver.loadAd: 62 ", th);
                hideLoading(HubRewardAdGoldCoinAdapter.this);
                showNetworkErrorToast(HubRewardAdGoldCoinAdapter.this);
            }
        }

    }

    public static final void showNetworkErrorToast(HubRewardAdGoldCoinAdapter adapter) {
        // The toast text comes from a string resource, while the reported event carries its own
        // fixed English text in the toast field.
        ToastUtils.show(2131889793);
        EventParams params = new EventParams();
        params.put("toast", "Network error, please try again later");
        EventReporter.report("referral_toast_show", params);
    }

    public static final void showTaskIncompleteToast(HubRewardAdGoldCoinAdapter adapter) {
        ToastUtils.show(2131889794);
        EventParams params = new EventParams();
        params.put("toast", "Task incompleted, let's try again");
        EventReporter.report("referral_toast_show", params);
    }

    // 将事件结果发送给H5
    public static final void sendResultToWebView(HubRewardAdGoldCoinAdapter adapter, String event) {
        AppLogger.info(TAG, "HubRewardAdGoldCoinAdapter.sendResultToWebView: event=" + event + " ");
        // The event name is wrapped in a FrontEndMessage with a null second argument and 2,
        // serialized by BridgeJson, and sent under receiveFrontEndMsg.
        adapter.sendEventToFe.invoke("receiveFrontEndMsg", BridgeJson.toJson(new FrontEndMessage(event, null, 2)));
    }

    public final class RewardStateHolder {
        public int state;

        public RewardStateHolder() {
            this.state = RewardState.UNKNOW.getValue();
        }

        /**
         * 只有当state SENT_REWARD & REWARDED & CLOSED均true时，才能show toast
         * @param rewardState (OPENED, REWARDED, SENT_REWARD, CLOSED)
         * @param contentBean 传递content信息
         */
        public final void updateState(RewardState rewardState, RewardTaskBean contentBean) {
            // OR-ing makes the order of updates irrelevant and repeated updates harmless. For
            // example, OPENED gives 1, then REWARDED 3, CLOSED 11 and SENT_REWARD 15. Since 15
            // holds 4, 2 and 8, the state resets to 0 and the toast shows; OPENED is not required.
            int i = this.state | rewardState.getValue();
            this.state = i;
            if ((RewardState.SENT_REWARD.getValue() & i) > 0 && (this.state & RewardState.REWARDED.getValue()) > 0 && (i & RewardState.CLOSED.getValue()) > 0) {
                // The reset comes before the toast, so even if the toast fails, the next ad starts
                // from an empty set.
                this.state = RewardState.UNKNOW.getValue();
                try {
                    // contentBean is used only here, where its coin count fills the formatted
                    // string. A null bean throws into the catch below.
                    String string = HubRewardAdGoldCoinAdapter.this.activity.getString(2131889792, new Object[]{Integer.valueOf(contentBean.getCoinCount())});
                    String type = ToastType.COIN.getType();
                    // When LuckyCatConfig is missing, an error is logged and the toast is skipped.
                    // A missing uiConfig skips the toast silently. The event below is reported in
                    // both cases.
                    if (LuckyCatConfigManager.config == null) {
                        Log.e("luckycat_lite_luckycat_lite", "LuckyCatConfig is null, you may not init.");
                    }
                    LuckyCatConfig config = LuckyCatConfigManager.config;
                    if (config != null) {
                        LuckyCatUIConfig uiConfig = config.uiConfig;
                        if (uiConfig != null) {
                            uiConfig.showToast(string, null, type);
                        }
                    }
                    EventParams params = new EventParams();
                    params.put("toast", "Successfully obtain watch video ads rewards");
                    EventReporter.report("referral_toast_show", params);
                } catch (Throwable th) {
                    AppLogger.error(HubRewardAdGoldCoinAdapter.TAG, "RewardAdResultNotification.showRewardSuccessToast: 350 ", th);
                }
            }
        }
    }
    public static enum RewardState {
        /**
         * Each state is a distinct power of two, so several can share one int, and UNKNOW is 0,
         * meaning no bit set.
         */
        UNKNOW(0),
        OPENED(1),
        REWARDED(2),
        SENT_REWARD(4),
        CLOSED(8);

        private final int value;

        public final int getValue() {
            return this.value;
        }

        RewardState(int value) {
            this.value = value;
        }
    }

    /** Starts following the page's reward ad requests (observeSentMsgFromJsb); call once per page. */
    public final void initialize() {
        observeSentMsgFromJsb();
    }
}
