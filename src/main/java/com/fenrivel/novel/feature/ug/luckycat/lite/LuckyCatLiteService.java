/*
 * Implements the reward feature and is the only caller here of the reward routes. init wires toast
 * display into both config holders and registers the bridge modules, and a guard makes it run
 * once. The task API and the treasure box share one reward path: it calls the server on an IO
 * thread, updates PolarisTaskMgr, then reports on the main thread. The red packet popup reads
 * PolarisTaskMgr's cached tasks, claims through the task API, and keeps popupShowing set from show
 * until dismissal.
 */
package com.fenrivel.novel.feature.ug.luckycat.lite;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.fenrivel.novel.feature.ug.PolarisTaskMgr;
import com.fenrivel.novel.hybrid.bridge.module.LuckyCatNativeAdModule;
import com.fenrivel.novel.hybrid.bridge.module.LuckyCatOfferWallModule;
import com.fenrivel.novel.pages.polaris.PolarisTaskFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import app.novel.biz.activity.ActivityRecordManager;
import app.novel.main.feature.ug.floating.FeedFloatWidget;
import app.sdk.luckycat.lite.core.impl.config.LuckyCatConfigManager;
import e.books.reading.apps.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.network.ServiceFactory;
import lib.novel.app.feature.task.dialog.RedPacketDialogListener;
import lib.novel.app.feature.task.page.TaskController;
import lib.novel.app.growth.task.model.RewardTask;
import lib.novel.app.growth.task.model.TaskRewardRequest;
import lib.novel.app.growth.task.model.TaskRewardResponse;
import lib.novel.app.hybrid.bridge.auth.BridgeAuthManager;
import lib.novel.base.log.Logger;
import shared.sdk.luckycat.lite.core.impl.config.LuckyCatLite;

/**
 * The reward feature: set up once with the app (its message toasts and the first load of the
 * tasks), the task tab's page, the task and treasure box rewards from the server, and the new
 * user's red packet.
 */
public final class LuckyCatLiteService implements ILuckyCatLiteService {
    private static final String TAG = "LuckyCatLiteService";
    /** The key of the new user's red packet task. */
    static final String RED_PACKET_TASK = "new_user_red_packet";

    /**
     * Volatile so isInit and isEnabled see the latest value without taking the init lock; set only
     * at the end of init.
     */
    private volatile boolean initialized;
    /**
     * True from just before the red packet dialog is built until its dismiss listener runs; a
     * second dialog is refused meanwhile.
     */
    private volatile boolean popupShowing;

    private final TaskTabService taskTabService = new TaskTabService() {
        @Override
        public String getTaskPageSchema() {
            // With no base URL property the default is empty, leaving only the path.
            String page = System.getProperty(ServiceFactory.BASE_URL_PROPERTY, "") + "/luckycat/novel/page/task";
            // Uri.encode percent-encodes the whole page address so its slashes and colons stay
            // inside the url parameter. The schema asks for black status bar text, not the "white"
            // that UGPolarisApi checks for.
            return "sslocal://polaris/task?url=" + Uri.encode(page) + "&show_loading=1&status_bar_text_color=black";
        }

        @Override
        public void notifyTabVisible(Activity activity) {
            Logger.info(TAG, "task tab visible");
        }

        @Override
        public void notifyTabShow(Activity activity) {
            // Reloads the read tasks each time the tab shows. The list is dropped here and a
            // failure is only logged, so the tab opens either way.
            PolarisTaskMgr.INSTANCE.fetchTasks(polaris.TaskType.TYPE_READ, true)
                    .subscribe(tasks -> {
                    }, error -> Logger.warn(TAG, "task list failed: %s", error.getMessage()));
        }
    };

    /**
     * Both reward APIs run the same path and differ only in the route: task done or treasure box
     * open.
     */
    private final TaskApi taskApi = (taskId, callback) -> reward(taskId, false, callback);
    private final TaskApi benefitService = (taskId, callback) -> reward(taskId, true, callback);
    /**
     * Reads straight from PolarisTaskMgr's cache, so the answer can be null before the first load.
     */
    private final TaskManager taskManager = PolarisTaskMgr.INSTANCE::getTasks;
    /**
     * One widget per service instance, replacing the no-op default.
     */
    private final FloatWidget floatWidget = new FeedFloatWidget();

    @Override
    public boolean isInit() {
        return initialized;
    }

    @Override
    public synchronized void init(Application application) {
        // The check runs under the method's lock, so concurrent or repeated calls set up the
        // configs and bridges only once.
        if (initialized) {
            return;
        }
        // Both toast hooks show only the message text; icon and type are ignored.
        LuckyCatConfigManager.config = new app.sdk.luckycat.lite.core.impl.config.LuckyCatConfig(
                (content, icon, type) -> showToast(application, content));
        LuckyCatLite.config = new shared.sdk.luckycat.lite.core.impl.config.LuckyCatConfig(
                (content, icon, type) -> showToast(application, content));
        // The task pages' calls (reward ads, treasure box, offer wall) reach these modules; the protected
        // ones answer only the pages BridgeAuthManager holds.
        JsBridgeManager.registerJsBridge(LuckyCatNativeAdModule.instance);
        JsBridgeManager.registerJsBridge(LuckyCatOfferWallModule.instance);
        // Decides which pages may call the protected bridge methods, such as the offer wall call.
        JsBridgeManager.setBridgeAuthenticator(BridgeAuthManager::auth);
        // Set last, so isInit turns true only after every registration above has run.
        initialized = true;
    }

    private static void showToast(Application application, String content) {
        Toast.makeText(application, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isEnabled() {
        // The feature counts as on exactly when init has run.
        return initialized;
    }

    @Override
    public boolean isPopupShowing() {
        return popupShowing;
    }

    @Override
    public boolean tryShowRedPacketDialog() {
        // The dialog needs a live activity, so it attaches to whichever activity is on top now.
        Activity activity = ActivityRecordManager.inst().getTopActivity();
        RewardTask redPacket = findRedPacket();
        // Shows nothing when there is no usable activity, no open red packet task, or a popup is
        // already up.
        if (activity == null || activity.isFinishing() || redPacket == null || popupShowing) {
            return false;
        }
        // Set before the dialog is built, so a second call during setup is turned away.
        popupShowing = true;
        // Looked up before show so onShow reaches the listener present now; the dismiss handler
        // looks again because the weak reference may have changed or been cleared by then.
        RedPacketDialogListener listener = listener();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.red_packet_title)
                .setMessage(activity.getString(R.string.red_packet_message, redPacket.rewardAmount))
                .setPositiveButton(R.string.red_packet_claim, (dialog, which) -> taskApi.request(redPacket.taskId, new TaskRewardCallback() {
                    @Override
                    public void onSuccess(int rewardAmount, long coinBalance) {
                        showToast(activity.getApplication(), activity.getString(R.string.red_packet_claimed, rewardAmount));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        Logger.warn(TAG, "red packet failed: %d %s", errorCode, errorMessage);
                    }
                }))
                .setOnDismissListener(dialog -> {
                    // Cleared on any dismissal, claimed or not, so the next call can show a
                    // dialog.
                    popupShowing = false;
                    RedPacketDialogListener current = listener();
                    if (current != null) {
                        current.onDismiss();
                    }
                })
                .show();
        // onShow runs after show(), so the listener sees the dialog already on screen.
        if (listener != null) {
            listener.onShow();
        }
        return true;
    }

    private static RedPacketDialogListener listener() {
        // Null both when no reference is registered and when its listener has been collected.
        WeakReference<RedPacketDialogListener> ref = PolarisTaskFragment.Companion.getRedPacketCallbackRef();
        return ref != null ? ref.get() : null;
    }

    private static RewardTask findRedPacket() {
        // Uses cached tasks only; before the first load this is null and no dialog shows.
        List<RewardTask> tasks = PolarisTaskMgr.INSTANCE.getTasks(polaris.TaskType.TYPE_RED_PACKET);
        if (tasks != null) {
            for (RewardTask task : tasks) {
                // Takes the first task with the red packet key that the server marks available and
                // not yet completed.
                if (RED_PACKET_TASK.equals(task.key) && task.available && !task.completed) {
                    return task;
                }
            }
        }
        return null;
    }

    @Override
    public TaskTabService getTaskTabService() {
        return taskTabService;
    }

    @Override
    public TaskControllerFactory getTaskControllerFactory() {
        return TaskController::new;
    }

    @Override
    public TaskApi getTaskApi() {
        return taskApi;
    }

    @Override
    public TaskApi getBenefitService() {
        return benefitService;
    }

    @Override
    public TaskManager getTaskManager() {
        return taskManager;
    }

    @Override
    public FloatWidget getFloatWidget() {
        return floatWidget;
    }

    /**
     * Asks the server for a task's coins (or the treasure box's); a given reward updates the tasks
     * and the user's coins before the callback hears of it on the main thread.
     */
    private static void reward(Long taskId, boolean treasureBox, TaskRewardCallback callback) {
        // A null id is sent as 0.
        TaskRewardRequest request = new TaskRewardRequest(taskId != null ? taskId : 0L);
        LuckyCatApi api = ServiceFactory.create(LuckyCatApi.class);
        Observable<TaskRewardResponse> call = treasureBox ? api.openTreasureBox(request) : api.doneTask(request);
        // Network work runs on the IO scheduler and the result is observed on the main thread, so
        // onTaskRewarded and both callbacks run there. A transport error reaches onFailed with
        // code -1.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success needs code 0 and a data body. For example, code 0 with 50 coins and
                    // a balance of 1200 first updates PolarisTaskMgr, then calls onSuccess(50,
                    // 1200). Any other code, or a missing body, goes to onFailed with the server's
                    // code and message.
                    if (response.code == 0 && response.data != null) {
                        PolarisTaskMgr.INSTANCE.onTaskRewarded(taskId, response.data.rewardAmount, response.data.coinBalance);
                        callback.onSuccess(response.data.rewardAmount, response.data.coinBalance);
                    } else {
                        callback.onFailed(response.code, response.message);
                    }
                }, error -> callback.onFailed(-1, error.getMessage()));
    }
}
