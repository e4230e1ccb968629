/*
 * Binds one actor row in the rank sub page: it shows the actor's tags, handles taps and reports
 * shows through the base holder. A tap reports a click and opens the actor with a recorder built
 * from the tab's actor id. A show counts only when the padded content area overlaps the parent's
 * on-screen area. The show is reported only once tab meta is available, and onContentPreDraw runs
 * just before it.
 */
package com.fenrivel.novel.feature.bookmall.ranksubpage

import actor.ActorItem
import actortag.ActorTagBinder
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import rankpage.ActorReporter
import rankpage.TabMeta
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.report.PageRecorder
import e.books.reading.apps.R
import viewutil.VisibilityUtils

class RankSubPageActorHolder(
    parent: ViewGroup,
    private val recorder: PageRecorder?,
    isPageActive: () -> Boolean,
    private val onContentPreDraw: () -> Unit,
    private val tabMetaProvider: () -> TabMeta?,
    private val openActor: (ActorItem, View, PageRecorder) -> Unit
) : AbsRankSubPageHolder<ActorItem>(
    itemView = LayoutInflater.from(parent.context)
        .inflate(R.layout.r9, parent, false),
    pageActiveChecker = isPageActive
) {

    private val parentView = parent
    private val contentView = itemView.findViewById<View>(R.id.zv)

    private val actorTagBinder = ActorTagBinder(itemView)
    private val contentRect = Rect()
    private val visibleRect = Rect()
    private val screenOffset = Point()

    init {
        // Vertical padding is moved to the end side: end becomes top plus bottom, and top and
        // bottom become zero. For example, 8 and 8 give an end padding of 16.
        contentView.background = null
        contentView.setPaddingRelative(
            0,
            0,
            contentView.paddingTop + contentView.paddingBottom,
            0,
        )
    }

    override fun onViewRecycled() {
        // Without this, a recycled view could still open the previous actor; the base class clears
        // the show listener.
        contentView.setOnClickListener(null)
        super.onViewRecycled()
    }

    override fun onBind(data: ActorItem, position: Int) {
        super.onBind(data, position)
        actorTagBinder.bind(data.getTags(), ", ")
        contentView.setOnClickListener { view ->
            ClickAgent.onClick(view)
            reportAndOpen(data)
        }
        registerShow(
            data = data,
            canReportShow = { isActorContentVisibleInPage() },
            reportShow = {
                val tabMeta = tabMetaProvider() ?: return@registerShow false
                onContentPreDraw()
                ActorReporter.reportShow(
                    actor = data,
                    bookMallID = tabMeta.actorId(),
                    recorder = recorder
                )
                true
            }
        )
    }

    private fun reportAndOpen(data: ActorItem) {
        // Taps are ignored until tab meta exists and while the page is inactive; the click is
        // reported before the actor opens.
        val tabMeta = tabMetaProvider() ?: return
        if (!isPageActive()) {
            return
        }
        ActorReporter.reportClick(
            actor = data,
            bookMallID = tabMeta.actorId(),
            recorder = recorder
        )
        openActor(
            data,
            itemView,
            ActorReporter.buildRecorder(
                actor = data,
                bookMallID = tabMeta.actorId(),
                recorder = recorder
            )
        )
    }

    private fun isActorContentVisibleInPage(): Boolean {
        // Unlaid-out or zero-sized content, or a parent not visible in the window, never counts as
        // shown.
        if (!contentView.isLaidOut || contentView.width <= 0 || contentView.height <= 0
            || !parentView.isLaidOut || !VisibilityUtils.isVisibleInWindow(parentView)
        ) {
            return false
        }
        // The content's own rect is mapped into the parent's coordinates and then shrunk by its
        // padding. With end padding 16, the right edge moves in by 16 in left-to-right layout.
        contentView.getDrawingRect(contentRect)
        parentView.offsetDescendantRectToMyCoords(contentView, contentRect)
        contentRect.left += contentView.paddingLeft
        contentRect.top += contentView.paddingTop
        contentRect.right -= contentView.paddingRight
        contentRect.bottom -= contentView.paddingBottom
        // A false result means no part of the parent is visible.
        if (!parentView.getGlobalVisibleRect(visibleRect, screenOffset)) {
            return false
        }
        // Subtracting the parent's global origin moves the visible rect into the parent's own
        // coordinates, matching contentRect.
        visibleRect.offset(-screenOffset.x, -screenOffset.y)
        // Any overlap, even one pixel, counts as visible.
        return Rect.intersects(contentRect, visibleRect)
    }
}
