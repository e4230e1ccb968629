/*
 * Opens a book's detail page from plain event params by first copying them into a new page
 * recorder.
 */
package app.novel.biz.router

import android.content.Context
import app.core.novel.helper.BookReportHelper
import com.fenrivel.baselib.report.PageRecorder
import lib.novel.base.event.EventParams

/** Opens a book's detail page from a search row, with the row's report fields. */
object BookNavigator {
    /**
     * JvmOverloads gives Java callers a form without genre, which passes 0.
     */
    @JvmStatic
    @JvmOverloads
    fun openBook(context: Context?, bookId: String?, params: EventParams?, genre: Int = 0): Boolean {
        val recorder = PageRecorder()
        // Null params give an empty recorder; the page opens at index 0 with no list.
        params?.forEach { (key, value) -> recorder.put(key, value) }
        return BookReportHelper.INSTANCE.openBook(context, bookId, recorder, "search", 0, genre, null)
    }
}
