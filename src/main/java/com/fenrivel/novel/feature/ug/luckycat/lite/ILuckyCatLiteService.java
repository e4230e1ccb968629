package com.fenrivel.novel.feature.ug.luckycat.lite;

import android.app.Activity;
import android.app.Application;

import com.bytedance.news.common.service.manager.IService;

import java.util.List;

import lib.novel.app.feature.task.page.TaskController;
import lib.novel.app.growth.task.model.RewardTask;

/**
 * The reward (lucky cat) feature: the task tab's page, the user's reward tasks and the coins they
 * give, and the reward popups.
 */
public interface ILuckyCatLiteService extends IService {
    boolean isInit();

    void init(Application application);

    /** Whether the reward feature is on for this user. */
    boolean isEnabled();

    /** Whether a reward popup (such as the red packet) is on screen. */
    boolean isPopupShowing();

    /** Shows the new user's red packet when it is still to be claimed; false when nothing shows. */
    boolean tryShowRedPacketDialog();

    TaskTabService getTaskTabService();

    TaskControllerFactory getTaskControllerFactory();

    /** Completes tasks, giving their coins. */
    TaskApi getTaskApi();

    /** Opens the treasure box, giving its coins. */
    TaskApi getBenefitService();

    TaskManager getTaskManager();

    /** Makes the watcher of a reward web page's stages; none unless the feature gives one. */
    default PageHookFactory getPageHookFactory() {
        return () -> null;
    }

    interface PageHookFactory {
        shared.app.novel.polaris.page.hook.PageHook createPageHook();
    }

    /** The task tab: its page and what the tab tells the feature. */
    interface TaskTabService {
        String getTaskPageSchema();

        void notifyTabVisible(Activity activity);

        void notifyTabShow(Activity activity);
    }

    interface TaskControllerFactory {
        TaskController create();
    }

    interface TaskManager {
        /** The tasks of one type as last loaded, or null before the first load. */
        List<RewardTask> getTasks(String type);
    }

    /** A reward request for a task, answered on the main thread. */
    interface TaskApi {
        void request(Long taskId, TaskRewardCallback callback);
    }

    interface TaskRewardCallback {
        /** The coins given, and the user's coins now. */
        void onSuccess(int rewardAmount, long coinBalance);

        void onFailed(int errorCode, String errorMessage);
    }
}
