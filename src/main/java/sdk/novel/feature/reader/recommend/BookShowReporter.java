/*
 * Reports each recommended item's show once. Added as a pre-draw listener on the row's view, it
 * runs just before the view tree next draws and removes itself. It sends a show event unless the
 * item's hasShown flag is already set. The flag lives on the item model, not on the view, so
 * rebinding or recycling a row does not report the same item twice.
 */
package sdk.novel.feature.reader.recommend;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.reader.recommend.BookEndRecommendLayout;

import sdk.novel.common.event.EventBuilder;
import sdk.novel.common.report.EventTracker;
import sdk.novel.feature.bookshelf.model.book.BaseItemModel;
import sdk.novel.feature.bookshelf.model.book.ItemBookModel;

/** Reports a recommended book once, when it is first drawn. */
public final class BookShowReporter implements ViewTreeObserver.OnPreDrawListener {
    private final BookEndRecommendLayout.CommonBookEndAdapter adapter;
    private final BaseItemModel item;
    private final RecyclerView.ViewHolder holder;
    private final String bookId;
    private final int position;
    private final String tabName;

    public BookShowReporter(BookEndRecommendLayout.CommonBookEndAdapter adapter, BaseItemModel item, RecyclerView.ViewHolder holder,
            String bookId, int position, String tabName) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.bookId = bookId;
        this.position = position;
        this.tabName = tabName;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so each registration runs at most once, whether or not it reports.
        holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (item.hasShown) {
            return true;
        }
        item.hasShown = true;
        EventBuilder event = new EventBuilder();
        // Only book rows carry an id; any other item kind reports a null book_id.
        event.put("book_id", item instanceof ItemBookModel ? ((ItemBookModel) item).bookId : null);
        event.put("from_book_id", bookId);
        event.put("rank", position + 1);
        event.put("tab_name", tabName);
        event.put("module_name", "reader_end");
        EventTracker.report("show_book", event);
        return true;
    }
}
