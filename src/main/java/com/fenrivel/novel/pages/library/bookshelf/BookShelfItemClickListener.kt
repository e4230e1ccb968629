/*
 * Turns taps and long presses on the bookshelf grid into navigation, selection and edit-mode
 * changes, reading and changing state held by NewBookShelfFragment. A tap first checks for the
 * trailing add-book slot, which is the last position whose item is null. It then branches on the
 * fragment's isInEditMode: in edit mode it flips the item's check and refreshes the delete bar,
 * and otherwise it sends the book to a dialog, a toast or the reader. A long press on any real
 * book enters edit mode in mode 0.
 */
package com.fenrivel.novel.pages.library.bookshelf

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener

import lib.novel.base.event.EventParams
import lib.novel.base.event.PageEventParams
import lib.novel.base.util.ToastUtils
import lib.novel.app.book.BookUtils
import lib.novel.app.pages.library.bookshelf.BookshelfReporter
import lib.novel.app.router.SmartRouter

import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentNewBookshelfBinding

class BookShelfItemClickListener(
    binding: FragmentNewBookshelfBinding,
    recyclerView: RecyclerView,
    private val fragment: NewBookShelfFragment,
) : RecyclerViewItemClickListener(recyclerView) {

    // 处理项目单击事件。
    override fun onItemClick(itemView: View?, position: Int) {
        // With no adapter, or no data at this position, the tap is dropped, and the adapter's
        // onItemClicked call at the end is skipped too.
        val adapter = fragment.bookshelfAdapter ?: return
        val bookItem = adapter.getData(position) ?: return

        val itemCount = adapter.dataCount
        // The add slot must be both the last position and have no item. Example: with 7 entries, a
        // tap on position 6 whose item is null opens the add page.
        if (position == itemCount - 1 && bookItem.item == null) {
            if (fragment.isInEditMode) {
                return
            }
            val params = PageEventParams("bookshelf", "edit", "add")
            params.put("enter_tab_from", "library_more")
            SmartRouter.openAddBookPage(fragment.context, params)
            BookshelfReporter.reportClickEntrance("library_more")
            return
        }
        // 如果在编辑模式中，切换项目选中状态。
        when {
            fragment.isInEditMode -> {
                // Only the check flag changes here; the adapter is told through onItemClicked at
                // the end.
                val isChecked = !bookItem.isChecked
                bookItem.isChecked = isChecked
                // Recounts the checks so the bar shows the new count and enabled state.
                fragment.updateDeleteButton()
            }
            else -> {
                val book = bookItem.item
                when {
                    book != null -> {
                        // Unavailable status is tested before off-shelf, so a book that is both
                        // gets the add dialog, not the toast.
                        if (BookUtils.isBookUnavailable(book.bookStatus)) {
                            fragment.showAddBookDialog(book.bookId)
                        } else if (book.isOffShelf) {
                            ToastUtils.showToast(R.string.book_is_taken_down)
                        } else {
                            val params = EventParams()
                            params.put("tab_name", "library")
                            // The reader event gets a 1-based rank while reportBookClick below
                            // gets the 0-based position, so position 0 is sent as rank 1.
                            params.put("rank", position + 1)
                            // sourceType 2 is tagged "built_in" and also carries poolId; every
                            // other source type is tagged "user_added".
                            if (book.sourceType == 2) {
                                params.put("module_name", "built_in")
                                params.put("pool_id", book.poolId)
                            } else {
                                params.put("module_name", "user_added")
                            }

                            SmartRouter.openReader(fragment.context, book.bookId, params)
                            // Only a downloadStatus of exactly 200 is reported as isDownloaded;
                            // any other value reports false.
                            val isDownloaded = if (book.downloadStatus == 200) true else false
                            BookshelfReporter.reportBookClick(
                                book.bookId,
                                book.sourceType,
                                position,
                                book.poolId.toString(),
                                isDownloaded
                            )
                        }
                    }
                }
            }
        }
        // Reached for every tap that is not on the add slot, in edit mode and normal mode alike,
        // including unavailable and off-shelf books.
        adapter.onItemClicked(itemView, position)
    }

    // 处理项目长按事件。
    override fun onItemLongClick(itemView: View?, position: Int) {
        // 如果不在编辑模式中，切换编辑模式。
        if (fragment.isInEditMode) {
            return
        }
        // A long press always uses mode 0, so the delete layout is shown even if the popup chose
        // mode 1 earlier. Mode is set before the add-slot check, so it changes even when that
        // check returns.
        fragment.mode = 0
        // 获取当前项目信息。
        fragment.bookshelfAdapter?.let {
            val bookItem = it.getData(position) ?: return
            // 如果是列表的最后一项，并且项目对应的数据模型为null，则返回。
            if ((position == it.dataCount - 1) &&
                bookItem.item == null) {
                return
            }
            // The pressed position is forwarded to the adapter's setEditMode; the id argument is
            // always 0 here.
            fragment.switchEditMode(position, 0.toLong())
            BookshelfReporter.reportEditClick("click_book")
        }
    }
}
