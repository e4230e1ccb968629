/*
 * A single slot: the box reward on the benefit hub page.
 */
package shared.app.biz.ad.slot.type;

/** The places of the treasure box page that show reward ads. */
public enum AdSlot {
    HUB_BENEFIT_PAGE_BOX_REWARD
}
