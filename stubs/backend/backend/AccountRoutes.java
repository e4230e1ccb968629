// Part of the API server stand-in (stubs/backend): the account routes (moving an old account's
// reading data into the signed-in one), computed from "migration_tokens" of the data.
package backend;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/i18n_novel/user/sync_info/v1/", AccountRoutes::syncUserInfo);
    }

    /** A known migration token is used up and answers its entry (the old account's user_id); an unknown or used one answers 404. */
    static Object syncUserInfo(Request request, Store store) throws BackendServer.HttpError {
        String token = request.require("token");
        com.google.gson.JsonObject entry = store.find("migration_tokens", "token", token);
        if (entry == null || entry.has("used")) {
            throw new BackendServer.HttpError(404, "no migration token " + token);
        }
        entry.addProperty("used", true);
        return BackendServer.ok(entry);
    }
}
