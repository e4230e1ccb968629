/*
 * The Gson shape of a reward reply. On success, data holds the coins given and the new balance.
 */
package lib.novel.app.growth.task.model;

import com.google.gson.annotations.SerializedName;

/**
 * The reward given for a task; code 0 is success, otherwise message says why none was given (for
 * the treasure box: 2016 not yet open, 2018 opened too often today).
 */
public class TaskRewardResponse {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        @SerializedName("reward_amount")
        public int rewardAmount;
        @SerializedName("coin_balance")
        public long coinBalance;
        /** For the treasure box: when it opens next, in seconds since the epoch. */
        @SerializedName("next_open_time")
        public long nextOpenTime;
    }
}
