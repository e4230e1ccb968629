/*
 * Maps a response page to rows and, as a side effect, writes hasMore and the next offset into the
 * shared BookListState, so the next request starts where this page ended.
 */
package shared.novel.app.feature.ug.infinite;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import lib.novel.feature.growth.ug.UgManager;
import shared.novel.app.data.model.book.BookItemModel;

/** Turns a page of books into rows and moves the list state on to the page's end. */
public final class BookListMapper<T extends UgManager.BookListResponse> implements Function<T, List<BookItemModel>> {
    private final BookListState state;

    public BookListMapper(BookListState state) {
        this.state = state;
    }

    @Override
    public List<BookItemModel> apply(T page) {
        List<BookItemModel> rows = new ArrayList<>();
        if (page.data != null && page.data.books != null) {
            for (ApiBookInfo info : page.data.books) {
                rows.add(new BookItemModel(info));
            }
        }
        // A page with no data ends the list: hasMore becomes false, the offset stays where it was,
        // and no rows are returned.
        state.hasMore = page.data != null && page.data.hasMore;
        state.offset = page.data != null ? page.data.nextOffset : state.offset;
        return rows;
    }
}
