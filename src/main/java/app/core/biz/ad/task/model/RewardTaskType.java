/*
 * Pairs each reward task with its number, starting at 1.
 */
package app.core.biz.ad.task.model;

/** The reward tasks of the task page that a reward ad pays for, as the page numbers them. */
public enum RewardTaskType {
    GOLD_COIN_REWARD_TASK(1),
    SIGN_IN_REWARD_TASK(2),
    TREASURE_BOX_REWARD(3),
    CORE_TASK_COMPLETE_REWARD_TASK(4);

    /**
     * Use getValue, not ordinal(): SIGN_IN_REWARD_TASK has ordinal 1 but value 2.
     */
    private final int value;

    RewardTaskType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
