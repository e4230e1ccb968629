/*
 * Rx mapping step that unwraps a search results response into its page data, failing the stream on
 * an error code, on missing data, or on an empty further page.
 */
package core.app.feature.page.search.data;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetSearchPageResData;
import com.fenrivel.novel.rpc.model.GetSearchResultPageResponse;

import app.core.base.rpc.error.ErrorCodeException;
import h.g0.b.d0.l.j0.SearchRepository;
import io.reactivex.functions.Function;

/**
 * The page of the results answer. A refused request fails; so does a further page without
 * cells, as there is nothing more.
 */
public final class SearchResultMapper<T> implements Function<GetSearchResultPageResponse, GetSearchPageResData> {
    public final boolean loadMore;
    public final SearchRepository repository;
    public final String query;

    public SearchResultMapper(boolean loadMore, SearchRepository repository, String query) {
        this.loadMore = loadMore;
        this.repository = repository;
        this.query = query;
    }

    @Override
    public GetSearchPageResData apply(GetSearchResultPageResponse response) {
        // A null code counts as success, but null data fails whatever the code is; a failure with
        // no code is reported as error value -1.
        if (response.code != null && response.code != ApiErrorCode.SUCCESS || response.data == null) {
            throw new ErrorCodeException(response.code != null ? response.code.getValue() : -1, response.message);
        }
        // Only load-more pages fail when empty, and SearchErrorConsumer turns this NoMoreException
        // into hasMore false; an empty first page is returned as it is.
        if (loadMore && (response.data.cells == null || response.data.cells.isEmpty())) {
            throw new NoMoreException();
        }
        return response.data;
    }

    /** A further page had no results. */
    public static final class NoMoreException extends RuntimeException {
        public NoMoreException() {
            super("no more search results");
        }
    }
}
