/*
 * Each id is sent as ad_network_id, and the ids do not follow declaration order.
 */
package shared.lib.biz.ad.track.report

/** The ad networks an ad is requested from. */
enum class AdNetwork(val id: Int) {
    MAX(2),
    ADMOB(1),
    HUB(3)
}
