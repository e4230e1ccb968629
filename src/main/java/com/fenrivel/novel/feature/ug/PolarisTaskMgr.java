/*
 * Keeps one shared copy of the task list and coin balance in volatile fields. Unless forced or
 * nothing is cached, load returns the cached list. Otherwise it requests the list on the io
 * scheduler, checks and stores it through store, and posts TaskListEvent on the main thread.
 * fetchTask and fetchTasks read from its result, and onTaskRewarded changes the cache without a
 * request. A cached answer is emitted at once on the subscribing thread; only a server answer is
 * moved to the main thread.
 */
package com.fenrivel.novel.feature.ug;

import com.fenrivel.novel.feature.ug.luckycat.lite.LuckyCatApi;
import com.ss.android.messagebus.BusProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import lib.core.network.ServiceFactory;
import lib.novel.app.growth.task.event.TaskDoneEvent;
import lib.novel.app.growth.task.event.TaskListEvent;
import lib.novel.app.growth.task.model.RewardTask;
import lib.novel.app.growth.task.model.TaskListRequest;
import lib.novel.app.growth.task.model.TaskListResponse;

/**
 * The user's reward tasks and coins as the server last sent them. A load posts TaskListEvent on
 * the message bus; a task rewarded posts TaskDoneEvent. Answers come on the main thread.
 */
public final class PolarisTaskMgr {
    public static final PolarisTaskMgr INSTANCE = new PolarisTaskMgr();

    private volatile List<RewardTask> tasks;
    private volatile long coinBalance;

    private PolarisTaskMgr() {
    }

    /** The tasks of a type as last loaded, or null before the first load. */
    public static List<RewardTask> getTasksByType(String type) {
        return INSTANCE.getTasks(type);
    }

    public List<RewardTask> getTasks(String type) {
        // Read into a local once so a concurrent store cannot swap the list mid-filter. Each call
        // returns a new list: types daily, daily and new give two tasks for "daily".
        List<RewardTask> all = tasks;
        if (all == null) {
            return null;
        }
        List<RewardTask> result = new ArrayList<>();
        for (RewardTask task : all) {
            if (type.equals(task.type)) {
                result.add(task);
            }
        }
        return result;
    }

    /** The task with the key, or an error when the user has no such task. */
    public Single<RewardTask> fetchTask(String key, boolean forceRefresh) {
        return load(forceRefresh).map(all -> {
            for (RewardTask task : all) {
                if (key.equals(task.key)) {
                    return task;
                }
            }
            // Thrown inside map, this ends the Single with the error; the first task with the key
            // wins.
            throw new IllegalStateException("no task " + key);
        });
    }

    /** The tasks of a type: those loaded already, or loaded from the server when forced or none yet. */
    public Single<List<RewardTask>> fetchTasks(String type, boolean forceRefresh) {
        return load(forceRefresh).map(all -> getTasks(type));
    }

    public long getCoinBalance() {
        return coinBalance;
    }

    /** A task's coins were given: the task is done and the user's coins are the new balance. */
    public void onTaskRewarded(Long taskId, int rewardAmount, long balance) {
        coinBalance = balance;
        List<RewardTask> all = tasks;
        String key = null;
        if (all != null && taskId != null) {
            for (RewardTask task : all) {
                // Every task with the id is marked done, and key ends up as the last match's key.
                // The balance is set and TaskDoneEvent is posted even when no task matches, with a
                // null key.
                if (task.taskId == taskId) {
                    task.completed = true;
                    key = task.key;
                }
            }
        }
        BusProvider.post(new TaskDoneEvent(key));
    }

    private Single<List<RewardTask>> load(boolean forceRefresh) {
        List<RewardTask> loaded = tasks;
        if (!forceRefresh && loaded != null) {
            return Single.just(loaded);
        }
        // singleOrError turns an empty or multi-item response into an error. store runs on the io
        // thread before the switch to main. A failure posts no event and keeps the old cache.
        return ServiceFactory.create(LuckyCatApi.class).getTaskList(new TaskListRequest())
                .subscribeOn(Schedulers.io())
                .singleOrError()
                .map(this::store)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(all -> BusProvider.post(new TaskListEvent()));
    }

    private List<RewardTask> store(TaskListResponse response) {
        if (response.code != 0 || response.data == null) {
            throw new IllegalStateException("task list failed: " + response.code + " " + response.message);
        }
        // A null task list is stored as empty, which later counts as loaded, so unforced fetches
        // stop asking the server.
        List<RewardTask> all = response.data.tasks != null ? response.data.tasks : Collections.emptyList();
        tasks = new ArrayList<>(all);
        coinBalance = response.data.coinBalance;
        return tasks;
    }
}
