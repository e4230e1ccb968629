/*
 * Wraps the category book list endpoint behind a lazily built service. getService asks the network
 * service factory for the route interface once and then reuses it. Service turns plain arguments
 * into the request object the route takes and returns the route's Observable unchanged.
 */
package app.novel.main.rpc.api;

import com.google.gson.annotations.SerializedName;

import app.novel.main.rpc.api.model.BookListResponse;
import io.reactivex.Observable;
import lib.core.network.ServiceFactory;
import lib.core.network.annotation.HttpRoute;

/** The book list API of the server. */
public final class BookApi {
    private static Service service;

    private BookApi() {
    }

    /**
     * Synchronized so that two first calls from different threads cannot each build a service.
     */
    public static synchronized Service getService() {
        if (service == null) {
            service = new Service(ServiceFactory.create(Routes.class));
        }
        return service;
    }

    /** The routes of the book list API. */
    public interface Routes {
        @HttpRoute("$GET /i18n_novel/category/book_list/v1/")
        Observable<BookListResponse> getCategoryBookList(CategoryBookListRequest request);
    }

    /** The query of a category's book list. */
    public static class CategoryBookListRequest {
        /**
         * With Gson this field is written as category_id; the other fields go under their own
         * names.
         */
        @SerializedName("category_id")
        public String categoryId;
        public String filter;
        public long offset;
        public long limit;
    }

    /** The book list API in the form pages call it. */
    public static final class Service {
        private final Routes routes;

        Service(Routes routes) {
            this.routes = routes;
        }

        /**
         * Each call builds a new request, so calls share no request state.
         */
        public Observable<BookListResponse> getCategoryBookList(String categoryId, String filter, long offset, long limit) {
            CategoryBookListRequest request = new CategoryBookListRequest();
            request.categoryId = categoryId;
            request.filter = filter;
            request.offset = offset;
            request.limit = limit;
            return routes.getCategoryBookList(request);
        }
    }
}
