/*
 * Binds a series item to a cover view: report arguments first, then the cover image, then the
 * corner tag.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import com.fenrivel.novel.pages.base.widget.BookCoverView
import model.ItemDataModel

/** Shows the cover of a series item and keeps what it reports (showTag: with its corner tag). */
fun BookCoverView.bindCover(item: ItemDataModel, args: BookCoverView.ReportArgs, showTag: Boolean) {
    reportArgs = args
    BookCoverView.loadCover(this, item.coverUrl, null, false, 6, null)
    // Only hiding is done here; with showTag true, the tag text stays as it was.
    if (!showTag) {
        tagText = null
    }
}
