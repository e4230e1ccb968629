/*
 * Pre-draw hook on a book row. It waits until any part of the row is visible on screen, then marks
 * the book shown, reports show_book with category, book, one-based rank and source, and removes
 * itself.
 */
package app.novel.main.pages.library.category;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import app.novel.main.pages.bookmall.model.BookInfo;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Sends a category book's show event once, when its row is first on screen. */
public final class BookPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final BookInfo info;
    private final AbsRecyclerViewHolder<?> holder;
    private final String source;
    private final int position;

    public BookPreDrawListener(BookInfo info, AbsRecyclerViewHolder<?> holder, Object owner, String source, int position) {
        this.info = info;
        this.holder = holder;
        this.source = source;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        // The shown flag is on the BookInfo, not the row, so a row rebound to a book that was
        // already reported sends nothing again.
        if (!info.shown && holder.itemView.getGlobalVisibleRect(new Rect())) {
            info.shown = true;
            EventReporter.report("show_book", new EventParams().put("module_name", "category")
                    .put("book_id", info.bookId).put("rank", position + 1).put("source", source));
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true always lets the frame draw.
        return true;
    }
}
