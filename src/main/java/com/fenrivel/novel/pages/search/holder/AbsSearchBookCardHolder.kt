/*
 * Base view holder for search result cards that show a list of books and keep that list in step
 * with books the user marks as not interesting. Binding, showing, hiding and detaching switch the
 * cell's needObserveBookDislike flag, and binding and detaching register and drop the holder with
 * AbsMallBookCardHolder's listeners. When a reason arrives, disliked books are removed from
 * bookList and from the HorizonDragRvAdapter at the same index, then refilled one for one from the
 * cell. preHandleDislike checks for a cover view, a feature switch, an A/B setting and the cell's
 * index tag before it opens the dislike panel, and scrolls a horizontal row first when the target
 * item is only partly visible. Subclasses opt in by overriding isHorizontal, recyclerView and
 * dragRecyclerView.
 */
package com.fenrivel.novel.pages.search.holder

import com.fenrivel.novel.R
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
import common.infra.env.app.debug.DebugChecker
import common.infra.monitor.crash.report.ErrorReporter
import core.shared.main.mall.model.cell.BookCell
import shared.core.biz.mall.model.book.BookInfo
import shared.app.core.mall.feature.dislike.DislikeRepository
import common.novel.app.pages.feed.action.SearchActionListener
import common.novel.app.pages.search.handler.DislikeHandler
import lib.novel.biz.feature.flag.FeatureSwitch
import lib.novel.biz.config.ABTestManager
import core.shared.main.settings.model.DislikeConfig

abstract class AbsSearchBookCardHolder<T : BookCell>(
    layoutId: Int, parent: ViewGroup
) : BaseSearchHolder<T>(layoutId, parent), SearchActionListener {

    /**
     * Null when cellData is not a BookCell; subclasses may supply their own list.
     */
    open val bookList: MutableList<BookInfo>?
        get() = (cellData as? BookCell)?.bookList

    /**
     * Pairs with the addListener call in bindData and hands dislike observation back to the cell.
     */
    override fun onDetached() {
        super.onDetached()
        (cellData as? BookCell)?.needObserveBookDislike = true
        AbsMallBookCardHolder.removeListener(this)
    }

    override fun onShown() {
        (cellData as? BookCell)?.needObserveBookDislike = false
        // A null bookId makes onReasonSelected sweep out every book in DislikeRepository, picking
        // up dislikes recorded before the card came back into view.
        onReasonSelected("reason_back_search", null)
    }

    override fun onHidden() {
        (cellData as? BookCell)?.needObserveBookDislike = true
    }

    override fun bindData(data: T, position: Int) {
        super.bindData(data, position)
        if (isHorizontal) {
            // Only horizontal cards register, because onReasonSelected returns at once for the
            // others.
            AbsMallBookCardHolder.addListener(this, true)
        }
        (cellData as? BookCell)?.needObserveBookDislike = false
    }

    /**
     * Does nothing unless the card is horizontal, the list is non-empty and the RecyclerView uses
     * a HorizonDragRvAdapter.
     */
    override fun onReasonSelected(reason: String, bookId: String?) {
        if (!isHorizontal) return
        val mutableList = bookList?.takeIf { it.isNotEmpty() } ?: return
        val adapter = recyclerView?.adapter as? HorizonDragRvAdapter<*> ?: return
        // A single id removes one book and asks the cell for one replacement, but only if the book
        // was present.
        if (bookId != null) {
            val deleted = removeBookById(bookId, adapter, mutableList)
            if (deleted) {
                onListChanged()
                insertBookInList(adapter)
            }
        } else {
            // The sizes before and after the sweep give the number of books dropped: 6 books with
            // 2 disliked give before 6, new 4 and gap 2, so two replacements are requested.
            val before = bookList?.size ?: 0
            DislikeRepository.getDislikedBookIds().forEach {
                removeBookById(it, adapter, mutableList)
            }
            val new = bookList?.size ?: 0
            if (new != before) {
                // Posted, so onListChanged runs on a later pass of the main loop, after the
                // inserts below.
                itemView.post { onListChanged() }
                val gap = before - new
                if (gap > 0) {
                    for (index in 0 until gap) {
                        insertBookInList(adapter)
                    }
                }
            }
        }
    }

    /**
     * Finds the first book with the id by a linear scan, so only one duplicate goes per call. The
     * same index is removed from bookList and from the adapter, which keeps them aligned only
     * while both hold the same order. Returns false and changes nothing when the id is absent.
     */
    fun removeBookById(
        bookId: String, adapter: HorizonDragRvAdapter<*>, mutableList: MutableList<BookInfo>
    ): Boolean {
        var index = -1
        var find = false
        for (it in mutableList) {
            index++
            if (it.bookId == bookId) {
                find = true
                break
            }
        }
        if (find) {
            // Guards removeAt in case bookList is shorter than the list that was scanned.
            if (index < (bookList?.size ?: 0)) {
                bookList?.removeAt(index)
            }
            adapter.removeData(index)
        }
        return find
    }

    /**
     * Each call asks the cell for one book. The callback appends that book to bookList and to the
     * adapter together and tells the drag view that the data changed. Nothing is added when
     * bookList is null.
     */
    open fun insertBookInList(dragAdapter: HorizonDragRvAdapter<*>) {
        (cellData as? BookCell)?.insertBookInList { book, _ ->
            bookList?.let {
                it.add(book)
                dragAdapter.addData(book)
                dragRecyclerView?.onDataChanged()
            }
        }
    }

    /**
     * Hook for subclasses to react after books are removed or replaced; empty by default.
     */
    open fun onListChanged() {

    }

    /**
     * 水平滑动需要复写
     */
    open val recyclerView: RecyclerView?
        get() = null

    /**
     * False by default, which turns off listener registration, reason handling and the
     * scroll-then-open path.
     */
    open val isHorizontal: Boolean
        get() = false

    /**
     * Returns false when the cover view is missing, when dislike is switched off, or when the
     * index tag no longer equals position. Otherwise it returns true, and a horizontal card
     * holding an online book opens DislikeHandler at once if the item is fully visible, or after
     * scrolling it into view.
     */
    override fun preHandleDislike(
        root: View,
        bookInfo: BookInfo,
        mallData: T,
        position: Int,
        onDislikeCallBack: (BookInfo) -> Unit
    ): Boolean {
        val bookCoverView = root.findViewById<BookCoverView>(R.id.book_cover_view)
        if (bookCoverView == null) {
            // Debug builds throw so that a wrong layout id shows up early; release builds report
            // the problem and skip.
            if (DebugChecker.isDebugMode(BaseApplication.getContext())) {
                throw IllegalAccessException("can not find bookCoverView, please check and set right id")
            }
            ErrorReporter.report("can not find bookCoverView, please check and set right id")
            return false
        }
        //不感兴趣功能控制开关
        val controller = (FeatureSwitch.DISLIKE_FUNCTION.isEnable()
                && ABTestManager.get(
            "book_dislike_explore_v355",
            DislikeConfig()
        ).isEnabled())
        // The index tag must still equal position; if it does not, the view now shows another item
        // and nothing is opened.
        if (!controller || getCellIndex(root) != position) {
            return false
        }
        // Deferred, so the same launch can run now or from the scroll listener.
        val invoke = {
            DislikeHandler(
                bookCoverView, bookInfo, root, this, position, onDislikeCallBack
            ).invoke()
        }
        if (isHorizontal) {
            if (!(bookInfo.isOffline())) {
                this.recyclerView?.apply {
                    // If the layout manager is not linear, apply ends here and the handler opens
                    // at the direct call below without a visibility check.
                    val llm = layoutManager as? LinearLayoutManager ?: return@apply
                    val firstCompletePosition = llm.findFirstCompletelyVisibleItemPosition()
                    val lastCompletePosition = llm.findLastCompletelyVisibleItemPosition()
                    // Only fully visible items count: with items 3 to 5 fully visible, position 4
                    // opens at once.
                    if (position in firstCompletePosition..lastCompletePosition) {
                        invoke()
                    } else {
                        // Aims one item past the target so that it ends fully in view. Position 2
                        // with first 3 scrolls to 1, position 7 with last 5 scrolls to 8, and
                        // position 0 stays 0.
                        if (position < firstCompletePosition) {
                            llm.smoothScrollToPosition(this, RecyclerView.State(), position.minus(1).coerceAtLeast(0))
                        } else {
                            llm.smoothScrollToPosition(this,
                                RecyclerView.State(), (position + 1)
                            )
                        }
                        // Waits for the scroll to settle, then opens only if the page is visible,
                        // the root still holds the same index, and the root is on screen.
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView, newState: Int
                            ) {
                                super.onScrollStateChanged(recyclerView, newState)
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (fragment?.isPageVisible() == true && getCellIndex(root) == position) {
                                        val rect = Rect()
                                        val globalVisible = root.getGlobalVisibleRect(rect)
                                        val location = IntArray(2)
                                        root.getLocationOnScreen(location)
                                        // a view reported at the screen origin is treated as not shown
                                        val atOrigin = location[0] == 0 && location[1] == 0
                                        if (globalVisible && !atOrigin) {
                                            invoke()
                                        }
                                    }
                                    // Removed on the first idle state whether or not the handler
                                    // opened, so one request never fires twice.
                                    recyclerView.removeOnScrollListener(this)
                                }
                            }
                        })
                    }
                    // Skips the direct invoke below, since the item was either opened or queued
                    // for after the scroll.
                    return@preHandleDislike true
                }
                // Reached when recyclerView is null or its layout manager is not linear.
                invoke()
            }
            return true
        }
        return true
    }

    fun getCellIndex(root: View): Int {
        // Reads the adapter index stored on the item view; -1 when the tag is absent or is not an
        // Int.
        return (root.getTag(R.id.tag_index) as? Int) ?: -1
    }

    /**
     * Null by default; insertBookInList notifies it after each added book.
     */
    open val dragRecyclerView: DragToEndRecyclerView?
        get() = null
}
