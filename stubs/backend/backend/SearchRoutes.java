// Part of the API server stand-in (stubs/backend): the routes of the search page, computed from
// "books", "categories" and "hot_words" of the data: the front page (trending words, hot lists),
// suggestions, results (with the creation status filter, a correction of a mistyped word, the
// category of a query that names one) and the next batch of a result cell.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class SearchRoutes {
    // Show types of the app's cells (NovelShowType).
    static final int WD_RANKLIST = 300;
    static final int WD_HORIZONTAL = 301;
    static final int WD_HOT_SEARCH_WORD = 305;
    static final int WD_SEARCH_CATEGORY = 306;
    static final int WD_ONE_N = 307;
    static final int WD_SEARCH_BOOK = 310;
    static final int WD_HORIZONTAL_WITH_CATEGORY = 314;
    // Word types of suggestions (WordType) and query types of results (QueryType).
    static final int WORD_BOOK = 2;
    static final int WORD_AUTHOR = 3;
    static final int WORD_CATEGORY = 4;
    static final int QUERY_BOOK_NAME = 0;
    static final int QUERY_CATEGORY = 17;
    static final int QUERY_CREATION_STATUS = 18;
    /** Books of the "recommended" cell the first page shows; the rest come as its next batches. */
    static final int RECOMMEND_FIRST = 3;

    private SearchRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/search/front_page/v1/", SearchRoutes::frontPage);
        server.route("GET", "/i18n_novel/search/suggest/v1/", SearchRoutes::suggest);
        server.route("GET", "/i18n_novel/search/page/v1/", SearchRoutes::results);
        server.route("GET", "/i18n_novel/search/cell/change/v1/", SearchRoutes::cellChange);
    }

    /** Trending words (the hot words, the first two on fire) and the hot lists (most read books, hot words). */
    static Object frontPage(Request request, Store store) {
        JsonArray hot = store.root.has("hot_words") ? store.root.getAsJsonArray("hot_words") : new JsonArray();
        JsonArray trendingWords = new JsonArray();
        JsonArray rankWords = new JsonArray();
        for (int i = 0; i < hot.size(); i++) {
            String word = hot.get(i).getAsString();
            trendingWords.add(word(word, "1", i < 2 ? "1" : "0", null));
            rankWords.add(word(word, "1", "0", null));
        }
        for (JsonObject book : Store.page(Store.sortBy(store.list("books"), "read_count", true), 0, 5)) {
            rankWords.add(word(Store.text(book, "book_name"), "2", "0", book));
        }
        JsonArray cells = new JsonArray();
        cells.add(cell("trending", "Trending searches", WD_HOT_SEARCH_WORD, "hot_search_word", trendingWords));
        cells.add(cell("hot_rank", "Hot lists", WD_RANKLIST, "hot_search_word", rankWords));
        JsonObject data = new JsonObject();
        data.add("cell_view", cells);
        data.addProperty("search_id", searchId("front"));
        return BackendServer.ok(data);
    }

    /** Book names, authors and categories that contain the typed text, at most 10. */
    static Object suggest(Request request, Store store) throws BackendServer.HttpError {
        String query = request.require("query").trim();
        JsonArray list = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        if (!query.isEmpty()) {
            for (JsonObject category : store.list("categories")) {
                addSuggestion(list, seen, Store.text(category, "name"), query, WORD_CATEGORY, true);
            }
            for (JsonObject book : Store.sortBy(store.list("books"), "read_count", true)) {
                addSuggestion(list, seen, Store.text(book, "book_name"), query, WORD_BOOK, false);
                addSuggestion(list, seen, Store.text(book, "author"), query, WORD_AUTHOR, false);
            }
        }
        while (list.size() > 10) {
            list.remove(list.size() - 1);
        }
        JsonObject data = new JsonObject();
        data.add("suggest_list", list);
        data.addProperty("search_id", searchId(query));
        return BackendServer.ok(data);
    }

    /**
     * A page of results. Books whose name or author contains the query, filtered by creation
     * status; a query naming a category also gets that category's cells (unless the enhancement is
     * cancelled), with an advice; a query matching nothing is corrected to the nearest known word;
     * a first page ends with a "recommended" cell whose further books come batch by batch.
     */
    static Object results(Request request, Store store) throws BackendServer.HttpError {
        String query = request.require("query").trim();
        long offset = request.number("offset", 0);
        long limit = request.number("limit", 10);
        String status = creationStatus(request);
        boolean cancelCategory = "true".equals(request.param("cancel_search_category_enhance"));
        JsonObject data = new JsonObject();
        JsonArray queryTypes = new JsonArray();

        JsonObject category = cancelCategory ? null : findCategory(store, query);
        List<JsonObject> matched = matchBooks(store, query, status);
        String corrected = null;
        if (matched.isEmpty() && category == null && findCategory(store, query) == null && !hiddenByAge(store, query)) {
            corrected = correct(store, query);
            if (corrected != null) {
                matched = matchBooks(store, corrected, status);
                category = findCategory(store, corrected);
                JsonObject correction = new JsonObject();
                correction.addProperty("origin_query", query);
                correction.addProperty("corrected", true);
                correction.addProperty("corrected_query", corrected);
                data.add("correct_query_info", correction);
            }
        }
        String effective = corrected != null ? corrected : query;
        List<JsonObject> page = Store.page(matched, offset, limit);
        JsonArray cells = new JsonArray();
        boolean firstPage = offset == 0;
        if (firstPage && category != null) {
            String name = Store.text(category, "name");
            List<JsonObject> books = filter(Store.where(store.list("books"), "category", name), status);
            JsonObject categoryCell = cell("category_" + Store.text(category, "id"), name, WD_SEARCH_CATEGORY, "books",
                    answerBooks(books));
            categoryCell.addProperty("english_name", name);
            cells.add(categoryCell);
            JsonObject tabs = cell("category_tabs", "Browse categories", WD_HORIZONTAL_WITH_CATEGORY, "books",
                    answerBooks(books));
            JsonArray tags = new JsonArray();
            JsonObject first = tag(category);
            tags.add(first);
            for (JsonObject other : store.list("categories")) {
                if (other != category) {
                    tags.add(tag(other));
                }
            }
            tabs.add("tags", tags);
            cells.add(tabs);
            queryTypes.add(QUERY_CATEGORY);
            if (!cancelCategory) {
                data.addProperty("category_advice", "Showing the category <i>" + name + "</i>.");
            }
        }
        if (!page.isEmpty()) {
            JsonObject bookCell = cell("books_" + effective, "Books", WD_SEARCH_BOOK, "books", answerBooks(page));
            bookCell.addProperty("next_offset", offset + page.size());
            cells.add(bookCell);
            queryTypes.add(QUERY_BOOK_NAME);
        }
        boolean exact = !page.isEmpty() && effective.equalsIgnoreCase(Store.text(page.get(0), "book_name"));
        if (firstPage && exact) {
            String author = Store.text(page.get(0), "author");
            List<JsonObject> byAuthor = new ArrayList<>(Store.where(store.list("books"), "author", author));
            byAuthor.remove(page.get(0));
            if (!byAuthor.isEmpty()) {
                JsonObject sameAuthor = cell("author_" + author, "More by " + author, WD_HORIZONTAL, "books",
                        answerBooks(byAuthor));
                sameAuthor.addProperty("english_name", "Books by the Same Author");
                cells.add(sameAuthor);
            }
        }
        boolean hasMore = offset + page.size() < matched.size();
        if (firstPage && !hasMore) {
            List<JsonObject> recommended = recommend(store, effective);
            if (!recommended.isEmpty()) {
                JsonObject oneN = cell("recommend:" + effective, "You may also like", WD_ONE_N, "books",
                        answerBooks(Store.page(recommended, 0, RECOMMEND_FIRST)));
                oneN.addProperty("next_offset", Math.min(RECOMMEND_FIRST, recommended.size()));
                oneN.addProperty("has_more", recommended.size() > RECOMMEND_FIRST);
                cells.add(oneN);
                hasMore = recommended.size() > RECOMMEND_FIRST;
            }
        }
        if (status != null) {
            queryTypes.add(QUERY_CREATION_STATUS);
        }
        if (firstPage && !matched.isEmpty()) {
            data.add("search_filter", statusFilter(status));
        }
        data.add("cell_view", cells);
        data.addProperty("has_more", hasMore);
        data.addProperty("next_offset", offset + page.size());
        data.addProperty("search_id", searchId(effective));
        data.add("query_types", queryTypes);
        data.addProperty("search_scene", exact ? 3 : category != null ? 1 : 0);
        // Books for adults only (age gate 18) are kept from search; the page then says results may be hidden.
        data.addProperty("show_search_feedback", hiddenByAge(store, effective));
        return BackendServer.ok(data);
    }

    /**
     * The next batch of a result cell: "recommend:<query>" the most read books not matching the
     * query, "<cell>#<category id>" the books of a category tab.
     */
    static Object cellChange(Request request, Store store) throws BackendServer.HttpError {
        String cellId = request.require("cell_id");
        long offset = request.number("offset", 0);
        long limit = request.number("limit", 10);
        List<JsonObject> books;
        int showType;
        if (cellId.startsWith("recommend:")) {
            books = recommend(store, cellId.substring("recommend:".length()));
            showType = WD_ONE_N;
        } else if (cellId.contains("#")) {
            JsonObject category = store.find("categories", "id", cellId.substring(cellId.indexOf('#') + 1));
            if (category == null) {
                throw new BackendServer.HttpError(404, "no category for " + cellId);
            }
            books = Store.where(store.list("books"), "category", Store.text(category, "name"));
            showType = WD_HORIZONTAL_WITH_CATEGORY;
        } else {
            throw new BackendServer.HttpError(404, "unknown search cell " + cellId);
        }
        List<JsonObject> page = Store.page(books, offset, limit);
        JsonObject cell = cell(cellId, "", showType, "books", answerBooks(page));
        JsonObject data = new JsonObject();
        data.add("cell", cell);
        data.addProperty("has_more", offset + page.size() < books.size());
        data.addProperty("next_offset", offset + page.size());
        data.addProperty("session_id", searchId(cellId));
        return BackendServer.ok(data);
    }

    /** The creation status asked for ("0" completed, "1" ongoing, "3" updated today), or null for all. */
    static String creationStatus(Request request) {
        String value = request.param("filter_creation_status");
        if (value == null || value.isEmpty() || "-1".equals(value)) {
            String name = request.param("book_status");
            if ("completed".equals(name)) {
                return "0";
            } else if ("ongoing".equals(name)) {
                return "1";
            } else if ("daily_updates".equals(name)) {
                return "3";
            }
            return null;
        }
        return value;
    }

    static List<JsonObject> filter(List<JsonObject> books, String status) {
        return status == null ? books : Store.where(books, "creation_status", status);
    }

    /** Whether books for adults only match the query. */
    static boolean hiddenByAge(Store store, String query) {
        for (JsonObject book : Store.search(store.list("books"), query, "book_name", "author")) {
            if ("18".equals(Store.text(book, "age_gate"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Books whose name or author contains the query, an exact name first, then the most read;
     * books for adults only are left out.
     */
    static List<JsonObject> matchBooks(Store store, String query, String status) {
        if (query.isEmpty()) {
            return new ArrayList<>();
        }
        List<JsonObject> found = filter(Store.sortBy(Store.search(store.list("books"), query, "book_name", "author"),
                "read_count", true), status);
        found.removeIf(book -> "18".equals(Store.text(book, "age_gate")));
        for (int i = 0; i < found.size(); i++) {
            if (query.equalsIgnoreCase(Store.text(found.get(i), "book_name"))) {
                found.add(0, found.remove(i));
                break;
            }
        }
        return found;
    }

    static JsonObject findCategory(Store store, String query) {
        for (JsonObject category : store.list("categories")) {
            if (query.equalsIgnoreCase(Store.text(category, "name"))) {
                return category;
            }
        }
        return null;
    }

    /** The most read books that do not match the query. */
    static List<JsonObject> recommend(Store store, String query) {
        List<JsonObject> all = Store.sortBy(store.list("books"), "read_count", true);
        all.removeAll(Store.search(all, query, "book_name", "author"));
        return all;
    }

    /** The known word (a word of a book name, an author, a category) nearest to the query, at most 2 edits away. */
    static String correct(Store store, String query) {
        String needle = query.toLowerCase(Locale.ROOT);
        if (needle.length() < 3) {
            return null;
        }
        List<String> words = new ArrayList<>();
        for (JsonObject book : store.list("books")) {
            for (String part : Store.text(book, "book_name").split("\\s+")) {
                words.add(part);
            }
            words.add(Store.text(book, "author"));
        }
        for (JsonObject category : store.list("categories")) {
            words.add(Store.text(category, "name"));
        }
        String best = null;
        int bestDistance = 3;
        for (String word : words) {
            if (word.length() < 3) {
                continue;
            }
            int distance = distance(needle, word.toLowerCase(Locale.ROOT));
            if (distance > 0 && distance < bestDistance) {
                best = word;
                bestDistance = distance;
            }
        }
        return best;
    }

    static int distance(String a, String b) {
        int[] previous = new int[b.length() + 1];
        int[] current = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return previous[b.length()];
    }

    static void addSuggestion(JsonArray list, Set<String> seen, String text, String query, int wordType, boolean icon) {
        if (text == null) {
            return;
        }
        int at = text.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        if (at < 0 || !seen.add(text)) {
            return;
        }
        JsonObject item = new JsonObject();
        item.addProperty("text", text);
        JsonObject info = new JsonObject();
        info.addProperty("word_type", String.valueOf(wordType));
        info.addProperty("search_source_id", "sug###" + wordType);
        item.add("search_info", info);
        JsonObject highlight = new JsonObject();
        highlight.addProperty("text", text);
        JsonArray range = new JsonArray();
        range.add(at);
        range.add(query.length());
        JsonArray positions = new JsonArray();
        positions.add(range);
        highlight.add("high_light_position", positions);
        item.add("high_light", highlight);
        item.addProperty("show_icon", icon);
        list.add(item);
    }

    static JsonArray statusFilter(String status) {
        String[][] values = {{"All", "all", "-1"}, {"Completed", "completed", "0"}, {"Ongoing", "ongoing", "1"}};
        JsonArray ruleValues = new JsonArray();
        int selected = 0;
        for (int i = 0; i < values.length; i++) {
            JsonObject value = new JsonObject();
            value.addProperty("name", values[i][0]);
            value.addProperty("value", values[i][1]);
            value.addProperty("creation_status", values[i][2]);
            ruleValues.add(value);
            if (values[i][2].equals(status)) {
                selected = i;
            }
        }
        JsonObject rule = new JsonObject();
        rule.addProperty("rule_key", "creation_status");
        rule.add("rule_values", ruleValues);
        rule.addProperty("selected_rule_index", selected);
        JsonArray rules = new JsonArray();
        rules.add(rule);
        return rules;
    }

    /** The books as answers send them, their category also under category_info. */
    static JsonArray answerBooks(List<JsonObject> books) {
        JsonArray array = new JsonArray();
        for (JsonObject book : books) {
            JsonObject copy = book.deepCopy();
            JsonElement category = book.get("category");
            if (category != null && !copy.has("category_info")) {
                copy.add("category_info", category);
            }
            array.add(copy);
        }
        return array;
    }

    static JsonObject cell(String id, String name, int showType, String listKey, JsonArray list) {
        JsonObject cell = new JsonObject();
        cell.addProperty("id", id);
        cell.addProperty("name", name);
        cell.addProperty("show_type", String.valueOf(showType));
        cell.add(listKey, list);
        return cell;
    }

    static JsonObject tag(JsonObject category) {
        JsonObject tag = new JsonObject();
        tag.addProperty("id", Store.text(category, "id"));
        tag.addProperty("name", Store.text(category, "name"));
        return tag;
    }

    /** A hot word: tag type "1" a word, "2" a book (which opens its page). */
    static JsonObject word(String text, String tagType, String fire, JsonObject book) {
        JsonObject word = new JsonObject();
        word.addProperty("data", text);
        word.addProperty("tag_type", tagType);
        word.addProperty("is_fire", fire);
        JsonObject info = new JsonObject();
        info.addProperty("search_source_id", "hot###" + text);
        if (book != null) {
            info.addProperty("search_source_book_id", Store.text(book, "book_id"));
            info.addProperty("search_jump_schema", "app://book_detail?book_id=" + Store.text(book, "book_id"));
        }
        word.add("search_info", info);
        return word;
    }

    static String searchId(String seed) {
        return Integer.toHexString(seed.hashCode()) + Long.toHexString(System.nanoTime() & 0xffff);
    }
}
