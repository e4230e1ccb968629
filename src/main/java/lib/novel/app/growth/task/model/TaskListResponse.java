/*
 * The Gson shape of the task list reply: a status code and message, and under data the task list
 * and the coin total.
 */
package lib.novel.app.growth.task.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The user's reward tasks and coins; code 0 is success. */
public class TaskListResponse {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public List<RewardTask> tasks;
        @SerializedName("coin_balance")
        public long coinBalance;
    }
}
