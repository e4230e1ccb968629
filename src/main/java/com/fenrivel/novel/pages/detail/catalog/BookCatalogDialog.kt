/*
 * Shows a book's chapter list in a dialog that fills the screen. A CatalogItem holds what one
 * opening of the list needs: the dialog, its views, the adapter and the reporter. The catalog
 * consumers and the click listener all read and write that same item. CatalogZipFunction stores
 * the loaded chapter count in serialCount, and a tapped chapter closes the dialog through close.
 */
package com.fenrivel.novel.pages.detail.catalog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.fenrivel.baselib.status.StatusPageHelper
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout
import com.fenrivel.novel.pages.detail.adapter.CatalogAdapter
import com.fenrivel.novel.pages.detail.contract.ReportService
import e.books.reading.apps.R

/** The chapter list of a book, over the whole screen; serialCount is the count it last loaded. */
class BookCatalogDialog(activity: Activity) : Dialog(activity, android.R.style.Theme_Light_NoTitleBar) {
    /**
     * Stays -1 until a load has joined its chapter list, so -1 means no count is known yet.
     */
    var serialCount = -1

    init {
        setContentView(R.layout.dialog_book_catalog)
        // The theme gives no title bar, and setting the window to match parent in both directions
        // makes the list fill the screen instead of wrapping its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The ?. skips the call when the inflated layout has no view with this id.
        findViewById<SwipeBackLayout>(R.id.swipeBackLayout)?.setDialog(this)
    }

    val isOpened: Boolean
        get() = isShowing

    fun close() = dismiss()

    /** One opening of the list for a book: its views, its loading state and its reporting. */
    class CatalogItem(val activity: Activity, val bookId: String, val bookType: Int, val statusText: String) {
        var dialog: BookCatalogDialog? = null
        var listView: ListView? = null
        var statusHelper: StatusPageHelper? = null
        var contentView: View? = null
        var adapter: CatalogAdapter? = null
        var pageState: Any? = null
        var reporter: ReportService? = null
        var isSwitchable = false
        var titleView: TextView? = null
    }
}
