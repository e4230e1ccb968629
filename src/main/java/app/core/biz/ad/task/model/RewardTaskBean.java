/*
 * Gson model of a reward ad task. taskType and taskId are boxed, so a missing key leaves them
 * null, while coinCount falls back to 0.
 */
package app.core.biz.ad.task.model;

import com.google.gson.annotations.SerializedName;

/** A reward ad task the task page asks for: the task, its kind, its ad and the coins it gives. */
public class RewardTaskBean {
    /** One of RewardTaskType's values. */
    @SerializedName("task_type")
    public Integer taskType;
    @SerializedName("task_id")
    public Long taskId;
    /** The ad unit the ad is loaded from. */
    @SerializedName("ad_extra")
    public String adExtra;
    /** The coins the task gives; set to the coins given once rewarded. */
    @SerializedName("coin_count")
    public int coinCount;

    public Integer getTaskType() {
        // Null when the JSON has no task_type; compare it with RewardTaskType.getValue.
        return taskType;
    }

    public Long getTaskId() {
        return taskId;
    }

    public String getAdExtra() {
        return adExtra;
    }

    public int getCoinCount() {
        return coinCount;
    }

    @Override
    public String toString() {
        // Leaves adExtra out of the text.
        return getClass().getSimpleName() + "(taskType=" + taskType + ", taskId=" + taskId + ", coinCount=" + coinCount + ")";
    }
}
