/*
 * Adds the ad slot to a reward task read from JSON and gives getters for it.
 */
package shared.app.biz.ad.reward.model;

import com.google.gson.annotations.SerializedName;

import app.core.biz.ad.task.model.RewardTaskBean;

/** A reward ad task as the treasure box reads it: its type, and the ad slot of the page. */
public class RewardContentBean extends RewardTaskBean {
    /** The ad unit of the treasure box's ad. */
    @SerializedName("slot_id")
    public String slotId;

    public Integer getType() {
        // taskType is inherited from RewardTaskBean; compare it with RewardType.getValue.
        return taskType;
    }

    public String getSlotId() {
        return slotId;
    }
}
