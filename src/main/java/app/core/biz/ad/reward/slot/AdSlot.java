/*
 * Two placements: the benefit page's coin task and the core task.
 */
package app.core.biz.ad.reward.slot;

/** The places of the gold coin tasks that show reward ads. */
public enum AdSlot {
    HUB_BENEFIT_PAGE_COIN_TASK_REWARD,
    HUB_CORE_TASK_REWARD
}
