/*
 * Callbacks the book detail page hands out. Shelf-change results set the book item's shelf flag in
 * the page's data source and redraw the current page. A runnable binds the loaded book list. A
 * BookDetailHost maps loading events onto showing or hiding the read buttons and onto error and
 * retry handling. Each callback keeps the fragment, and the binding, it was built with.
 */
package app.core.novel.pages.detail

import com.fenrivel.novel.pages.detail.BookDetailFragment
import com.fenrivel.novel.pages.detail.contract.BookDetailHost
import com.fenrivel.novel.pages.detail.controller.BookDetailPresenter
import core.novel.biz.detail.page.contract.IDetailDataSource
import e.books.reading.apps.databinding.FragmentBookdetailBinding

/**
 * The answer of a shelf request for the book at a position: the book's shelf state becomes what
 * the request left it, and the button shows the state of the book now on screen.
 */
open class AddBookshelfCallback(private val fragment: BookDetailFragment) : BookDetailPresenter.BookShelfChangeCallback {
    /**
     * If the data source is not an IDetailDataSource, or has no item at pos, the flag is left
     * alone, but the page is still refreshed.
     */
    override fun onBookShelfStateChanged(pos: Int, isInLocalBookShelf: Boolean) {
        (fragment.getBookDataService() as? IDetailDataSource)?.getBookItem(pos)?.isInBookShelf = isInLocalBookShelf
        fragment.refreshCurrentPage()
    }
}

/** The answer of taking a book off the shelf. */
class CancelBookshelfCallback(fragment: BookDetailFragment) : AddBookshelfCallback(fragment)

/** Once the details of the page's books are in, their covers fill the sliding strip. */
class AddBookshelfCallbackHolder(private val fragment: BookDetailFragment) : Runnable {
    override fun run() {
        // The list is bound first, so the refresh that follows runs over the newly bound books.
        fragment.bindBookList()
        fragment.refreshCurrentPage()
    }
}

/** Follows the loading of each book's description page: the read buttons show only for a loaded book. */
class PageTransitionListener(
    private val binding: FragmentBookdetailBinding,
    private val fragment: BookDetailFragment
) : BookDetailHost {
    /**
     * Unlike onLoadingHidden, which only shows the buttons, a loaded book also redraws the current
     * page.
     */
    override fun onBookLoaded() {
        fragment.showReadButtons()
        fragment.refreshCurrentPage()
    }

    override fun onLoadingShown() = fragment.hideReadButtons()

    override fun onLoadingHidden() = fragment.showReadButtons()

    /**
     * The buttons are hidden before the error is shown. A later retry arrives through onRetry,
     * which preloads pages from the given position.
     */
    override fun onLoadFailed(position: Int) {
        fragment.hideReadButtons()
        // The error view of the page sits at its top.
        binding.scrollView.smoothScrollTo(0, 0)
        fragment.showError(position)
    }

    override fun onBookFiltered() = fragment.hideReadButtons()

    override fun onRetry(position: Int) = fragment.preloadPages(position)
}
