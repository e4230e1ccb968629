/*
 * Has one constant whose number is copied from RewardTaskType.TREASURE_BOX_REWARD, so the two
 * enums stay equal.
 */
package shared.app.biz.ad.reward.model;

import app.core.biz.ad.task.model.RewardTaskType;

/** The reward ad tasks the treasure box reacts to, numbered as the task page numbers them. */
public enum RewardType {
    TREASURE_BOX_REWARD(RewardTaskType.TREASURE_BOX_REWARD.getValue());

    private final int value;

    RewardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
