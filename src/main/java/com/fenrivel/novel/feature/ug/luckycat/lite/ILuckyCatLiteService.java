/*
 * Contract of the reward feature that other code fetches from the service locator: lifecycle
 * checks, the red packet popup, and accessors for the task tab, task controllers, reward requests
 * and the task cache. Optional parts (page hooks, float widget, timer, scroll helper, event
 * recorder, pop tasks) have defaults that do nothing. An implementation overrides only what it
 * supports, and callers get a no-op object rather than null for the widget, timer, scroll helper
 * and recorder.
 */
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
    /**
     * In LuckyCatLiteService this turns true only after every setup step in init has run.
     */
    boolean isInit();

    /**
     * Sets up the feature for the whole app; LuckyCatLiteService makes repeat calls do nothing.
     */
    void init(Application application);

    /** Whether the reward feature is on for this user. */
    boolean isEnabled();

    /** Whether a reward popup (such as the red packet) is on screen. */
    boolean isPopupShowing();

    /** Shows the new user's red packet when it is still to be claimed; false when nothing shows. */
    boolean tryShowRedPacketDialog();

    TaskTabService getTaskTabService();

    /**
     * Each create() in LuckyCatLiteService builds a new TaskController.
     */
    TaskControllerFactory getTaskControllerFactory();

    /** Completes tasks, giving their coins. */
    TaskApi getTaskApi();

    /** Opens the treasure box, giving its coins. */
    TaskApi getBenefitService();

    TaskManager getTaskManager();

    /** Makes the watcher of a reward web page's stages; none unless the feature gives one. */
    default PageHookFactory getPageHookFactory() {
        // The factory itself is never null, but the page hook it creates is null here, so callers
        // must handle a null hook.
        return () -> null;
    }

    /** The floating reward entry over a home page; none unless the feature gives one. */
    default FloatWidget getFloatWidget() {
        return FloatWidget.NONE;
    }

    /** The timer of the reading and browsing tasks; none unless the feature gives one. */
    default TaskTimer getTaskTimer() {
        return TaskTimer.NONE;
    }

    /** Follows the mall's list scrolling for the browsing tasks; none unless the feature gives one. */
    default ScrollHelper getScrollHelper() {
        return ScrollHelper.NONE;
    }

    /** The floating gold coin of the cold start list follows its scrolling like the mall's list. */
    default ScrollHelper getGoldCoinController() {
        // Delegates to getScrollHelper, so overriding that method changes this one too; override
        // both to make them differ.
        return getScrollHelper();
    }

    /** The mall page offers its popups (sign-in, task, reward) through the page's pop task queue. */
    default void registerSignInPopTask(androidx.fragment.app.Fragment page) {
    }

    /**
     * Like registerSignInPopTask, this does nothing unless overridden.
     */
    default void registerTaskPopTask(androidx.fragment.app.Fragment page) {
    }

    default void registerRewardPopTask(androidx.fragment.app.Fragment page) {
    }

    /** The mall page came on screen. */
    default void onBookMallVisible() {
    }

    /** Records the user's steps that reward tasks go by; none unless the feature gives one. */
    default EventRecorder getEventRecorder() {
        return EventRecorder.NONE;
    }

    interface EventRecorder {
        /**
         * Shared no-op recorder that drops every event.
         */
        EventRecorder NONE = (activity, event, value) -> {
        };

        void record(Activity activity, String event, boolean value);
    }

    interface FloatWidget {
        /**
         * Shared no-op widget: attach and detach have no effect, so callers can pair them without
         * checking for support.
         */
        FloatWidget NONE = new FloatWidget() {
            @Override
            public void attach(Activity activity, Object position) {
            }

            @Override
            public void detach(Activity activity) {
            }
        };

        void attach(Activity activity, Object position);

        void detach(Activity activity);
    }

    interface TaskTimer {
        /**
         * No-op timer; destroy does nothing, so repeated calls have no effect.
         */
        TaskTimer NONE = () -> {
        };

        void destroy();
    }

    interface ScrollHelper {
        /**
         * No-op helper that ignores both scroll state changes and scroll offsets.
         */
        ScrollHelper NONE = new ScrollHelper() {
            @Override
            public void onScrollStateChanged(Activity activity, androidx.recyclerview.widget.RecyclerView list, int newState) {
            }

            @Override
            public void onScrolled(int dx, int dy) {
            }
        };

        void onScrollStateChanged(Activity activity, androidx.recyclerview.widget.RecyclerView list, int newState);

        void onScrolled(int dx, int dy);
    }

    interface PageHookFactory {
        shared.app.novel.polaris.page.hook.PageHook createPageHook();
    }

    /** The task tab: its page and what the tab tells the feature. */
    interface TaskTabService {
        /**
         * The sslocal schema that opens the task page; UGPolarisApi reads its status bar text
         * color from it.
         */
        String getTaskPageSchema();

        void notifyTabVisible(Activity activity);

        /**
         * In LuckyCatLiteService this reloads the read tasks, while notifyTabVisible only logs.
         */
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
        /**
         * In LuckyCatLiteService a null id is sent to the server as 0.
         */
        void request(Long taskId, TaskRewardCallback callback);
    }

    interface TaskRewardCallback {
        /** The coins given, and the user's coins now. */
        void onSuccess(int rewardAmount, long coinBalance);

        /**
         * errorCode is the server's code, or -1 when the request itself failed, as
         * LuckyCatLiteService reports it.
         */
        void onFailed(int errorCode, String errorMessage);
    }
}
