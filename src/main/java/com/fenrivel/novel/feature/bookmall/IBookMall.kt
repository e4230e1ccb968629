/*
 * Opens an actor's page by route for the book mall service. openActorPage puts the encrypted id,
 * the tab name and the page fields with enter_from into the route's intent, and returns what
 * opening the route returns.
 */
package com.fenrivel.novel.feature.bookmall

import android.content.Context
import com.fenrivel.baselib.report.PageRecorder
import common.route.core.Router

/** The book mall's pages that other pages open. */
interface IBookMall {
    /** Opens the page of the actor [actorId] (its encrypted id) through the route "//actorPage". */
    fun openActorPage(context: Context, actorId: String, enterFrom: String, tabName: String = "", recorder: PageRecorder? = null): Boolean
}

class BookMallService : IBookMall {
    /**
     * Kotlin overrides take the interface's defaults and may not restate them, so tabName defaults
     * to "" and recorder to null here too.
     */
    override fun openActorPage(context: Context, actorId: String, enterFrom: String, tabName: String, recorder: PageRecorder?): Boolean {
        val route = Router.buildRoute(context, "//actorPage")
        route.intent.putExtra("encrypted_actor_id", actorId)
        route.intent.putExtra("tab_name", tabName)
        // A passed recorder is changed in place: enter_from is added to the caller's own object.
        val fields = recorder ?: PageRecorder()
        fields.addParam("enter_from", enterFrom)
        route.intent.putExtra(PageRecorder.EXTRA, fields)
        return route.open()
    }
}
