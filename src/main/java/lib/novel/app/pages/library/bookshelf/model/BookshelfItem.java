/*
 * Wraps one shelf record together with a mutable checked flag that edit mode uses.
 */
package lib.novel.app.pages.library.bookshelf.model;

import shared.app.biz.book.record.BookshelfRecord;

/**
 * One cell of the shelf grid: a shelf book, or (item null) the trailing tile that adds books.
 * isChecked is the cell's selection in edit mode.
 */
public class BookshelfItem {
    public final BookshelfRecord item;
    /**
     * Starts false; only setChecked changes it.
     */
    private boolean checked;

    public BookshelfItem(BookshelfRecord item) {
        this.item = item;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** When the book was last read or added; 0 for the add tile. */
    public long getUpdateTime() {
        // Takes the later of the two times. For example, an updateTime of 0 and an addTime of 1700
        // give 1700, so a book that was never read still orders by when it was added.
        return item != null ? Math.max(item.updateTime, item.addTime) : 0L;
    }

    @Override
    public String toString() {
        return "BookshelfItem{" + item + ", checked=" + checked + "}";
    }
}
