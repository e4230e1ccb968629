/*
 * Answers the series pendant's restriction question from PolarisTaskMgr's cached short play tasks.
 */
package com.fenrivel.novel.feature.ug.series.polaris;

import com.fenrivel.novel.feature.ug.PolarisTaskMgr;

import java.util.List;

import lib.novel.app.growth.task.model.RewardTask;
import polaris.TaskType;

/** A series task is restricted while the server marks it unavailable to the user. */
public final class SeriesPolarisService implements ISeriesPolarisService {
    @Override
    public boolean isRestrictedTask(String taskKey) {
        // An unknown key, or no list loaded yet, counts as not restricted. For a matching task,
        // one marked unavailable gives true and an available one gives false.
        List<RewardTask> tasks = PolarisTaskMgr.INSTANCE.getTasks(TaskType.TYPE_SHORT_PLAY);
        if (tasks != null) {
            for (RewardTask task : tasks) {
                if (task.getKey().equals(taskKey)) {
                    return !task.isAvailable();
                }
            }
        }
        return false;
    }
}
