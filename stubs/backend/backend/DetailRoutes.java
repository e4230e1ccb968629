// Part of the API server stand-in (stubs/backend): the book detail routes (one book, several books,
// a book's chapters), computed from "books" and "chapters" of the data, and the upload of the
// user growth events of an install, kept in "ug_events", and the cold start book list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DetailRoutes {
    private DetailRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/book/detail/v1/", DetailRoutes::detail);
        server.route("GET", "/i18n_novel/book/multi_detail/v1/", DetailRoutes::multiDetail);
        server.route("GET", "/i18n_novel/book/directory/v1/", DetailRoutes::directory);
        server.route("POST", "/i18n_novel/ug/upload_events/v1/", DetailRoutes::uploadEvents);
        server.route("GET", "/i18n_novel/ug/book_list/v1/", DetailRoutes::ugBookList);
    }

    /** The book with its chapter count and its category as category_info; 404 for an unknown id. */
    static Object detail(Request request, Store store) throws BackendServer.HttpError {
        return BackendServer.ok(book(store, request.require("book_id")));
    }

    /** The known books among the comma-separated book_ids, in that order. */
    static Object multiDetail(Request request, Store store) throws BackendServer.HttpError {
        JsonArray books = new JsonArray();
        for (String id : request.require("book_ids").split(",")) {
            if (store.find("books", "book_id", id.trim()) != null) {
                books.add(book(store, id.trim()));
            }
        }
        return BackendServer.ok(books);
    }

    /** The book's chapters (item_id, title, index) in reading order, and their count. */
    static Object directory(Request request, Store store) throws BackendServer.HttpError {
        String bookId = request.require("book_id");
        book(store, bookId);
        JsonArray items = new JsonArray();
        for (JsonObject chapter : chapters(store, bookId)) {
            JsonObject item = new JsonObject();
            item.add("item_id", chapter.get("item_id"));
            item.add("title", chapter.get("title"));
            item.add("index", chapter.get("index"));
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("item_list", items);
        data.addProperty("serial_count", items.size());
        return BackendServer.ok(data);
    }

    /** Keeps the uploaded user growth events (event_types, data, common_params) in "ug_events". */
    static Object uploadEvents(Request request, Store store) throws BackendServer.HttpError {
        if (request.body == null || !request.body.has("event_types")) {
            throw new BackendServer.HttpError(400, "no event_types");
        }
        store.add("ug_events", request.body.deepCopy());
        return BackendServer.ok(new JsonObject());
    }

    /**
     * The cold start book list: the most read books from offset, limit of them (10 by default);
     * the attributed book book_id, when known, leads the list.
     */
    static Object ugBookList(Request request, Store store) {
        List<JsonObject> books = Store.sortBy(store.list("books"), "read_count", true);
        String bookId = request.param("book_id");
        books.sort(java.util.Comparator.comparing(book -> !java.util.Objects.equals(Store.text(book, "book_id"), bookId)));
        long offset = request.number("offset", 0);
        List<JsonObject> page = Store.page(books, offset, request.number("limit", 10));
        JsonObject data = new JsonObject();
        data.add("books", Store.array(page));
        data.addProperty("has_more", offset + page.size() < books.size());
        data.addProperty("next_offset", offset + page.size());
        return BackendServer.ok(data);
    }

    private static JsonObject book(Store store, String bookId) throws BackendServer.HttpError {
        JsonObject found = store.find("books", "book_id", bookId);
        if (found == null) {
            throw new BackendServer.HttpError(404, "no book " + bookId);
        }
        JsonObject book = found.deepCopy();
        book.addProperty("serial_count", String.valueOf(chapters(store, bookId).size()));
        String category = Store.text(found, "category");
        if (category != null && !book.has("category_info")) {
            JsonArray info = new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("name", category);
            info.add(item);
            book.addProperty("category_info", info.toString());
        }
        return book;
    }

    private static List<JsonObject> chapters(Store store, String bookId) {
        List<JsonObject> chapters = new ArrayList<>(Store.where(store.list("chapters"), "book_id", bookId));
        chapters.sort((a, b) -> Integer.compare(a.get("index").getAsInt(), b.get("index").getAsInt()));
        return chapters;
    }
}
