/*
 * Fetches a book's end-page data and reshapes it for the page: requestBookEnd asks
 * ReaderApi.getBookEnd for the id, unwraps the response, and turns each recommend row into a
 * BookListRecommendModel carrying the row's show type, text and books converted by
 * ItemBookModel.from. Because the mapping runs inside the Single's map, nothing is requested until
 * a caller subscribes. One instance is built lazily and shared.
 */
package lib.novel.app.reader.repository;

import com.fenrivel.novel.reader.providers.ReaderApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import kotlin.Lazy;
import kotlin.LazyKt;
import sdk.novel.feature.bookshelf.model.book.ItemBookModel;
import sdk.novel.feature.bookshelf.model.module.BookListRecommendModel;
import sdk.novel.feature.bookshelf.model.module.RecommendModel;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

/** The book end page's data: the book and the books recommended after it. */
public final class BookEndRepository {
    public static final Lazy<BookEndRepository> INSTANCE = LazyKt.lazy(BookEndRepository::new);
    /**
     * COMPANION forces INSTANCE as soon as the class loads, so both names give the same object.
     */
    public static final BookEndRepository COMPANION = INSTANCE.getValue();

    private BookEndRepository() {
    }

    public static final class BookEndData {
        public final ApiBookInfo bookInfo;
        public final List<RecommendModel> recommendList;

        public BookEndData(ApiBookInfo bookInfo, List<RecommendModel> recommendList) {
            this.bookInfo = bookInfo;
            this.recommendList = recommendList;
        }
    }

    public Single<BookEndData> requestBookEnd(String bookId) {
        return ReaderApi.get().getBookEnd(new ReaderApi.ItemRequest(bookId, null))
                .map(response -> {
                    ReaderApi.BookEnd data = ReaderApi.unwrap(response);
                    List<RecommendModel> rows = new ArrayList<>();
                    // A missing recommend list yields an empty list of rows, never null.
                    if (data.recommend != null) {
                        for (ReaderApi.RecommendRow row : data.recommend) {
                            BookListRecommendModel model = new BookListRecommendModel();
                            model.showType = row.showType;
                            model.recommendText = row.recommendText;
                            // A row without books still becomes a model, only with an empty book
                            // list.
                            if (row.bookList != null) {
                                for (ApiBookInfo book : row.bookList) {
                                    model.bookList.add(ItemBookModel.from(book));
                                }
                            }
                            rows.add(model);
                        }
                    }
                    return new BookEndData(data.bookInfo, rows);
                });
    }
}
