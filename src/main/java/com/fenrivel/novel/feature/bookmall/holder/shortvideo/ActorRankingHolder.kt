/*
 * Shows one actor's tags in a recycled list row, opens the actor page on click and reports a
 * one-time exposure event once the row's container is really on screen. bind resets the row's
 * margin and padding, binds the text and picks a background by whether the row is last. It then
 * attaches a pre-draw listener unless the item is already marked shown. The holder and its
 * ActorPreDrawListener share preDrawListener and preDrawObserver, and detach must run before each
 * new attach and on recycle so no stale listener stays registered.
 */
package com.fenrivel.novel.feature.bookmall.holder.shortvideo

import actor.ActorItem
import actortag.ActorTagBinder
import analytics.AnalyticsReporter
import android.graphics.Point
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.report.PageRecorder
import com.fenrivel.novel.feature.bookmall.IBookMall
import com.fenrivel.novel.feature.bookmall.holder.BookMallHolder
import com.fenrivel.novel.pages.main.IMainTabManager
import e.books.reading.apps.R
import lib.sdk.settings.core.service.registry.ServiceRegistry
import services.ServiceLocator
import lib.novel.base.event.EventParams
import viewutils.VisibilityUtils

public class ActorRankingHolder protected constructor() : BookMallHolder<ActorItem>(0, null) {

    /**
     * The listener currently registered for this holder, or null; compared by identity so an older
     * listener can tell it is no longer current.
     */
    @JvmField
    var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    /**
     * The observer the current listener was added to, refreshed once the view is attached; cleared
     * together with preDrawListener.
     */
    private var preDrawObserver: ViewTreeObserver? = null

    lateinit var container: ViewGroup

    lateinit var textBinder: ActorTagBinder

    /**
     * visibleRect, paddedRect, rootRect, parentRect and screenOffset are scratch values
     * overwritten on every isRectVisible call instead of being allocated per frame.
     */
    @JvmField
    var visibleRect: Rect = Rect()

    @JvmField
    var paddedRect: Rect = Rect()

    @JvmField
    var rootRect: Rect = Rect()

    @JvmField
    var parentRect: Rect = Rect()

    @JvmField
    var screenOffset: Point = Point()

    public override fun isRecyclable(): Boolean = true

    public override fun onViewRecycled() {
        // Removing the listener before recycling keeps a listener bound to the old item from
        // reporting while the view shows other data.
        detachPreDrawListener()
        super.onViewRecycled()
    }

    public override fun getVisibilityRatio(): Float = 0f

    public override fun hasDivider(): Boolean = false

    public override fun shouldReportExposure(): Boolean = true

    public override fun bind(data: ActorItem, position: Int) {
        super.bind(data, position)
        // The margin is reassigned only when it is non-zero, so an already clean row does not get
        // its layout params set again.
        itemView.layoutParams.let { layoutParams ->
            if (layoutParams is ViewGroup.MarginLayoutParams && layoutParams.bottomMargin != 0) {
                layoutParams.bottomMargin = 0
                itemView.layoutParams = layoutParams
            }
        }
        // A null data list counts as not last; with five items, position 4 is last and gets the
        // bve background, others bvd.
        val isLastItem = getDataList()?.let { position == it.lastIndex } ?: false
        itemView.setPaddingRelative(itemView.paddingStart, 0, itemView.paddingEnd, 0)
        itemView.background = null
        val actorInfo = data.getActorInfo()
        textBinder.bind(actorInfo, ", ")
        container.setBackgroundResource(
            if (isLastItem) R.drawable.bve else R.drawable.bvd
        )
        itemView.setOnClickListener { view ->
            ClickAgent.onClick(view)
            reportEvent("click_actor_tag", data)
            (ServiceRegistry.get(IBookMall::class) as IBookMall).openActorPage(
                context,
                actorInfo.getTargetId(),
                "discover",
                "discover",
                buildPageRecorder(data)
            )
        }
        attachPreDrawListener(data)
    }

    public override fun getModuleType(): String = "feed"

    fun attachPreDrawListener(data: ActorItem) {
        // Detaching first keeps rebinds from stacking listeners; an item already marked shown gets
        // none, so its exposure is reported at most once.
        detachPreDrawListener()
        if (data.isShown()) {
            return
        }
        val listener = ActorPreDrawListener(data, this)
        preDrawListener = listener
        val observer = itemView.viewTreeObserver
        preDrawObserver = observer
        observer.addOnPreDrawListener(listener)
    }

    /**
     * The default removes the current listener; a listener removing itself passes this, which may
     * be an older one.
     */
    fun detachPreDrawListener(listener: ViewTreeObserver.OnPreDrawListener? = preDrawListener) {
        if (listener == null) {
            return
        }
        // A listener added while detached moved to the window's observer on attach, and the
        // observer it was added to died; the view's own observer is used then. A dead observer
        // cannot remove listeners, so the call is skipped for it.
        val observer = preDrawObserver?.takeIf { it.isAlive && listener === preDrawListener } ?: itemView.viewTreeObserver
        observer.takeIf { it.isAlive }?.removeOnPreDrawListener(listener)
        // State is cleared only when the removed listener is the current one, so removing a stale
        // listener keeps the newer registration.
        if (preDrawListener === listener) {
            preDrawListener = null
            preDrawObserver = null
        }
    }

    fun buildPageRecorder(data: ActorItem): PageRecorder {
        return PageRecorder()
            .putParam("module_name", data.getCell()?.clientLogModuleName.orEmpty().ifEmpty {
                data.getCellEngName()
            })
            .putParam("module_type", getModuleType())
            .putParam("category_name", getCategoryName())
            .addParam("tab_name", "discover")
            .addParam("page_type", "home_page")
            .addParam("enter_from", "ranking_actor_page")
            .addParam("actor_id", data.getActorInfo().getActorId())
            .addParam("actor_name", data.getActorInfo().getActorName())
    }

    fun reportEvent(eventName: String, data: ActorItem) {
        EventParams().apply {
            put("enter_from", "ranking_actor_page")
            put("actor_id", data.getActorInfo().getActorId())
            put("actor_name", data.getActorInfo().getActorName())
            put("tab_name", "discover")
            put("page_type", "home_page")
            put("module_name", "ranking_actor_page")
        }.let { AnalyticsReporter.report(eventName, it) }
    }

    // The container counts as visible only inside its padding, the parent list and the
    // screen area above the bottom edit bar.
    fun isRectVisible(): Boolean {
        if (container.width <= 0 || container.height <= 0) {
            return false
        }
        if (!container.getGlobalVisibleRect(visibleRect, screenOffset)) {
            return false
        }
        // Screen-coordinate content box; e.g. offset (10,200), size 300x100, padding 8 on all
        // sides gives (18,208,302,292), and the intersect trims visibleRect to it.
        paddedRect.set(
            screenOffset.x + container.paddingLeft,
            screenOffset.y + container.paddingTop,
            screenOffset.x + container.width - container.paddingRight,
            screenOffset.y + container.height - container.paddingBottom
        )
        if (!visibleRect.intersect(paddedRect)) {
            return false
        }
        val parent = getParentContainer() ?: return false
        if (!parent.getGlobalVisibleRect(parentRect) ||
            !itemView.rootView.getGlobalVisibleRect(rootRect)
        ) {
            return false
        }
        val mainTabManager = ServiceLocator.getService(IMainTabManager::class.java) as? IMainTabManager
        // With no tab manager or a bar height of zero or less, the container is treated as not
        // visible.
        val bottomBarHeight = mainTabManager?.getBottomEditBarHeight(context)?.takeIf { it > 0 }
            ?: return false
        // Cutting the bar off the root and then intersecting with the parent leaves the part of
        // the parent list above the bar, which visibleRect must overlap.
        rootRect.bottom -= bottomBarHeight
        if (!rootRect.intersect(parentRect)) {
            return false
        }
        return Rect.intersects(visibleRect, rootRect)
    }

    class ActorPreDrawListener(
        val item: ActorItem,
        val holder: ActorRankingHolder
    ) : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            // The listener runs on the window's observer; it is kept so a removal after the view
            // is detached still reaches it.
            if (holder.preDrawListener === this && holder.itemView.isAttachedToWindow) {
                holder.preDrawObserver = holder.itemView.viewTreeObserver
            }
            // The item can be marked shown elsewhere, for example through another binding of the
            // same item; the listener then removes itself without reporting.
            if (item.isShown()) {
                holder.detachPreDrawListener(this)
                return true
            }
            val location = IntArray(2)
            holder.itemView.getLocationOnScreen(location)
            // A view still at the screen origin has not been laid out yet.
            val isAtOrigin = location[0] == 0 && location[1] == 0
            if (holder.isItemVisible() &&
                VisibilityUtils.isVisible(holder.itemView) &&
                holder.isRectVisible() &&
                !isAtOrigin
            ) {
                holder.reportEvent("show_actor_tag", item)
                item.setShown(true)
                holder.detachPreDrawListener(this)
            }
            // Always true, so the pending frame is drawn whether or not the exposure was reported.
            return true
        }
    }

    companion object
}
