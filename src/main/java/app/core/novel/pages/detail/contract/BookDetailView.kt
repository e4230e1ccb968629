/*
 * Joins two BookDetailView contracts into one. Default methods route the inherited names to this
 * interface's own methods: getBookLoader to getBookDataService, scrollToPosition to selectPage,
 * notifyDataChanged to refreshCurrentPage and onLoadMoreComplete to onLoadComplete.
 */
package app.core.novel.pages.detail.contract

import com.fenrivel.novel.pages.detail.contract.BookDataService
import com.fenrivel.novel.pages.detail.contract.BookDetailHost
import com.fenrivel.novel.pages.detail.contract.ReportService

/**
 * The detail page that pages through books: what its presenter and its description pages call,
 * joined to the page's own members.
 */
interface BookDetailView : core.novel.biz.detail.page.contract.BookDetailView,
    lib.app.feature.pages.detail.provider.BookDetailView {
    fun getReportService(): ReportService?
    fun getBookDataService(): BookDataService?
    fun getNavigator(): BookDetailNavigator
    fun hideReadButtons()
    fun showReadButtons()
    fun refreshCurrentPage()
    fun showBookshelfAdded()
    fun showError(position: Int)
    fun dismissFeedback(): Boolean
    fun onLoadComplete()
    fun selectPage(position: Int)
    fun preloadPages(position: Int)

    /**
     * The !! throws NullPointerException when getBookDataService returns null, so getBookLoader
     * may only be called once the service exists.
     */
    override fun getBookLoader(): BookDataService = getBookDataService()!!
    override fun getReporter(): ReportService? = getReportService()
    /**
     * Always null: this view supplies no state listener through the inherited contract.
     */
    override fun getStateListener(): BookDetailHost? = null

    override fun scrollToPosition(position: Int) = selectPage(position)
    override fun notifyDataChanged() = refreshCurrentPage()
    override fun onLoadMoreComplete() = onLoadComplete()

    /** This page loads no more books than it was opened with. */
    override fun showLoading() {}
    /**
     * Like showLoading, this does nothing, whatever loadFailed is.
     */
    override fun setLoading(loadFailed: Boolean) {}
}
