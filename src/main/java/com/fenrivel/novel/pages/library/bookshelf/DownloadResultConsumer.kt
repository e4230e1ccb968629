/*
 * Handles clicks on the bottom bar button; NewBookShelfFragment.updateDeleteButton subscribes it
 * with the enabled state at that moment. In mode 0 it passes the checked books to
 * showDownloadResult. In any other mode it reports the counts, then downloads at once if the
 * download service says the batch download was already confirmed, or shows the confirmation dialog
 * first.
 */
package com.fenrivel.novel.pages.library.bookshelf

import com.fenrivel.novel.feature.bookdownload.IBookDownload

import lib.novel.app.pages.library.bookshelf.BookshelfReporter
import lib.novel.app.service.ServiceManager

import io.reactivex.functions.Consumer

class DownloadResultConsumer(private val enable: Boolean, private val fragment: NewBookShelfFragment, position : Int) : Consumer<Any> {

    override fun accept(value: Any) {
        // enable is fixed when the subscription is made, so clicks on a subscription created with
        // nothing selected do nothing.
        if (!enable) {
            return
        }

        // The wrapper is rebuilt from the check states at click time.
        val wrapper: NewBookShelfFragment.DeleteWrapper = fragment.buildDeleteWrapper()
        if (fragment.mode == 0) {
            fragment.showDownloadResult(wrapper)
        } else {
            BookshelfReporter.reportDownloadClick(
                wrapper.countA,
                wrapper.countB,
                wrapper.countC
            )
            if (ServiceManager.getService(IBookDownload::class.java).isBatchDownloadConfirmed()) {
                fragment.deleteSelectedBooks(wrapper)
                if (fragment.isInEditMode) {
                    // Leaves edit mode after a direct download; the dialog path does the same in
                    // its confirm handler.
                    fragment.toggleEditMode()
                }
            } else {
                fragment.showDeleteDialog(wrapper)
            }
        }
    }
}
