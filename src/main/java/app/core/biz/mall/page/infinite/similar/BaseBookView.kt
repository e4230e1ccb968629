/*
 * Holds the trending module's views, found in the card's itemView, and leaves the book list's own
 * layout to a subclass through getRootView and refresh. show adds that root to the module's list
 * once and makes the module visible. It may also fade the list in, and report the show with the
 * source kept in ShowReporter.
 */
package app.core.biz.mall.page.infinite.similar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenrivel.novel.R
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookHolder
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter
import shared.core.biz.mall.model.book.BookInfo

/**
 * The books like a feed card's own, shown under the card in its trending module: the module's
 * title and a list (getRootView) that a kind of view lays out.
 */
abstract class BaseBookView(val itemView: View, holder: InfiniteBookHolder<*>) {
    /** Reports where a show of the books came from: 1 the card's button, 2 a load, 3 a plain show. */
    class ShowReporter {
        /**
         * Stays 3 until updateShowFrom changes it, and is not reset after a report.
         */
        var showFrom = 3

        fun updateShowFrom(from: Int) {
            showFrom = from
        }
    }

    private val reporter = ShowReporter()

    /** The books shown; set before refreshBooks. */
    var bookList: List<BookInfo>? = null

    val books: List<BookInfo>?
        get() = bookList

    /**
     * Null when the card has no trending module; then updateVisible does nothing and the list is
     * never added.
     */
    private val module: ViewGroup? = itemView.findViewById(R.id.trending_module)

    /**
     * Looked up once, on first access.
     */
    val titleView: Lazy<TextView?> = lazy { module?.findViewById<TextView>(R.id.trending_title) }

    /** The view whose page's report fields the books' events carry. */
    val eventView: View
        get() = itemView

    abstract fun getRootView(): View

    abstract fun refresh(isScrollTop: Boolean)

    fun refreshBooks(isScrollTop: Boolean) {
        refresh(isScrollTop)
    }

    fun showReporter(): ShowReporter = reporter

    /** Puts the list in the module and shows it; a first show on screen reports the module. */
    fun show(animate: Boolean, isExposure: Boolean, params: EventParams?) {
        val root = getRootView()
        val list = module?.findViewById<ViewGroup>(R.id.trending_list)
        // Added only while root has no parent, so repeated shows do not add it twice, which would
        // throw.
        if (list != null && root.parent == null) {
            list.addView(root)
        }
        updateVisible(true)
        if (animate) {
            root.alpha = 0f
            root.animate().alpha(1f).setDuration(250L).start()
        }
        if (isExposure) {
            val args = EventParams(params)
            args.put("show_from", reporter.showFrom)
            EventReporter.report("show_module", args)
        }
    }

    fun updateVisible(visible: Boolean) {
        module?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
