/*
 * Describes the shelf operations the series pages use, and hands out one shared implementation of
 * them.
 */
package com.fenrivel.novel.pages.library.bookshelf

import bookshelf.BookshelfModel
import io.reactivex.Completable
import io.reactivex.Single
import listener.BookshelfUpdateListener
import shelf.BookshelfBookInfo

/**
 * The bookshelf as the series pages change it: series are added and removed on the shelf this
 * device keeps (BookShelfManager), and listeners get the whole shelf after each change.
 */
interface IBookShelfRepository {
    fun registerBookshelfUpdateListener(listener: BookshelfUpdateListener)

    fun unregisterBookshelfUpdateListener(listener: BookshelfUpdateListener)

    fun getBookshelfLocalData(userId: String?): Single<List<BookshelfModel>>

    fun addSeriesToBookshelf(userId: String?, books: List<BookshelfBookInfo>): Completable

    fun deleteSeriesFromBookshelf(userId: String?, books: List<BookshelfBookInfo>): Completable

    companion object {
        /**
         * by lazy creates the LocalBookShelfRepository on the first getInstance call; with
         * Kotlin's default synchronized lazy, every caller shares that one instance and its
         * listener list.
         */
        private val INSTANCE: IBookShelfRepository by lazy { LocalBookShelfRepository() }

        @JvmStatic
        fun getInstance(): IBookShelfRepository = INSTANCE
    }
}
