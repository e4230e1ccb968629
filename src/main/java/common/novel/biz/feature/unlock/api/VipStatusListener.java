/*
 * Callback that receives the user's new VIP state each time it changes.
 */
package common.novel.biz.feature.unlock.api;

/** Told when the user gains or loses VIP. */
public interface VipStatusListener {
    void onVipChanged(boolean hasVip);
}
