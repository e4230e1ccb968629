// Part of the API server stand-in (stubs/backend): the words that the book mall's search bar
// shows one after another, computed from "hot_words" of the data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MallSearchRoutes {
    /** Seconds each word stays in the bar. */
    static final int SCROLL_INTERVAL = 3;

    private MallSearchRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/search/scroll_words/v1/", MallSearchRoutes::scrollWords);
    }

    /** The hot words, at most limit (default 5) of them; 404 when the data has none. */
    static Object scrollWords(Request request, Store store) throws BackendServer.HttpError {
        JsonArray hot = store.root.has("hot_words") ? store.root.getAsJsonArray("hot_words") : new JsonArray();
        if (hot.size() == 0) {
            throw new BackendServer.HttpError(404, "no hot words in the data");
        }
        long limit = request.number("limit", 5);
        JsonArray words = new JsonArray();
        for (int i = 0; i < hot.size() && i < limit; i++) {
            words.add(hot.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("scroll_words", words);
        data.addProperty("scroll_interval", SCROLL_INTERVAL);
        return BackendServer.ok(data);
    }
}
