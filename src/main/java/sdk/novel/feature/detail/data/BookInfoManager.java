/*
 * A single shared instance passes a book id and scene straight to the listen helper and returns
 * its Observable of book details. This class keeps no copy of any result.
 */
package sdk.novel.feature.detail.data;

import com.fenrivel.novel.api.book.NovelListenHelper;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.NovelScene;

import io.reactivex.Observable;

/** Book details for the reader's pages. */
public final class BookInfoManager {
    public static final BookInfoManager companion = new BookInfoManager();

    private BookInfoManager() {
    }

    public static BookInfoManager getInstance() {
        return companion;
    }

    public Observable<ApiBookInfo> getBookInfo(String bookId, NovelScene scene) {
        return NovelListenHelper.instance.getBookInfo(bookId, scene);
    }
}
