/*
 * Exposes four book-mall calls as static methods; each one gets the BookMallApiServiceApi
 * implementation from ApiServiceFactory and forwards the request to it. The annotations on the
 * interface declare each call's HTTP method and path and select protobuf serialization. Every call
 * returns an RxJava Observable of the matching response type.
 */
package com.fenrivel.novel.pbrpc;

import shared.network.rpc.ApiServiceFactory;
import shared.network.rpc.annotation.RequestFlag;
import shared.network.rpc.annotation.RequestLine;
import shared.network.rpc.annotation.Serializer;
import shared.network.rpc.serialize.SerializeType;

import io.reactivex.Observable;

public final class I18NNovelBookmallapi {
    /**
     * Returns the service interface itself, the same class that getApi passes to
     * ApiServiceFactory.
     */
    public static Class<?> getApiClass() {
        return BookMallApiServiceApi.class;
    }

    private static BookMallApiServiceApi getApi() {
        return ApiServiceFactory.getService(BookMallApiServiceApi.class);
    }

    /**
     * Takes the same request and response types as getBookMallHomePageRxJava, but is sent to the
     * path under i18n_novel_cdn instead of i18n_novel.
     */
    public static Observable<GetBookMallHomePageResponse> getBookCDNMallHomePageRxJava(GetBookMallHomePageRequest req) {
        return getApi().getBookCDNMallHomePageRxJava(req);
    }

    public static Observable<GetBookMallHomePageResponse> getBookMallHomePageRxJava(GetBookMallHomePageRequest req) {
        return getApi().getBookMallHomePageRxJava(req);
    }

    public static Observable<GetCellChangeResponse> getCellChangeDataRxJava(GetCellChangeRequest req) {
        return getApi().getCellChangeDataRxJava(req);
    }

    public static Observable<GetCommonPlanResponse> getCommonPlanRxJava(GetCommonPlanRequest req) {
        return getApi().getCommonPlanRxJava(req);
    }

    public interface BookMallApiServiceApi {
        Class clazz = SerializeType.class;

        /**
         * Each method is a GET to the path after the $GET prefix, and SerializeType.PB selects
         * protobuf serialization.
         */
        @RequestFlag(true)
        @Serializer(SerializeType.PB)
        @RequestLine("$GET /i18n_novel_cdn/bookmall/tab/v1/")
        Observable<GetBookMallHomePageResponse> getBookCDNMallHomePageRxJava(GetBookMallHomePageRequest req);

        @RequestFlag(true)
        @Serializer(SerializeType.PB)
        @RequestLine("$GET /i18n_novel/bookmall/tab/v1/")
        Observable<GetBookMallHomePageResponse> getBookMallHomePageRxJava(GetBookMallHomePageRequest req);

        @RequestFlag(true)
        @Serializer(SerializeType.PB)
        @RequestLine("$GET /i18n_novel/bookmall/cell/change/v1/")
        Observable<GetCellChangeResponse> getCellChangeDataRxJava(GetCellChangeRequest req);

        @RequestFlag(true)
        @Serializer(SerializeType.PB)
        @RequestLine("$GET /i18n_novel/bookmall/plan/v1/")
        Observable<GetCommonPlanResponse> getCommonPlanRxJava(GetCommonPlanRequest req);
    }
}
