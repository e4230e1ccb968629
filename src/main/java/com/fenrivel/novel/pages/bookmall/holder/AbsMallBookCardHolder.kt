/*
 * Base holder for book-mall cards that show a horizontal row of books and react when the user
 * dislikes some of them. On bind, a holder adds itself to a process-wide set of weak references in
 * the companion. notifyDislike walks that set and calls onDislike on each live holder. onDislike
 * removes the disliked books from both the cell's book list and the HorizonDragRvAdapter, then has
 * the cell supply replacement books. handleDislike starts a dislike from a tapped cover, first
 * scrolling the row so the book is fully visible. Hiding or recycling the holder switches dislike
 * observation back to the cell, and recycling also drops the holder from the set.
 */
package com.fenrivel.novel.pages.bookmall.holder

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.R
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.bookmall.util.SlowScrollLinearLayoutManager
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
import app.image.load.request.ImageRequestListener
import h.g0.b.d0.c.d.BookType
import h.g0.b.k0.HistoryManager
import shared.core.biz.mall.model.book.BookInfo
import core.shared.main.mall.model.cell.BookCell
import app.core.novel.bookmall.model.cell.BookMallData
import shared.app.core.mall.feature.dislike.DislikeRepository
import lib.novel.biz.bookmall.ui.listener.DislikeInvoker
import shared.app.core.mall.feature.holder.SearchActionListener
import lib.novel.biz.config.ABTestManager
import lib.novel.biz.config.model.DislikeConfig
import lib.novel.biz.config.model.MallFluencyOptConfig
import lib.novel.biz.config.model.QualityReversalConfig
import lib.novel.biz.feature.flag.FeatureSwitch
import lib.novel.base.util.ToastUtils
import lib.sdk.env.core.debug.DebugChecker
import lib.sdk.monitor.core.report.ErrorReporter
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.max

abstract class AbsMallBookCardHolder<T : BookCell>(layoutId: Int, parent: ViewGroup) : BookMallHolder<T>(layoutId, parent), SearchActionListener {

    /**
     * Null unless a subclass overrides it; insertBook refreshes its drag state after each added
     * book.
     */
    open val dragToEndRecyclerView : DragToEndRecyclerView? = null

    /**
     * The row whose adapter onDislike and removeBook edit; onDislike does nothing unless its
     * adapter is a HorizonDragRvAdapter.
     */
    open val recyclerView: RecyclerView? = null

    /**
     * False by default, so a card ignores dislike notifications and handleDislike shows the
     * show-less toast unless a subclass enables it.
     */
    open fun canDislike(): Boolean = false

    /**
     * When true, the holder is not registered for dislikes on bind, and a dislike of a pinned book
     * only shows a toast.
     */
    open val isDislikeDisabled: Boolean = false

    /**
     * Set in bindData and kept after recycling; null until the first bind.
     */
    @JvmField
    var cellData : T? = null

    /**
     * Returns the cell's own list, so adds and removals here change the cell's data, and each
     * change is mirrored in the adapter at the same index.
     */
    open val bookList2: MutableList<BookInfo>?
        get() = cellData?.getBookList()

    /**
     * Hook run after books are removed or added, from onDislike and removeBook.
     */
    open fun onBookListChanged(){

    }

    override fun markHidden() {
        super.markHidden()
        // Dislike observation goes back to the cell whenever this holder stops showing it (here
        // and in onViewRecycled) and to the holder when shown or bound.
        cellData?.setNeedObserveBookDislike(true)
    }

    override fun markVisible() {
        super.markVisible()
        cellData?.setNeedObserveBookDislike(false)
    }

    /** The layout manager of a card's horizontal book list. */
    open fun createLayoutManager(): LinearLayoutManager = slowScrollLinearLayoutManager

    /**
     * Each read builds a new layout manager rather than sharing one.
     */
    val slowScrollLinearLayoutManager: LinearLayoutManager
        get() = SlowScrollLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false,
            object : LinearSmoothScroller(getContext()) {
                override fun calculateTimeForScrolling(dx: Int): Int {
                    // Doubles the default smooth-scroll time, e.g. a distance the base scroller
                    // covers in 100 ms takes 200 ms.
                    return 2 * super.calculateTimeForScrolling(dx)
                }
            })

    open fun removeFromObservers() {
        // Removes this card's row from the outer list by its adapter position, then stops
        // receiving dislike notifications.
        recyclerClient?.removeItem(adapterPosition, true)
        removeListener(this)
    }

    /** Takes the whole card out of the list. */
    open fun deleteWholeModuleCard() {
        removeFromObservers()
    }

    /** A dislike of the card's books came back; a card may leave the list then. */
    open fun onDislikeResult(reason: String, extra: String?) {
    }

    /** A recommended book was put in the list after the card; true when the card handled it. */
    open fun onRecommendBookInserted(addedBookId: String, rank: Int, data: BookInfo): Boolean = false

    /** Whether the card is a book of the endless feed. */
    open fun isInfiniteCard(): Boolean = false

    /** Whether the card shows its module's title. */
    open fun hasModuleTitle(): Boolean = true

    /** The look of the card, reported as its module type. */
    open fun cardStyle(): String = getModuleType()

    fun holderContext(): Context? = context

    /** Shows a book's cover; onShown runs once it is shown. */
    fun buildBookCoverInfo(view: BookCoverView?, book: BookInfo, showTag: Boolean, onShown: (() -> Unit)? = null) {
        // Only a successful load runs onShown; a failed load is ignored, so onShown never runs for
        // it.
        bindCover(view, book, showTag, false, onShown?.let { shown ->
            object : ImageRequestListener {
                override fun onLoaded() = shown()

                override fun onFailed(error: Throwable) {}
            }
        })
    }

    /**
     * Binds a feed card's tap: the book opens as the mall's books open (its detail page, or the
     * reader for a trending book), then callback runs. itemType is the kind of record the book's
     * reading is kept under; the book is marked read when that record has progress.
     */
    fun bindReadProgress(view: View, book: BookInfo, cell: BookMallData, rank: Int, itemType: BookType, callback: (() -> Unit)? = null) {
        // isHandled keeps the progress lookup to one per book; any progress of zero or more marks
        // the book read, a negative value does not.
        if (!book.isHandled) {
            HistoryManager.getService().getReadProgress(book.bookId, itemType).subscribe { progress ->
                book.hasRead = progress >= 0
                book.isHandled = true
            }
        }
        `setCellClickListener$default`(this, view, book, cell, rank, null, null, null, null, callback, 0xF0, null)
    }

    /** Reports a tap on a book of the card; clickArea names the part tapped. */
    fun reportBookClick(cell: BookMallData, book: BookInfo, rank: Int, clickArea: String? = null) {
        `reportBookClick$default`(this, cell, book, rank, null, null, clickArea, null, if (clickArea == null) 0x78 else 0x58, null)
    }

    override fun onViewRecycled() {
        // CopyOnWriteArraySet iterates over a snapshot, so removing entries inside forEach is
        // allowed; every reference to this holder is removed, including duplicates from repeated
        // binds.
        observers.forEach {
            if (it.get() == this) {
                observers.remove(it)
            }
        }
        cellData?.setNeedObserveBookDislike(true)
    }

    fun getCardPosition(view: View): Int {
        val position = view.getTag(R.id.key_showing_position)
        // Gives RecyclerView.NO_POSITION when the tag is missing or not an Int, so handleDislike
        // then sees a mismatch.
        return position as? Int ?: RecyclerView.NO_POSITION
    }

    open fun insertBook(adapter: HorizonDragRvAdapter<*>) {
        // Each book the cell supplies is appended to both the cell list and the adapter, keeping
        // them the same length; nothing is added when bookList2 is null.
        cellData?.insertBookInList({ book, _ ->
            bookList2?.let {
                it.add(book)
                @Suppress("UNCHECKED_CAST")
                (adapter as HorizonDragRvAdapter<BookInfo>).addItem(book)
                dragToEndRecyclerView?.updateDragState()
            }
        })
    }

    /**
     * The tab's pool is created once, capped at 40 recycled views of view type 0. The row joins it
     * only when the fluency config enables sharing, and that config is read only while the
     * quality-reversal experiment is on. Without a tab fragment nothing changes.
     */
    fun setupRecycledViewPool(recyclerView: RecyclerView) {
        tabFragment?.let { fragment ->
            val recycledViewPool = fragment.recycledViewPool
            if(recycledViewPool == null) {
                fragment.recycledViewPool = RecyclerView.RecycledViewPool().apply {
                    setMaxRecycledViews(0, 40)
                }
            }
            val config = if (ABTestManager.getABValue("fizzo_quality_reversal_2024", QualityReversalConfig()).isEnable()) {
                ABTestManager.getABValue("mall_fluency_opt_v425", MallFluencyOptConfig())
            } else {
                MallFluencyOptConfig()
            }
            if (config.isSharePoolEnable()) {
                recyclerView.setRecycledViewPool(fragment.recycledViewPool)
            }
        }
    }

    override fun bindData(data: T, position: Int) {
        super.bindData(data, position)
        cellData = data
        // Registration needs the card to allow dislikes, the dislike not to be disabled, and both
        // the feature switch and the experiment on; each bind adds a new reference.
        if (canDislike() && !isDislikeDisabled && isDislikeEnable()) {
            observers.add(WeakReference(this))
        }
        cellData?.setNeedObserveBookDislike(false)
    }

    /**
     * With a book id, that one book is removed and, if found, one replacement inserted. With null,
     * every id in DislikeRepository is removed and the shortfall refilled, e.g. a list of 6 with 2
     * disliked books drops to 4 and insertBook runs twice.
     */
    override fun onDislike(reason: String, ur: String?) {
        if (!canDislike() || isDislikeDisabled) {
            return
        }
        // Stops when the list is null or empty.
        if (bookList2?.isNullOrEmpty() != false) {
            return
        }
        val adapter =
            recyclerView?.adapter as? HorizonDragRvAdapter<*> ?: return
        val list = bookList2 ?: return
        if (ur != null) {
            if (removeBookFromList(ur, adapter, list)) {
                onBookListChanged()
                insertBook(adapter)
            }
        } else {
            val oldSize = bookList2?.size ?: 0
            DislikeRepository.getDislikedBookIds().forEach { bookId ->
                removeBookFromList(bookId, adapter, list)
            }
            val afterSize = bookList2?.size ?: 0
            if (afterSize != oldSize) {
                // Posted, so the hook runs after the removals and insertions below.
                itemView.post{
                    onBookListChanged()
                }
                val needInsertCount = oldSize - afterSize
                if (needInsertCount > 0) {
                    repeat(needInsertCount) {
                        insertBook(adapter)
                    }
                }
            }
        }
    }

    fun removeBookFromList(
        bookId: String,
        adapter: HorizonDragRvAdapter<*>,
        list: List<BookInfo>
    ): Boolean {
        // The index comes from the passed list but is removed from bookList2 and the adapter, so
        // all three must hold the same books in the same order; an unknown id changes nothing and
        // returns false.
        val index = list.indexOfFirst { it.bookId == bookId }
        if (index < 0) {
            return false
        }
        bookList2?.let {
            if (index < it.size) {
                it.removeAt(index)
            }
        }
        adapter.removeItem(index)
        return true
    }


    /**
     * Removes by position without checking bookId, then refills one book and runs the hook.
     * Returns false only when the adapter is not a HorizonDragRvAdapter, and true when there is no
     * recyclerView.
     */
    open fun removeBook(bookId: String, position: Int, data: BookInfo) = recyclerView?.let { recyclerview ->
        val adapter =
            recyclerview.adapter as? HorizonDragRvAdapter<*> ?: return@let false
        bookList2?.let {
            if (position < it.size) {
                it.removeAt(position)
            }
        }
        adapter.removeItem(position)
        insertBook(adapter)
        onBookListChanged()
        true
    } ?: true

    /**
     * Returns true once a dislike starts or a toast is shown. It returns false when the cover view
     * is missing, dislikes are off, the view's tagged position differs from position, or the page
     * is refreshing.
     */
    override fun handleDislike(
        itemView: View,
        data: BookInfo,
        cell: BookMallData,
        position: Int,
        onDislikeCallBack: (Boolean) -> Unit
    ) : Boolean {
        // Throws ClassCastException when the cell is not a BookCell.
        cell as BookCell
        val bookCoverView = itemView.findViewById<BookCoverView>(R.id.book_img)
        if (bookCoverView != null) {
            if (isDislikeEnable() && getCardPosition(itemView) == position) {
                val runnable = DislikeInvoker(bookCoverView, data, itemView, this, position, onDislikeCallBack)
                // A dislike during pull-to-refresh is refused without a toast.
                if (tabFragment?.refreshLayout?.refreshing == true) {
                    return false
                }
                if (canDislike()&& !data.isDislikeForbidden()) {
                    if (isDislikeDisabled && data.isPinned) {
                        ToastUtils.showToast(R.string.no_like)
                    } else {
                        // A partly hidden book is scrolled one item past it so that it lands fully
                        // visible, e.g. position 5 with first fully visible 6 scrolls to 4, and
                        // position 0 stays at 0. Without a recyclerView or a LinearLayoutManager
                        // the dislike runs at once.
                        recyclerView?.let { recyclerView ->
                            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                                val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                                val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                                if (position < firstPosition) {
                                    layoutManager.smoothScrollToPosition(recyclerView, RecyclerView.State(), max(position - 1, 0))
                                } else if (position > lastPosition) {
                                    layoutManager.smoothScrollToPosition(recyclerView, RecyclerView.State(), position + 1)
                                } else {
                                    runnable()
                                    return@let
                                }
                                // Waits for the scroll to settle. The dislike then runs only if
                                // the page is visible, the card is shown, the view still holds the
                                // same position, and the view has a visible area at a screen
                                // location other than (0,0). The listener removes itself on the
                                // first idle state either way.
                                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                    override fun onScrollStateChanged(
                                        recyclerView: RecyclerView,
                                        newState: Int
                                    ) {
                                        super.onScrollStateChanged(recyclerView, newState)
                                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                            if ((tabFragment == null || tabFragment!!.userVisibleHint) && isShownInPage && getCardPosition(
                                                    itemView
                                                ) == position
                                            ) {
                                                val rect = Rect()
                                                val getLocal = itemView.getGlobalVisibleRect(rect)
                                                val location = IntArray(2)
                                                itemView.getLocationOnScreen(location)
                                                val notAttach = (location[0] == 0 && location[1] == 0) //是否做过dettach
                                                if (getLocal) {
                                                    if (!notAttach) {
                                                        runnable()
                                                    }
                                                }
                                            }
                                            recyclerView.removeOnScrollListener(this)
                                        }
                                    }
                                })
                            }
                        } ?: runnable()
                    }
                } else {
                    ToastUtils.showToast(R.string.show_less_toast)
                }
                return true
            }
        } else {
            // Debug builds fail fast; release builds only report the missing id and return false.
            if (DebugChecker.isDebug(BaseApplication.getAppContext())) {
                throw IllegalAccessException("can not find bookCoverView, please check and set right id")
            } else {
                val errorMsg = "can not find bookCoverView, please check and set right id"
                ErrorReporter.report(errorMsg)
            }
        }
        return false
    }


    companion object {
        /**
         * Shared by every holder in the process; weak references let holders be collected, and
         * cleared entries stay in the set but are skipped by notifyDislike.
         */
        private val observers = CopyOnWriteArraySet<WeakReference<SearchActionListener>>()

        private fun isDislikeEnable(): Boolean {
            // Dislikes need both the feature switch and the experiment config on.
            return if (FeatureSwitch.DISLIKE_FUNCTION.isEnable()) {
                ABTestManager.getABValue("book_dislike_explore_v355", DislikeConfig()).isEnable()
            } else {
                false
            }
        }

        fun addListener(listener: SearchActionListener, dislikeEnable: Boolean) {
            if (dislikeEnable) {
                // Only when dislikeEnable is true does registration depend on isDislikeEnable;
                // otherwise the listener is always added.
                if (!isDislikeEnable()) return
            }
            observers.add(WeakReference(listener))
        }

        fun removeListener(listener: SearchActionListener) {
            observers.forEach {
                if (it.get() == listener) {
                    observers.remove(it)
                }
            }
        }

        /**
         * Locks on the companion, so concurrent notifications run one at a time, each on the
         * caller's thread.
         */
        @Synchronized
        fun notifyDislike(reason: String, ur: String?) {
            observers.forEach {
                it.get()?.onDislike(reason, ur)
            }
        }
    }
}
