/*
 * Callbacks keyed by book id; add is true when the book went onto the shelf and false when it came
 * off.
 */
package app.core.common.feature.coldboot.bookdetail.adapter.listener;

/** Hears that a book of the pages went on or off the shelf, or was loaded anew. */
public interface BookStateListener {
    void onBookStateChanged(String bookid, boolean add);

    void onBookUpdated(String bookid);
}
