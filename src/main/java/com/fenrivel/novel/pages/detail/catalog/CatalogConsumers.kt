/*
 * Loading a book's chapter list runs through these steps. CatalogZipFunction pairs the server's
 * directory with the id of the last read chapter and stores the count on the dialog.
 * CatalogAfterNextConsumer fills the adapter and the title from that pair, and
 * CatalogErrorConsumer only logs a failure. CatalogItemClickListener opens a tapped chapter. All
 * of them share one CatalogItem, so its dialog, adapter and title view must be set before a load
 * emits, or the steps skip them through their null checks.
 */
package com.fenrivel.novel.pages.detail.catalog

import android.util.Log
import android.view.View
import android.widget.AdapterView
import com.fenrivel.novel.data.remote.CatalogApi
import core.novel.biz.router.ReaderLauncher
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

/** The chapters of a book joined with the chapter the user last read. */
class CatalogResult(val directory: CatalogApi.Directory, val readChapterId: String)

/** Joins the server's chapter list with the local record, and keeps the chapter count on the dialog. */
class CatalogZipFunction(private val item: BookCatalogDialog.CatalogItem) :
    BiFunction<CatalogApi.Directory, String, CatalogResult> {
    override fun apply(directory: CatalogApi.Directory, readChapterId: String): CatalogResult {
        // This runs only once both sources have emitted, so serialCount changes only when a full
        // result exists; with no dialog set on the item, the count is not kept anywhere.
        item.dialog?.serialCount = directory.serialCount
        return CatalogResult(directory, readChapterId)
    }
}

/** Shows the loaded chapters and the title: the count and the book's status. */
class CatalogAfterNextConsumer(private val item: BookCatalogDialog.CatalogItem) : Consumer<CatalogResult> {
    override fun accept(result: CatalogResult) {
        item.adapter?.setData(result.directory.itemList, result.readChapterId)
        val count = result.directory.serialCount
        // The plural resource picks its form from the count, so 1 and 120 may get different words;
        // the title then reads as the count, that word, a middle dot and statusText.
        val word = item.activity.resources.getQuantityString(e.books.reading.apps.R.plurals.book_description_fragment_0003, count)
        item.titleView?.text = "$count $word · ${item.statusText}"
    }
}

/** A failed load leaves the error state of the list on screen; the failure is logged. */
class CatalogErrorConsumer private constructor() : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.e("BookCatalogDialog", "catalog load failed", throwable)
    }

    companion object {
        @JvmField
        val INSTANCE = CatalogErrorConsumer()
    }
}

/** A tapped chapter opens in the reader, and the list closes. */
class CatalogItemClickListener(
    private val item: BookCatalogDialog.CatalogItem,
    private val dialog: BookCatalogDialog?
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Without an adapter, or with no chapter at that position, the tap does nothing at all: it
        // is not reported and the list stays open.
        val chapter = item.adapter?.getItem(position) ?: return
        item.reporter?.reportClick(item.bookId, item.isSwitchable, "menu_item")
        ReaderLauncher.INSTANCE.openBook(item.activity, item.bookId, null, chapter.itemId, 0, true)
        // The list closes only after the reader was asked to open the chapter; with a null dialog
        // it stays as it is.
        dialog?.close()
    }
}
