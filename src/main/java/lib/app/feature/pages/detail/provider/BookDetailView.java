/*
 * Gives a detail page's description pages three services: its book data loader, its reporter and
 * its state host.
 */
package lib.app.feature.pages.detail.provider;

import com.fenrivel.novel.pages.detail.contract.BookDataService;
import com.fenrivel.novel.pages.detail.contract.BookDetailHost;
import com.fenrivel.novel.pages.detail.contract.ReportService;

/** What the description pages of a detail page get from it. */
public interface BookDetailView {
    BookDataService getBookLoader();

    ReportService getReporter();

    BookDetailHost getStateListener();
}
