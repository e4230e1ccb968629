/*
 * Exposes four static calls that each hand a request object to an implementation of the nested
 * route interface and return the RxJava Observable that implementation produces. The static
 * methods are the entry points, while the nested interface holds the HTTP route and response
 * format annotations that describe each request.
 */
package com.fenrivel.novel.pbrpc.rpc;

import com.fenrivel.novel.rpc.model.GetBookMallHomePageRequest;
import com.fenrivel.novel.rpc.model.GetBookMallHomePageResponse;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import lib.core.network.ServiceFactory;
import lib.core.network.annotation.ApiOption;
import lib.core.network.annotation.HttpRoute;
import lib.core.network.annotation.ResponseFormat;
import lib.core.network.format.DataFormat;

import io.reactivex.Observable;

public class BookMallApiService {
    /**
     * Returns the nested interface type without creating an implementation, for code that needs
     * the API class itself rather than a call.
     */
    public static Class<?> getApiClass() {
        return BookMallApiService.BookMallApiServiceApi.class;
    }

    /**
     * Asks ServiceFactory for an implementation on each call. Every static wrapper below calls
     * this once and then invokes the matching interface method.
     */
    private static BookMallApiService.BookMallApiServiceApi getApi() {
        return ServiceFactory.create(BookMallApiService.BookMallApiServiceApi.class);
    }

    public static Observable<GetBookMallHomePageResponse> getBookMallHomePageRxJava(final GetBookMallHomePageRequest request) {
        return getApi().getBookMallHomePageRxJava(request);
    }

    /**
     * Takes the same request and response types as the home page call, but is bound to the route
     * under the i18n_novel_cdn path instead of i18n_novel.
     */
    public static Observable<GetBookMallHomePageResponse> getBookCDNMallHomePageRxJava(final GetBookMallHomePageRequest request) {
        return getApi().getBookCDNMallHomePageRxJava(request);
    }

    /**
     * 书城换一个
     */
    public static Observable<GetCellChangeResponse> getCellChangeDataRxJava(final GetCellChangeRequest request) {
        return getApi().getCellChangeDataRxJava(request);
    }

    public static Observable<GetCommonPlanResponse> getCommonPlanRxJava(final GetCommonPlanRequest request) {
        return getApi().getCommonPlanRxJava(request);
    }

    /**
     * Each method pairs one GET route with JSON as its declared response format. The wrappers
     * above pass requests straight through, so renaming a method here must be matched there.
     */
    public interface BookMallApiServiceApi {
        Class clazz = DataFormat.class;

        @HttpRoute("$GET /i18n_novel/bookmall/tab/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<GetBookMallHomePageResponse> getBookMallHomePageRxJava(GetBookMallHomePageRequest request);

        @HttpRoute("$GET /i18n_novel_cdn/bookmall/tab/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<GetBookMallHomePageResponse> getBookCDNMallHomePageRxJava(GetBookMallHomePageRequest request);

        /**
         * 书城换一个
         */
        @HttpRoute("$GET /i18n_novel/bookmall/cell/change/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<GetCellChangeResponse> getCellChangeDataRxJava(GetCellChangeRequest request);

        @HttpRoute("$GET /i18n_novel/bookmall/plan/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<GetCommonPlanResponse> getCommonPlanRxJava(GetCommonPlanRequest request);
    }
}
