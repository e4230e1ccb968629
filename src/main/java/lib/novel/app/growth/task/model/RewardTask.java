/*
 * A Gson-mapped record of one reward task, read through plain getters. Each field maps to the
 * reply's snake_case name through SerializedName, and a key missing from the JSON leaves its field
 * at the Java default.
 */
package lib.novel.app.growth.task.model;

import com.google.gson.annotations.SerializedName;

/** One reward task of the user, as the task list sends it. */
public class RewardTask {
    @SerializedName("task_id")
    public long taskId;
    @SerializedName("key")
    public String key;
    /** One of polaris.TaskType. */
    @SerializedName("type")
    public String type;
    @SerializedName("name")
    public String name;
    /** The coins that completing the task gives. */
    @SerializedName("reward_amount")
    public int rewardAmount;
    /** For a reading or watching task: how long, in seconds, today. */
    @SerializedName("read_seconds")
    public long readSeconds;
    @SerializedName("completed")
    public boolean completed;
    /**
     * Starts true, so a task whose JSON has no available key counts as available: Gson runs the
     * implicit no-arg constructor, which sets the field, and then only overwrites the keys it
     * finds.
     */
    @SerializedName("available")
    public boolean available = true;
    /** Task-specific settings as JSON text. */
    @SerializedName("extra")
    public String extra;

    public long getTaskId() {
        return taskId;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public long getReadSeconds() {
        return readSeconds;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        // Prints only the id, key, type, reward and completed flag; a null key or type prints as
        // null.
        return "RewardTask(" + taskId + ", " + key + ", " + type + ", " + rewardAmount + ", completed=" + completed + ")";
    }
}
