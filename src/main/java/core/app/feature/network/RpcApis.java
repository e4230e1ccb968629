/*
 * bookApi asks ServiceFactory for a SearchApi implementation. Each method pairs a request type and
 * a GET route under /i18n_novel/search/ with a JSON-parsed response, delivered as an Observable.
 */
package core.app.feature.network;

import com.fenrivel.novel.rpc.model.GetSearchCellChangeRequest;
import com.fenrivel.novel.rpc.model.GetSearchCellChangeResponse;
import com.fenrivel.novel.rpc.model.GetSearchFrontPageRequest;
import com.fenrivel.novel.rpc.model.GetSearchFrontPageResponse;
import com.fenrivel.novel.rpc.model.GetSearchResultPageRequest;
import com.fenrivel.novel.rpc.model.GetSearchResultPageResponse;
import com.fenrivel.novel.rpc.model.SearchSuggestRequest;
import com.fenrivel.novel.rpc.model.SearchSuggestResponse;

import io.reactivex.Observable;
import lib.core.network.ServiceFactory;
import lib.core.network.annotation.ApiOption;
import lib.core.network.annotation.HttpRoute;
import lib.core.network.annotation.ResponseFormat;
import lib.core.network.format.DataFormat;

/** The book API facades the pages call; each call goes out through ServiceFactory. */
public final class RpcApis {
    private RpcApis() {
    }

    /** The search routes of the book API. */
    public static SearchApi bookApi() {
        // Every call asks ServiceFactory again; whether an instance is reused is up to
        // ServiceFactory.
        return ServiceFactory.create(SearchApi.class);
    }

    /** The routes of search: front page, suggestions, results and a cell's next batch. */
    public interface SearchApi {
        @HttpRoute("$GET /i18n_novel/search/front_page/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<GetSearchFrontPageResponse> getSearchFrontPage(GetSearchFrontPageRequest request);

        /**
         * Suggest route: a SearchSuggestRequest goes in and a SearchSuggestResponse comes out.
         */
        @HttpRoute("$GET /i18n_novel/search/suggest/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<SearchSuggestResponse> searchSuggestRxJava(SearchSuggestRequest request);

        /**
         * Result-page route: a GetSearchResultPageRequest goes in and a
         * GetSearchResultPageResponse comes out.
         */
        @HttpRoute("$GET /i18n_novel/search/page/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<GetSearchResultPageResponse> getSearchResultPage(GetSearchResultPageRequest request);

        /**
         * Cell-change route: a GetSearchCellChangeRequest goes in and a
         * GetSearchCellChangeResponse comes out.
         */
        @HttpRoute("$GET /i18n_novel/search/cell/change/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<GetSearchCellChangeResponse> getSearchCellChangeDataRxJava(GetSearchCellChangeRequest request);
    }
}
