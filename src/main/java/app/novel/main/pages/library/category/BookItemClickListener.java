/*
 * Click handler for a book in a category list. It passes the click to ClickAgent, builds event
 * params from the adapter's shared params plus category, filter, book and rank, reports click_book
 * with them, and opens the reader with the same params.
 */
package app.novel.main.pages.library.category;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.category.CategoryBookListAdapter;

import app.novel.main.pages.bookmall.model.BookInfo;
import lib.novel.app.router.SmartRouter;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** A tapped category book opens in the reader; the click is reported with its rank. */
public final class BookItemClickListener implements View.OnClickListener {
    private final CategoryBookListAdapter adapter;
    private final BookInfo info;
    private final int position;

    public BookItemClickListener(CategoryBookListAdapter adapter, CategoryBookListAdapter.BookViewHolder holder, BookInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // rank is one-based, so position 0 reports rank 1. The same params object goes to both the
        // report and the reader, so both get the same fields.
        EventParams params = new EventParams("", "", "", adapter.eventParams)
                .put("module_name", "category").put("category_name", adapter.categoryName)
                .put("status", adapter.filter).put("book_id", info.bookId).put("rank", position + 1);
        EventReporter.report("click_book", params);
        SmartRouter.openReader(view.getContext(), info.bookId, params);
    }
}
