/*
 * Keeps three parallel lists for the detail pager (book ids, per-book states and cover URLs) and
 * fills them from the opening arguments, from pages of feed items and from server detail requests.
 * Positions in states match positions in bookIds, while coverUrls stays empty until loadBookList
 * or addBooks fills it. Network results are observed on the main thread, and setInfo writes each
 * loaded detail into its matching state and into the shared BookInfoCache.
 */
package core.novel.biz.detail.page;

import android.os.Bundle;

import com.fenrivel.novel.data.remote.CatalogApi;
import com.fenrivel.novel.pages.detail.model.BookInfoModel;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.ArrayList;
import java.util.List;

import app.core.novel.pages.detail.contract.BookDetailView;
import core.novel.biz.detail.bean.feed.cell.CellItem;
import core.novel.biz.detail.page.contract.IDetailDataSource;
import core.novel.biz.detail.page.model.ApiBookState;
import core.novel.biz.detail.shelf.api.impl.BookShelfManager;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import shared.app.biz.bookinfo.cache.BookInfoCache;

/**
 * The books of a detail page, from the arguments it was opened with: "bookId" and the ids of the
 * list it was opened from ("book_list"). Details and shelf states come from the server and the
 * shelf as they are loaded.
 */
public final class DetailDataSource implements IDetailDataSource {
    public static final String LOADING_HOLDER = "loading_more_holder";

    private final String currentBookId;
    private final List<String> bookIds = new ArrayList<>();
    private final List<ApiBookState> states = new ArrayList<>();
    private final List<String> coverUrls = new ArrayList<>();
    private int requested;

    public DetailDataSource(Bundle arguments) {
        String bookId = arguments != null ? arguments.getString("bookId") : null;
        currentBookId = bookId != null ? bookId : "";
        List<String> list = arguments != null ? arguments.getStringArrayList("book_list") : null;
        // The list the page was opened from wins; without one the page holds just its own book,
        // and with neither it starts empty.
        if (list != null && !list.isEmpty()) {
            bookIds.addAll(list);
        } else if (!currentBookId.isEmpty()) {
            bookIds.add(currentBookId);
        }
        // One placeholder state per id, with no detail and off the shelf, keeps states the same
        // length as bookIds.
        for (int i = 0; i < bookIds.size(); i++) {
            states.add(new ApiBookState(null, false));
        }
    }

    @Override
    public List<String> getBookIdList(boolean withHolder) {
        // This returns a copy, so callers cannot alter the source's ids; after requestMore(10) the
        // result for ["a", "b"] is ["a", "b", LOADING_HOLDER] until addBooks runs.
        List<String> ids = new ArrayList<>(bookIds);
        if (withHolder && requested > 0) {
            ids.add(LOADING_HOLDER);
        }
        return ids;
    }

    @Override
    public List<String> getBookIds(boolean withHolder) {
        return getBookIdList(withHolder);
    }

    @Override
    public List<String> getBookIds() {
        return getBookIdList(false);
    }

    @Override
    public List<String> getBookIdList() {
        return getBookIdList(false);
    }

    @Override
    public String getCurrentBookId() {
        return currentBookId;
    }

    @Override
    public List<String> getCoverUrls() {
        return coverUrls;
    }

    @Override
    public void requestMore(int count) {
        requested = count;
    }

    @Override
    public void addBooks(List<? extends CellItem> books, boolean append) {
        // Clearing the pending request means the loading holder no longer shows.
        requested = 0;
        if (!append) {
            bookIds.clear();
            states.clear();
            coverUrls.clear();
        }
        for (CellItem item : books) {
            // Items without a detail add nothing to any of the three lists, which keeps the lists
            // in step.
            if (item.bookInfo != null) {
                bookIds.add(item.bookInfo.id);
                states.add(new ApiBookState(item.bookInfo, false));
                coverUrls.add(item.bookInfo.thumbUrl != null ? item.bookInfo.thumbUrl : "");
            }
        }
    }

    @Override
    public ApiBookState getBookItem(int position) {
        // Positions out of range, including the holder slot past the last book, give null.
        return position >= 0 && position < states.size() ? states.get(position) : null;
    }

    /** The details of every book give the covers; a failure shows the error of the current book. */
    @Override
    public void loadBookList(final BookDetailView view, final Runnable onLoaded) {
        // A snapshot of the ids, so the covers line up with the list as it was when the request
        // went out.
        final List<String> ids = new ArrayList<>(bookIds);
        // On failure the view is told the index of the current book, or 0 when that id is not in
        // the list.
        CatalogApi.getInstance().requestDetails(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infos -> {
                    List<String> covers = new ArrayList<>();
                    for (String id : ids) {
                        ApiBookInfo found = null;
                        for (ApiBookInfo info : infos) {
                            if (id.equals(info.id)) {
                                found = info;
                            }
                        }
                        // A book missing from the reply, or one without a thumbnail, gets an empty
                        // cover URL so the positions still match.
                        covers.add(found != null && found.thumbUrl != null ? found.thumbUrl : "");
                        if (found != null) {
                            setInfo(found);
                        }
                    }
                    // The old covers are swapped for the new ones only once all are built, just
                    // before onLoaded runs.
                    coverUrls.clear();
                    coverUrls.addAll(covers);
                    onLoaded.run();
                }, throwable -> view.showError(Math.max(0, bookIds.indexOf(currentBookId))));
    }

    /** The book's detail, with whether it is on the shelf. */
    @Override
    public void loadBookInfo(final String bookId, final Callback callback) {
        // The shelf lookup runs after the detail arrives, and if it fails the book is treated as
        // off the shelf rather than failing the whole load.
        CatalogApi.getInstance().requestDetail(bookId)
                .flatMap(info -> BookShelfManager.INSTANCE.isInBookShelf(bookId)
                        .onErrorReturnItem(false)
                        .map(inShelf -> {
                            // The flag is stored as "1" or "0" so that setInfo can turn it back
                            // into the state's boolean.
                            info.inbookshelf = inShelf ? "1" : "0";
                            return info;
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    setInfo(info);
                    callback.onSuccess(new BookInfoModel(info));
                }, callback::onError);
    }

    private void setInfo(ApiBookInfo info) {
        BookInfoCache.COMPANION.getInstance().put(info);
        // Only a book already in the list updates a state, the first one with that id, while the
        // cache is written either way.
        int index = bookIds.indexOf(info.id);
        if (index >= 0) {
            ApiBookState state = states.get(index);
            state.bookInfo = info;
            // A detail without shelf information leaves the existing flag alone.
            if (info.inbookshelf != null) {
                state.isInBookShelf = "1".equals(info.inbookshelf);
            }
        }
    }
}
