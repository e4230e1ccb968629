// Part of the API server stand-in (stubs/backend): the rank page route. The lists are the
// "rank_tabs" table; each ranks the rows of its source table ("series" or "actors") by its sort
// field and pages them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class RankRoutes {
    private RankRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/bookmall/rank/list/v1/", RankRoutes::list);
    }

    /**
     * All tabs, and the rows of the tab tag_id (else the first) from offset, limit (10) of them;
     * 404 when tag_id names no tab.
     */
    static Object list(Request request, Store store) throws BackendServer.HttpError {
        List<JsonObject> tabs = store.list("rank_tabs");
        if (tabs.isEmpty()) {
            throw new BackendServer.HttpError(404, "no rank tabs");
        }
        String tagId = request.param("tag_id");
        JsonObject tab = tagId == null || tagId.isEmpty() ? tabs.get(0) : store.find("rank_tabs", "tag_id", tagId);
        if (tab == null) {
            throw new BackendServer.HttpError(404, "no rank tab " + tagId);
        }
        long offset = request.number("offset", 0);
        long limit = request.number("limit", 10);
        boolean actors = "actors".equals(Store.text(tab, "source"));
        List<JsonObject> ranked = Store.sortBy(store.list(actors ? "actors" : "series"), Store.text(tab, "sort"), true);
        List<JsonObject> page = Store.page(ranked, offset, limit);
        JsonArray items = new JsonArray();
        long rank = offset;
        for (JsonObject row : page) {
            rank++;
            items.add(actors ? actorRow(row, rank) : seriesRow(row, rank));
        }
        JsonArray tabList = new JsonArray();
        for (JsonObject each : tabs) {
            JsonObject item = new JsonObject();
            item.addProperty("tag_id", each.get("tag_id").getAsInt());
            item.addProperty("name", Store.text(each, "name"));
            item.addProperty("title", Store.text(each, "title"));
            item.addProperty("sub_title", Store.text(each, "sub_title"));
            tabList.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("tabs", tabList);
        data.addProperty("tag_id", tab.get("tag_id").getAsInt());
        data.addProperty("title", Store.text(tab, "title"));
        data.add("items", items);
        data.addProperty("last_id", page.isEmpty() ? "" : Store.text(page.get(page.size() - 1), actors ? "actor_id" : "series_id"));
        data.addProperty("has_more", offset + page.size() < ranked.size());
        data.addProperty("next_offset", offset + page.size());
        return BackendServer.ok(data);
    }

    private static JsonObject seriesRow(JsonObject series, long rank) {
        JsonObject drama = new JsonObject();
        drama.addProperty("id", Store.text(series, "series_id"));
        drama.addProperty("title", Store.text(series, "series_title"));
        drama.addProperty("cover_url", Store.text(series, "series_cover"));
        drama.addProperty("description", Store.text(series, "series_intro"));
        drama.addProperty("subtitle", Store.text(series, "author_nickname"));
        drama.addProperty("status", Integer.parseInt(Store.text(series, "series_status")));
        JsonObject row = new JsonObject();
        row.addProperty("type", "drama");
        row.add("drama", drama);
        row.addProperty("rank", rank);
        return row;
    }

    private static JsonObject actorRow(JsonObject actor, long rank) {
        JsonObject info = new JsonObject();
        info.addProperty("encrypted_actor_id", Store.text(actor, "encrypted_actor_id"));
        info.addProperty("name", Store.text(actor, "name"));
        info.addProperty("cover", Store.text(actor, "cover"));
        JsonArray tags = new JsonArray();
        for (JsonElement role : actor.getAsJsonArray("series")) {
            String category = Store.text(role.getAsJsonObject(), "category");
            if (category != null && !tags.contains(role.getAsJsonObject().get("category"))) {
                tags.add(category);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", "actor");
        row.add("actor", info);
        row.add("tags", tags);
        row.addProperty("rank", rank);
        return row;
    }
}
