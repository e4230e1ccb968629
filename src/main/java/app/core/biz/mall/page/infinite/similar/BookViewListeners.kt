/*
 * Holds the two listeners a similar-book item gets: a pre-draw listener that reports the book's
 * first appearance on screen, and a tap consumer that opens the book and reports the tap. Both tag
 * their events with the module name trending_more. The tap's rank is the item's position counted
 * from 1.
 */
package app.core.biz.mall.page.infinite.similar

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.core.novel.helper.BookReportHelper
import com.fenrivel.baselib.report.PageRecorder
import io.reactivex.functions.Consumer
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter
import shared.core.biz.mall.model.book.BookInfo

/** Reports a similar book as shown the first time its item is on the screen. */
class BookPreDrawListener(
    private val book: BookInfo,
    private val viewHolder: RecyclerView.ViewHolder,
    private val view: BaseBookView,
    private val params: EventParams
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val itemView = viewHolder.itemView
        // getGlobalVisibleRect is true when any part of the item is on screen. The reported flag
        // lives on the book, so a rebound or recycled item does not report the same book twice.
        if (!book.reported && itemView.getGlobalVisibleRect(Rect())) {
            book.reported = true
            params.put("module_name", "trending_more")
            EventReporter.report("show_book", params)
        }
        // The removal sits outside the first check, so a listener attached to a book that was
        // already reported unhooks itself on its first pre-draw. Returning true never cancels the
        // draw.
        if (book.reported) {
            itemView.viewTreeObserver.removeOnPreDrawListener(this)
        }
        return true
    }
}

/** A tap on a similar book opens its detail page, among the other similar books. */
class BookClickObserver(
    private val view: BaseBookView,
    private val book: BookInfo,
    private val position: Int,
    private val bookList: List<BookInfo>
) : Consumer<View> {
    override fun accept(clicked: View) {
        val recorder = PageRecorder()
        recorder.put("module_name", "trending_more")
        // Rank counts from 1, so position 0 reports rank 1.
        recorder.put("rank", position + 1)
        BookReportHelper.INSTANCE.openBook(clicked.context, book.bookId, recorder, "trending_more", position, book.genre, bookList)
        val args = EventParams()
        args.put("book_id", book.bookId)
        args.put("module_name", "trending_more")
        args.put("rank", position + 1)
        EventReporter.report("click_book", args)
    }
}
