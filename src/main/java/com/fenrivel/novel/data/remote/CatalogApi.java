/*
 * Calls three GET routes for book data and reduces each answer to its data, turning a failed
 * envelope into an ApiException. The singleton holds one route client built by ServiceFactory from
 * the annotated Routes interface. Each request method fills a BookRequest and maps the reply
 * through unwrap.
 */
package com.fenrivel.novel.data.remote;

import android.text.TextUtils;

import com.fenrivel.baselib.net.exception.ApiException;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import io.reactivex.Single;
import lib.core.network.ServiceFactory;
import lib.core.network.annotation.HttpRoute;

/** The book API of the detail page: a book's detail, several books' details, a book's chapters. */
public final class CatalogApi {
    private static CatalogApi instance;

    /**
     * Built once per instance, so the single instance shares one route client.
     */
    private final Routes routes = ServiceFactory.create(Routes.class);

    public static synchronized CatalogApi getInstance() {
        if (instance == null) {
            instance = new CatalogApi();
        }
        return instance;
    }

    /** The routes of the book API. */
    public interface Routes {
        @HttpRoute("$GET /i18n_novel/book/detail/v1/")
        Single<Response<ApiBookInfo>> getBookDetail(BookRequest request);

        @HttpRoute("$GET /i18n_novel/book/multi_detail/v1/")
        Single<Response<List<ApiBookInfo>>> getBookDetails(BookRequest request);

        @HttpRoute("$GET /i18n_novel/book/directory/v1/")
        Single<Response<Directory>> getDirectory(BookRequest request);
    }

    /** A book, or several as ids joined by commas. */
    public static final class BookRequest {
        @SerializedName("book_id")
        public String bookId;
        /**
         * Set only for the multi-detail route; the other routes leave it null and use bookId.
         */
        @SerializedName("book_ids")
        public String bookIds;
    }

    /** The answer envelope: code 0 carries the data. */
    public static final class Response<T> {
        /**
         * 0 means success; any other value fails in unwrap.
         */
        public int code;
        public String message;
        public T data;
    }

    /** A book's chapters in reading order. */
    public static final class Directory {
        @SerializedName("item_list")
        public List<Chapter> itemList;
        @SerializedName("serial_count")
        public int serialCount;
    }

    public static final class Chapter {
        @SerializedName("item_id")
        public String itemId;
        public String title;
        public int index;
    }

    public Single<ApiBookInfo> requestDetail(String bookId) {
        BookRequest request = new BookRequest();
        request.bookId = bookId;
        // Errors from the route or from unwrap reach the subscriber; nothing here retries.
        return routes.getBookDetail(request).map(CatalogApi::unwrap);
    }

    public Single<List<ApiBookInfo>> requestDetails(List<String> bookIds) {
        BookRequest request = new BookRequest();
        // Ids are joined without spaces: ["12", "34"] becomes "12,34", and an empty list gives an
        // empty string.
        request.bookIds = TextUtils.join(",", bookIds);
        return routes.getBookDetails(request).map(CatalogApi::unwrap);
    }

    public Single<Directory> requestCatalog(String bookId) {
        BookRequest request = new BookRequest();
        request.bookId = bookId;
        return routes.getDirectory(request).map(CatalogApi::unwrap);
    }

    private static <T> T unwrap(Response<T> response) {
        // Code 0 with null data also fails, then with code 0 in the exception. Thrown inside map,
        // this ends the Single with an error.
        if (response.code != 0 || response.data == null) {
            throw new ApiException(response.code, response.message);
        }
        return response.data;
    }
}
