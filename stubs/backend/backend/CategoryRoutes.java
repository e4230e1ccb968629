// Part of the API server stand-in (stubs/backend): the category routes (category list with its
// filter rule, a category's books under a filter value), computed from "categories",
// "category_filter" and "books" of the data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class CategoryRoutes {
    private CategoryRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/category/list/v1/", CategoryRoutes::categories);
        server.route("GET", "/i18n_novel/category/book_list/v1/", CategoryRoutes::books);
    }

    /** All categories (starling_key is the name) and the filter rules. */
    static Object categories(Request request, Store store) {
        return BackendServer.ok(categoryData(store));
    }

    /**
     * A page of the category's books that match the filter value (empty or the rule's first value:
     * all), with has_more.
     */
    static Object books(Request request, Store store) throws BackendServer.HttpError {
        String categoryId = request.require("category_id");
        JsonObject category = store.find("categories", "id", categoryId);
        if (category == null) {
            throw new BackendServer.HttpError(404, "no category " + categoryId);
        }
        List<JsonObject> books = Store.where(store.list("books"), "category", Store.text(category, "name"));
        String filter = request.param("filter", "");
        JsonObject rule = store.root.getAsJsonObject("category_filter");
        if (!filter.isEmpty() && rule != null && !filter.equals(firstValue(rule))) {
            books = Store.where(books, Store.text(rule, "rule_key"), filter);
        }
        long offset = request.number("offset", 0);
        List<JsonObject> page = Store.page(books, offset, request.number("limit", 0));
        JsonObject data = categoryData(store);
        data.add("books", Store.array(page));
        data.addProperty("has_more", offset + page.size() < books.size());
        JsonObject answer = BackendServer.ok(data);
        answer.addProperty("filter", filter);
        return answer;
    }

    private static String firstValue(JsonObject rule) {
        JsonArray values = rule.getAsJsonArray("rule_value");
        return values == null || values.size() == 0 ? null : Store.text(values.get(0).getAsJsonObject(), "value");
    }

    private static JsonObject categoryData(Store store) {
        JsonArray categories = new JsonArray();
        for (JsonObject category : store.list("categories")) {
            JsonObject item = category.deepCopy();
            item.addProperty("starling_key", Store.text(category, "name"));
            categories.add(item);
        }
        JsonArray filters = new JsonArray();
        JsonObject rule = store.root.getAsJsonObject("category_filter");
        if (rule != null) {
            filters.add(rule);
        }
        JsonObject data = new JsonObject();
        data.add("categories", categories);
        data.add("category_filter", filters);
        return data;
    }
}
