/*
 * Orders bookshelf items by updateTime, newest first: comparing c2 to c1 reverses natural order,
 * so times 5 and 9 sort as 9, then 5.
 */
package com.fenrivel.novel.pages.library.bookshelf

import lib.novel.app.pages.library.bookshelf.model.BookshelfItem

import java.util.Comparator

object BookshelfTimeComparator : Comparator<BookshelfItem> {
    override fun compare(c1: BookshelfItem, c2: BookshelfItem): Int {
        val time2 = c2.updateTime
        val time1 = c1.updateTime

        return time2.compareTo(time1)
    }
}
