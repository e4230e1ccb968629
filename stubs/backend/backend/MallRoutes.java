// Part of the API server stand-in (stubs/backend): the book mall routes (tab list and cells,
// change a batch, recommendation plan), computed from "mall" and "books" of the data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MallRoutes {
    private MallRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/bookmall/tab/v1/", MallRoutes::tab);
        server.route("GET", "/i18n_novel_cdn/bookmall/tab/v1/", MallRoutes::tab);
        server.route("GET", "/i18n_novel/bookmall/cell/change/v1/", MallRoutes::cellChange);
        server.route("GET", "/i18n_novel/bookmall/plan/v1/", MallRoutes::plan);
    }

    /** The tabs; the asked one (tab_type, else tab_scene, else the first) with a page of its cells. */
    static Object tab(Request request, Store store) throws BackendServer.HttpError {
        List<JsonObject> tabs = tabs(store);
        if (tabs.isEmpty()) {
            throw new BackendServer.HttpError(404, "no mall tabs in the data");
        }
        long tabType = request.number("tab_type", 0);
        String scene = request.param("tab_scene", "-1");
        JsonObject selected = tabs.get(0);
        for (JsonObject tab : tabs) {
            if (tabType > 0 ? tabType == tab.get("tab_type").getAsLong()
                    : !"-1".equals(scene) && scene.equals(Store.text(tab, "tab_scene"))) {
                selected = tab;
                break;
            }
        }
        long offset = request.number("offset", 0);
        JsonArray infos = new JsonArray();
        for (JsonObject tab : tabs) {
            JsonObject info = new JsonObject();
            for (String key : new String[]{"tab_type", "tab_scene", "tab_title"}) {
                info.add(key, tab.get(key));
            }
            if (tab == selected) {
                List<JsonObject> all = cells(tab);
                List<JsonObject> page = Store.page(all, offset, request.number("limit", 0));
                JsonArray cells = new JsonArray();
                for (JsonObject cell : page) {
                    cells.add(cellView(store, cell, 0, 0));
                }
                info.add("cells", cells);
                info.addProperty("next_offset", offset + page.size());
                info.addProperty("has_more", offset + page.size() < all.size());
            }
            infos.add(info);
        }
        JsonObject data = new JsonObject();
        data.add("book_tab_infos", infos);
        data.add("select_tab_type", selected.get("tab_type"));
        data.add("select_tab_scene", selected.get("tab_scene"));
        return BackendServer.ok(data);
    }

    /** Change a batch: the cell's next books from offset, starting over after the last. */
    static Object cellChange(Request request, Store store) throws BackendServer.HttpError {
        String cellId = request.require("cell_id");
        JsonObject cell = null;
        for (JsonObject tab : tabs(store)) {
            for (JsonObject each : cells(tab)) {
                if (cellId.equals(Store.text(each, "id"))) {
                    cell = each;
                }
            }
        }
        if (cell == null) {
            throw new BackendServer.HttpError(404, "no cell " + cellId);
        }
        long offset = Math.max(request.number("offset", 0), request.number("start_offset", 0));
        int total = books(store, cell).size();
        if (offset >= total) {
            offset = 0;
        }
        JsonObject view = cellView(store, cell, offset, request.number("limit", 0));
        JsonObject data = new JsonObject();
        data.add("cell", view);
        data.add("has_more", view.get("has_more"));
        data.add("next_offset", view.get("next_offset"));
        return BackendServer.ok(data);
    }

    /** Books like the given one (same category, most read first), or the most read ones. */
    static Object plan(Request request, Store store) {
        JsonObject plan = mall(store).has("plan") ? mall(store).getAsJsonObject("plan") : new JsonObject();
        List<JsonObject> books = store.list("books");
        String bookId = request.param("book_id");
        JsonObject book = bookId == null ? null : store.find("books", "book_id", bookId);
        if (book != null && book.has("category")) {
            books = Store.where(books, "category", Store.text(book, "category"));
            books.remove(book);
        }
        books = Store.page(Store.sortBy(books, "read_count", true), 0, plan.has("size") ? plan.get("size").getAsLong() : 6);
        JsonObject cell = new JsonObject();
        cell.addProperty("id", "plan");
        cell.add("name", plan.get("name"));
        cell.add("show_type", plan.get("show_type"));
        cell.add("books", Store.array(books));
        JsonArray cells = new JsonArray();
        cells.add(cell);
        JsonObject data = new JsonObject();
        data.add("tab_title", plan.get("name"));
        data.add("cells", cells);
        return BackendServer.ok(data);
    }

    /** A cell as the app sees it: its fields less the rule, with the books of the rule from offset. */
    private static JsonObject cellView(Store store, JsonObject cell, long offset, long limit) {
        List<JsonObject> all = books(store, cell);
        long size = limit > 0 ? limit : cell.has("size") ? cell.get("size").getAsLong() : all.size();
        List<JsonObject> page = Store.page(all, offset, size);
        JsonObject view = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : cell.entrySet()) {
            if (!entry.getKey().matches("filter|sort|desc|size|source")) {
                view.add(entry.getKey(), entry.getValue());
            }
        }
        if (cell.has("sub_cells")) {
            // A cell whose books stand in its sub cells (a grid): each sub cell has its own rule.
            JsonArray subCells = new JsonArray();
            for (JsonElement sub : cell.getAsJsonArray("sub_cells")) {
                subCells.add(cellView(store, sub.getAsJsonObject(), offset, limit));
            }
            view.add("sub_cells", subCells);
            return view;
        }
        view.add("books", Store.array(page));
        view.addProperty("start_offset", offset);
        boolean more = offset + page.size() < all.size();
        view.addProperty("has_more", all.size() > page.size());
        view.addProperty("next_offset", more ? offset + page.size() : 0);
        return view;
    }

    /**
     * The books of a cell's rule: those matching its filter, in its sort order. A cell whose
     * source is "series" shows the series, each as a book whose id is its series id.
     */
    private static List<JsonObject> books(Store store, JsonObject cell) {
        List<JsonObject> source = store.list("books");
        if ("series".equals(Store.text(cell, "source"))) {
            source = new ArrayList<>();
            for (JsonObject series : store.list("series")) {
                JsonObject book = new JsonObject();
                String[][] keys = {{"book_id", "series_id"}, {"book_name", "series_title"}, {"abstract", "series_intro"},
                        {"thumb_url", "series_cover"}, {"author", "author_nickname"}, {"creation_status", "series_status"},
                        {"read_count", "series_play_cnt"}, {"score", "score"}};
                for (String[] key : keys) {
                    book.add(key[0], series.get(key[1]));
                }
                book.addProperty("serial_count", String.valueOf(
                        Store.where(store.list("episodes"), "series_id", Store.text(series, "series_id")).size()));
                source.add(book);
            }
        }
        List<JsonObject> books = Store.where(source,
                cell.has("filter") ? cell.getAsJsonObject("filter") : null);
        return cell.has("sort") ? Store.sortBy(books, cell.get("sort").getAsString(),
                !cell.has("desc") || cell.get("desc").getAsBoolean()) : books;
    }

    private static JsonObject mall(Store store) {
        return store.root.has("mall") ? store.root.getAsJsonObject("mall") : new JsonObject();
    }

    private static List<JsonObject> tabs(Store store) {
        return new Store(mall(store)).list("tabs");
    }

    private static List<JsonObject> cells(JsonObject tab) {
        return new Store(tab).list("cells");
    }
}
