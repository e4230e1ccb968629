/*
 * Gson fills rewardAdConfig by reflection from the JSON key reward_ad_config; when the key is
 * absent it stays null.
 */
package app.core.biz.abtest.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** The gold coin tasks' part of the experiment value "score_task": their reward ad setup. */
public final class ScoreTaskABModel {
    /** Handed to the ad SDK as it is. */
    @SerializedName("reward_ad_config")
    public JsonObject rewardAdConfig;

    public JsonObject getRewardAdConfig() {
        return rewardAdConfig;
    }
}
