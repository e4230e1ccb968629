// Part of the API server stand-in (stubs/backend): the actor page route. An actor of the "actors"
// table with the series of the "series" table that the actor plays in, in the actor's order.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ActorRoutes {
    private ActorRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/bookmall/actor/page/v1/", ActorRoutes::page);
    }

    /** The actor encrypted_actor_id: name, picture, badge and series; 404 when unknown. */
    static Object page(Request request, Store store) throws BackendServer.HttpError {
        String id = request.require("encrypted_actor_id");
        JsonObject actor = store.find("actors", "encrypted_actor_id", id);
        if (actor == null) {
            throw new BackendServer.HttpError(404, "no actor " + id);
        }
        JsonArray dramas = new JsonArray();
        for (JsonElement each : actor.getAsJsonArray("series")) {
            JsonObject role = each.getAsJsonObject();
            JsonObject series = store.find("series", "series_id", Store.text(role, "series_id"));
            if (series == null) {
                continue;
            }
            JsonObject drama = new JsonObject();
            drama.addProperty("id", Store.text(series, "series_id"));
            drama.addProperty("title", Store.text(series, "series_title"));
            drama.addProperty("cover_url", Store.text(series, "series_cover"));
            drama.addProperty("status", Integer.parseInt(Store.text(series, "series_status")));
            JsonArray categories = new JsonArray();
            if (role.has("category")) {
                JsonObject category = new JsonObject();
                category.addProperty("name", Store.text(role, "category"));
                categories.add(category);
            }
            drama.add("categories", categories);
            dramas.add(drama);
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", Store.text(actor, "name"));
        info.addProperty("cover", Store.text(actor, "cover"));
        info.addProperty("badge", actor.has("badge") ? actor.get("badge").getAsInt() : 0);
        info.add("dramas", dramas);
        JsonObject data = new JsonObject();
        data.addProperty("actor_id", Store.text(actor, "actor_id"));
        data.add("actor", info);
        return BackendServer.ok(data);
    }
}
