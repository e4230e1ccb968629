/*
 * A request body naming one task by id; Gson writes the field under the name task_id.
 */
package lib.novel.app.growth.task.model;

import com.google.gson.annotations.SerializedName;

/** Asks for the reward of one task. */
public class TaskRewardRequest {
    @SerializedName("task_id")
    public long taskId;

    public TaskRewardRequest(long taskId) {
        this.taskId = taskId;
    }
}
