/*
 * Wraps the one JSON route that returns the search bar's carousel words. fetchScrollData builds a
 * request from the given time, gets the route's client through ServiceFactory.create on each call,
 * and maps each response to its data item. The singleton holds no state, so calls do not affect
 * each other.
 */
package lib.novel.biz.pages.search.api;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.SearchScrollItem;

import io.reactivex.Observable;
import lib.core.network.ServiceFactory;
import lib.core.network.annotation.ApiOption;
import lib.core.network.annotation.HttpRoute;
import lib.core.network.annotation.ResponseFormat;
import lib.core.network.format.DataFormat;

/** Gets the words the search bar shows one after another. */
public final class SearchScrollApi {
    private static final SearchScrollApi INSTANCE = new SearchScrollApi();

    /** The answer of the scroll words route. */
    public static final class ScrollResponse {
        public ApiErrorCode code;
        public String message;
        public SearchScrollItem data;
    }

    /** The scroll words route. */
    public interface Api {
        @HttpRoute("$GET /i18n_novel/search/scroll_words/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<ScrollResponse> getScrollWords(ScrollRequest request);
    }

    /** The request: the time of the words shown last, 0 for the newest. */
    public static final class ScrollRequest {
        /**
         * Sent to the server as given; no check is made on the value.
         */
        public long lastTime;
    }

    public static SearchScrollApi getInstance() {
        return INSTANCE;
    }

    /** The carousel words; fails when the server refuses or sends none. */
    public Observable<SearchScrollItem> fetchScrollData(long lastTime) {
        ScrollRequest request = new ScrollRequest();
        request.lastTime = lastTime;
        return ServiceFactory.create(Api.class).getScrollWords(request).map(response -> {
            // By Java operator precedence this reads as (code present and not SUCCESS) or data
            // null. A null code therefore counts as success: a response with no code but with data
            // passes, while a SUCCESS response with null data still fails.
            if (response.code != null && response.code != ApiErrorCode.SUCCESS || response.data == null) {
                // An exception thrown inside map reaches subscribers as onError. It carries the
                // server's message, which prints as null when the message is absent.
                throw new IllegalStateException("no scroll words: " + response.message);
            }
            return response.data;
        });
    }
}
