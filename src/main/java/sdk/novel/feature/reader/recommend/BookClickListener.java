/*
 * Opens the detail page of a tapped book-end recommendation and reports the click. The book is
 * looked up in the adapter's list by position when the tap happens. The page recorder is filled
 * from the extra report fields before module_name is added.
 */
package sdk.novel.feature.reader.recommend;

import android.view.View;

import com.fenrivel.baselib.report.PageRecorder;
import com.fenrivel.novel.reader.recommend.BookEndRecommendLayout;

import java.io.Serializable;
import java.util.Map;

import core.novel.app.navigation.ReaderNavigator;
import kotlin.jvm.internal.Ref;
import sdk.novel.common.event.EventBuilder;
import sdk.novel.common.report.EventTracker;
import sdk.novel.feature.bookshelf.model.book.ItemBookModel;

/** A recommended book tapped at the book end opens its detail page. */
public final class BookClickListener implements View.OnClickListener {
    private final BookEndRecommendLayout.CommonBookEndAdapter adapter;
    private final Map<String, Serializable> extra;
    private final int position;
    /**
     * This holder is shared and read at tap time, so the tab name reported is the one current at
     * the tap, not at binding.
     */
    private final Ref.ObjectRef<String> tabName;

    public BookClickListener(BookEndRecommendLayout.CommonBookEndAdapter adapter, Map<String, Serializable> extra, int position, Ref.ObjectRef tabName) {
        this.adapter = adapter;
        this.extra = extra;
        this.position = position;
        this.tabName = tabName;
    }

    @Override
    public void onClick(View view) {
        // position must still fall inside the adapter's list, or get throws.
        ItemBookModel book = adapter.bookList.get(position);
        PageRecorder recorder = new PageRecorder();
        for (Map.Entry<String, Serializable> entry : extra.entrySet()) {
            recorder.put(entry.getKey(), entry.getValue());
        }
        recorder.put("module_name", "reader_end");
        ReaderNavigator.openBookDetail(view.getContext(), book.bookId, recorder, null, null);
        EventBuilder event = new EventBuilder();
        event.put("book_id", book.bookId);
        // Ranks are 1-based: position 0 is reported as rank 1.
        event.put("rank", position + 1);
        event.put("tab_name", tabName.element);
        event.put("module_name", "reader_end");
        EventTracker.report("click_book", event);
    }
}
