/*
 * Callbacks the presenter uses to drive the detail page through loading more books, load failures,
 * shelf changes and scrolling.
 */
package core.novel.biz.detail.page.contract;

/** The detail page as its presenter drives it. */
public interface BookDetailView {
    /** The next books are being loaded. */
    void showLoading();

    /** Whether the last load of more books failed. */
    void setLoading(boolean loadFailed);

    void onLoadMoreComplete();

    /** The shelf state of the current book changed. */
    void notifyDataChanged();

    void scrollToPosition(int position);
}
