/*
 * Series task pendant view, with a check for whether a task config should get one.
 */
package com.fenrivel.novel.feature.ug.view;

import android.content.Context;

import app.core.biz.feature.ug.series.polaris.PendantType;
import app.core.biz.feature.ug.series.polaris.TaskConfig;
import app.core.biz.feature.ug.widget.SeriesPendantView;

/** The pendant of the current series task, built from its task config. */
public final class SeriesPolarisView extends SeriesPendantView {
    public SeriesPolarisView(Context context, TaskConfig config) {
        // Always the UNDERTAKE pendant, sized by the goal time and reward amount.
        super(context, PendantType.UNDERTAKE, config.goalMillis, config.rewardAmount);
    }

    /** Only a task with a goal not yet reached when it was asked for gets this pendant. */
    public static boolean canInit(TaskConfig config) {
        // Needs a task key and time still to watch: a goal of 600000 ms with 600000 watched gives
        // false, and with 599999 watched gives true.
        return config.taskKey != null && config.goalMillis > config.watchedMillis;
    }
}
