/*
 * Declares the server's reward task routes as Observables of JSON-parsed responses;
 * LuckyCatLiteService builds it through ServiceFactory and subscribes on an IO thread.
 */
package com.fenrivel.novel.feature.ug.luckycat.lite;

import io.reactivex.Observable;

import lib.core.network.annotation.HttpRoute;
import lib.core.network.annotation.ResponseFormat;
import lib.core.network.format.DataFormat;
import lib.novel.app.growth.task.model.TaskListRequest;
import lib.novel.app.growth.task.model.TaskListResponse;
import lib.novel.app.growth.task.model.TaskRewardRequest;
import lib.novel.app.growth.task.model.TaskRewardResponse;

/** The reward task routes of the server. */
public interface LuckyCatApi {
    /**
     * Both reward routes below share TaskRewardRequest and TaskRewardResponse, which lets
     * LuckyCatLiteService.reward choose between them with one flag and handle either answer the
     * same way.
     */
    @HttpRoute("$GET /luckycat/novel/v1/task/list")
    @ResponseFormat(DataFormat.JSON)
    Observable<TaskListResponse> getTaskList(TaskListRequest request);

    /** Completes a task and gives its coins. */
    @HttpRoute("$POST /luckycat/novel/v1/task/done")
    @ResponseFormat(DataFormat.JSON)
    Observable<TaskRewardResponse> doneTask(TaskRewardRequest request);

    /** Opens the treasure box when its time has come, giving its coins. */
    @HttpRoute("$POST /luckycat/novel/v1/treasure_box/open")
    @ResponseFormat(DataFormat.JSON)
    Observable<TaskRewardResponse> openTreasureBox(TaskRewardRequest request);
}
