package lib.novel.app.settings.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The server's experiment value "score_task" for the reward tasks: whether the offer wall is on,
 * and the reward ad setups (handed to the ad SDK as they are) of the gold coin tasks and of the
 * treasure box.
 */
public final class ScoreTaskABModel {
    @SerializedName("enable_offer_wall")
    public boolean enableOfferWall;

    @SerializedName("reward_ad_config")
    public JsonObject rewardAdConfig;

    @SerializedName("ad_config")
    public JsonObject adConfig;

    public JsonObject getRewardAdConfig() {
        return rewardAdConfig;
    }

    public JsonObject getAdConfig() {
        return adConfig;
    }
}
