/*
 * Binds a list of Drama items into actor-page grid cells. Each cell shows a cover, a title and the
 * first category, and can open the drama or report an impression. submitList replaces the whole
 * list. Each bind installs shared click listeners and, unless the drama is already marked shown, a
 * pre-draw listener that reports the impression once the cell is visible. Attach and detach move
 * that pending listener between observers. Recycling removes listeners and releases the cover, so
 * a reused holder never acts for an earlier drama.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.report.PageRecorder
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.user.base.IAcctManager
import e.books.reading.apps.R
import series.Drama
import status.DramaStatusUtils
import lib.novel.base.util.ToastUtils
import viewrecord.ViewRecordProvider

class ActorPageVideoAdapter(
    private val tabName: String,
    private val pageRecorder: PageRecorder?,
    private val isPageActive: () -> Boolean,
    private val openDrama: (Drama, View?, PageRecorder) -> Unit
) : RecyclerView.Adapter<ActorPageVideoAdapter.ActorDramaViewHolder>() {

    private val items = mutableListOf<Drama>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorDramaViewHolder {
        val holder = inflateDramaViewHolder(parent, viewType)
        try {
            // Any failure while tagging the view with the parent's record is printed and ignored,
            // so holder creation still succeeds.
            holder.itemView.setTag(R.id.view_record_tag, ViewRecordProvider.getRecord(parent))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return holder
    }

    private fun inflateDramaViewHolder(parent: ViewGroup, viewType: Int): ActorDramaViewHolder {
        return ActorDramaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_actor_page_drama, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ActorDramaViewHolder, position: Int) {
        // The rank passed on for tracking is 1-based, so the first item reports position 1.
        holder.bind(items[position], position + 1)
    }

    override fun onViewRecycled(holder: ActorDramaViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: ActorDramaViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: ActorDramaViewHolder) {
        holder.onDetached()
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemCount(): Int = items.size

    fun submitList(data: List<Drama>) {
        items.clear()
        items.addAll(data)
        // The list is replaced wholesale, so every visible cell rebinds even when only one item
        // changed.
        notifyDataSetChanged()
    }

    inner class ActorDramaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val clickArea: View = itemView.requireViewById(R.id.click_area)
        private val cover: BookCoverView = itemView.requireViewById(R.id.cover)
        private val title: TextView = itemView.requireViewById(R.id.title)
        private val category: TextView = itemView.requireViewById(R.id.category_text)
        private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

        fun bind(drama: Drama, position: Int) {
            // Holders are reused across dramas, so a listener left pending from the previous bind
            // is dropped first. Otherwise it could report an impression for the wrong drama.
            removePreDrawListener()
            cover.bindCover(drama, BookCoverView.ReportArgs("series_detail"), true)
            title.text = drama.title
            // An empty string is shown when the drama has no categories.
            category.text = drama.categories.firstOrNull()?.name.orEmpty()
            // One listener is shared by all four views, so a tap anywhere on the cell takes the
            // same path.
            val onClickListener = View.OnClickListener {
                ClickAgent.onClick(it)
                tryOpenDrama(drama, position)
            }
            clickArea.setOnClickListener(onClickListener)
            cover.setOnClickListener(onClickListener)
            title.setOnClickListener(onClickListener)
            category.setOnClickListener(onClickListener)
            scheduleImpressionCheck(drama, position)
        }

        /**
         * Checks run in order: page active, then the account age restriction, then the drama
         * status. Any failed check returns before tracking, so no click or detail event is
         * reported for a blocked open.
         */
        private fun tryOpenDrama(drama: Drama, position: Int) {
            if (!isPageActive()) {
                return
            }
            if (IAcctManager.getInstance().isUserUnder18()) {
                ToastUtils.show(R.string.under_18_restricted)
                return
            }
            if (DramaStatusUtils.isBanBook(drama.status) || DramaStatusUtils.isMatureBitchPunkBook(drama.status)) {
                ToastUtils.show(R.string.drama_unavailable)
                return
            }
            // The recorder is updated before the events are reported and before the recorder for
            // the opened drama is built.
            DramaTracker.updateRecorder("book", pageRecorder)
            DramaTracker.reportClickEvent(drama, position, tabName)
            DramaTracker.reportDetailEvent(drama, position, tabName)
            openDrama(drama, cover, DramaTracker.buildRecorder(drama, position, tabName, pageRecorder))
        }

        /**
         * Clearing the click listeners stops a recycled cell from keeping callbacks that capture
         * its old drama and position.
         */
        fun unbind() {
            removePreDrawListener()
            clickArea.setOnClickListener(null)
            cover.setOnClickListener(null)
            title.setOnClickListener(null)
            category.setOnClickListener(null)
            cover.resetCover()
            cover.releaseResources()
        }

        private fun scheduleImpressionCheck(drama: Drama, position: Int) {
            // isShown lives on the Drama object, so once a drama is reported, rebinding the same
            // object schedules nothing.
            if (drama.isShown) {
                return
            }
            // Reports the impression once, as soon as the item is visible on screen.
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The flag can become true after scheduling, for example when another bind
                    // reports the same drama object first; the listener then just removes itself.
                    if (drama.isShown) {
                        removePreDrawListener(this)
                        return true
                    }
                    if (isPageActive() && VisibilityUtils.isVisibleOnScreen(itemView)) {
                        DramaTracker.reportShow(drama, position, tabName)
                        drama.isShown = true
                        removePreDrawListener(this)
                    }
                    // Returning true every time means this listener never cancels a frame's
                    // drawing.
                    return true
                }
            }
            // The field is kept so that rebinding, recycling, detaching and attaching can find the
            // pending listener.
            preDrawListener = listener
            itemView.viewTreeObserver.addOnPreDrawListener(listener)
        }

        /**
         * Moves a pending impression listener off the window's observer while the view is still
         * attached, and puts it back once the view is attached again.
         */
        fun onDetached() {
            // The field is not cleared here, so onAttached can put the same listener back.
            preDrawListener?.let { itemView.viewTreeObserver.removeOnPreDrawListener(it) }
        }

        fun onAttached() {
            val listener = preDrawListener ?: return
            // A listener added while detached has already been merged into the window's observer.
            itemView.viewTreeObserver.removeOnPreDrawListener(listener)
            itemView.viewTreeObserver.addOnPreDrawListener(listener)
        }

        /**
         * Defaults to the pending listener. Calling ViewTreeObserver methods on an observer that
         * is no longer alive throws IllegalStateException, hence the isAlive check. The field is
         * cleared only when it holds the listener being removed, so removing an older listener
         * leaves a newer one in place.
         */
        private fun removePreDrawListener(listener: ViewTreeObserver.OnPreDrawListener? = preDrawListener) {
            if (listener == null) {
                return
            }
            itemView.viewTreeObserver.takeIf { it.isAlive }?.removeOnPreDrawListener(listener)
            if (preDrawListener === listener) {
                preDrawListener = null
            }
        }
    }
}
