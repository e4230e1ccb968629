/*
 * Opens the VIP subscription page by route, tagging the start with the caller's entrance.
 */
package com.fenrivel.novel.advert.vipsubscribeapi

import android.content.Context
import common.route.core.Router

/** The way into the VIP subscription. */
object VipSubscribeDelegator {
    const val ROUTE_VIP_SUBSCRIBE = "//vip_subscribe"

    /** Opens the subscription page; entrance names where the user came from, for the reports. */
    @JvmStatic
    fun enterVipPage(context: Context, entrance: String) {
        val route = Router.buildRoute(context, ROUTE_VIP_SUBSCRIBE)
        route.intent.putExtra("entrance", entrance)
        // Opened only after the extra is set, so the page starts with it.
        route.open()
    }
}
