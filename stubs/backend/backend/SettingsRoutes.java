// Part of the API server stand-in (stubs/backend): the app settings route. The "settings" table is
// the app's settings by key, each value the JSON its reader parses.
package backend;

import com.google.gson.JsonObject;

final class SettingsRoutes {
    private SettingsRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/settings/v1/", SettingsRoutes::settings);
    }

    /** The settings table as it stands. */
    static Object settings(Request request, Store store) {
        JsonObject settings = store.root.has("settings") ? store.root.getAsJsonObject("settings") : new JsonObject();
        JsonObject data = new JsonObject();
        data.add("settings", settings);
        return BackendServer.ok(data);
    }
}
