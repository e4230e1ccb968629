package app.core.biz.ext

import h.g0.b.d0.c.d.BookType
import shared.core.biz.mall.model.book.BookInfo

/** The kind of record a book's reading is kept under: a comic's or a novel's. */
fun recentReadItemType(book: BookInfo): BookType = if (book.isComic()) BookType.COMIC else BookType.NOVEL
