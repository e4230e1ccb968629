package shared.core.feature.ad.model.nativead;

import com.google.gson.annotations.SerializedName;

/**
 * What the task page asks for when it wants a reward ad for a task (the bridge call
 * luckycatShowNativeAds): the task, its kind, its ad and the coins it gives.
 */
public class NativeAdContent {
    /** One of RewardTaskType's values. */
    @SerializedName("task_type")
    public Integer taskType;
    @SerializedName("task_id")
    public Long taskId;
    /** Extra data the ad request carries (for gold coin tasks). */
    @SerializedName("ad_extra")
    public String adExtra;
    /** The page's ad slot (for the treasure box). */
    @SerializedName("slot_id")
    public String slotId;
    /** The coins the task gives; set to the coins given once rewarded. */
    @SerializedName("coin_count")
    public int coinCount;

    public Integer getTaskType() {
        return taskType;
    }

    public Integer getType() {
        return taskType;
    }

    public Long getTaskId() {
        return taskId;
    }

    public String getAdExtra() {
        return adExtra;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getCoinCount() {
        return coinCount;
    }

    @Override
    public String toString() {
        return "NativeAdContent(taskType=" + taskType + ", taskId=" + taskId + ", coinCount=" + coinCount + ")";
    }
}
