/*
 * Builds the category list API lazily and gives pages a method that turns plain arguments into a
 * request object. ServiceFactory creates the route interface on first use, CategoryApi wraps it,
 * and later calls reuse that same instance.
 */
package app.core.novel.api.category;

import com.google.gson.annotations.SerializedName;

import app.core.novel.api.category.model.CategoryResponse;
import io.reactivex.Observable;
import lib.core.network.ServiceFactory;
import lib.core.network.annotation.HttpRoute;

/** The category API of the server. */
public final class CategoryService {
    public static final CategoryService INSTANCE = new CategoryService();

    private CategoryApi api;

    private CategoryService() {
    }

    /**
     * Synchronized so that two threads asking at the same time build only one api.
     */
    public synchronized CategoryApi api() {
        if (api == null) {
            api = new CategoryApi(ServiceFactory.create(Routes.class));
        }
        return api;
    }

    /** The routes of the category API. */
    public interface Routes {
        @HttpRoute("$GET /i18n_novel/category/list/v1/")
        Observable<CategoryResponse> requestCategories(CategoryRequest request);
    }

    /** The query of the category list. */
    public static class CategoryRequest {
        /**
         * Sent as category_group_id; the other fields go out under their own names.
         */
        @SerializedName("category_group_id")
        public String categoryGroupId;
        public String filter;
        public long offset;
        public long limit;
    }

    /** The category API in the form pages call it. */
    public static final class CategoryApi {
        private final Routes routes;

        CategoryApi(Routes routes) {
            this.routes = routes;
        }

        public Observable<CategoryResponse> requestCategories(String categoryGroupId, String filter, long offset, long limit) {
            // A fresh request object is built for each call, so concurrent calls never share
            // fields.
            CategoryRequest request = new CategoryRequest();
            request.categoryGroupId = categoryGroupId;
            request.filter = filter;
            request.offset = offset;
            request.limit = limit;
            return routes.requestCategories(request);
        }
    }
}
