// Part of the API server stand-in (stubs/backend): the comment routes of books (service 2) and
// chapters (service 4), computed from "comments" of the data: a sorted page of a book's or a
// chapter's comments with the asking user's own book comment, posting (a user's book comment is
// replaced by the next one), liking, and reports, kept in "comment_reports".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CommentRoutes {
    static final String BOOK = "2";
    static final String CHAPTER = "4";

    private CommentRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/comment/list/v1/", CommentRoutes::list);
        server.route("POST", "/i18n_novel/comment/publish/v1/", CommentRoutes::publish);
        server.route("POST", "/i18n_novel/comment/digg/v1/", CommentRoutes::digg);
        server.route("POST", "/i18n_novel/comment/report/v1/", CommentRoutes::report);
    }

    /**
     * A page (offset, count: 10) of the comments of book_id (service 2) or of its chapter group_id
     * (service 4) that have text, "smart_hot": most liked first, else newest first; with their
     * total, whether more follow, and the user_id's own book comment (a score alone too) as
     * user_comment.
     */
    static Object list(Request request, Store store) throws BackendServer.HttpError {
        String bookId = request.require("book_id");
        String service = request.param("service_id", BOOK);
        String userId = request.param("user_id", "0");
        List<JsonObject> all = comments(store, bookId, service, request.param("group_id", "0"));
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : all) {
            if (!Store.text(comment, "text").isEmpty()) {
                comments.add(comment);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparingLong(c -> -c.get("create_timestamp").getAsLong());
        if ("smart_hot".equals(request.param("sort", "smart_hot"))) {
            comments.sort(Comparator.<JsonObject>comparingLong(c -> -c.get("digg_count").getAsLong()).thenComparing(newest));
        } else {
            comments.sort(newest);
        }
        long offset = request.number("offset", 0);
        List<JsonObject> page = Store.page(comments, offset, request.number("count", 10));
        JsonArray items = new JsonArray();
        for (JsonObject comment : page) {
            items.add(view(comment, userId));
        }
        JsonObject data = new JsonObject();
        data.add("comments", items);
        data.addProperty("has_more", offset + page.size() < comments.size());
        data.addProperty("next_offset", offset + page.size());
        data.addProperty("comment_cnt", comments.size());
        JsonObject mine = BOOK.equals(service) ? own(all, userId) : null;
        if (mine != null) {
            data.add("user_comment", view(mine, userId));
        }
        return BackendServer.ok(data);
    }

    /**
     * Posts user_id's comment: on a book a score of 1 to 5 is needed (the text may be empty) and an
     * earlier comment of the user is updated as update_type says (1 score, 2 text, 3 both); on a
     * chapter (group_id) the text may not be empty.
     */
    static Object publish(Request request, Store store) throws BackendServer.HttpError {
        String userId = request.param("user_id", "0");
        if ("0".equals(userId)) {
            throw new BackendServer.HttpError(401, "not signed in");
        }
        String bookId = request.require("book_id");
        String service = request.param("service_id", BOOK);
        String text = request.param("text", "").trim();
        int score = (int) request.number("score", 0);
        String groupId = "0";
        if (CHAPTER.equals(service)) {
            groupId = request.require("group_id");
            if (text.isEmpty()) {
                throw new BackendServer.HttpError(400, "empty comment");
            }
        } else if (score < 1 || score > 5) {
            throw new BackendServer.HttpError(400, "score must be 1 to 5");
        }
        JsonObject comment = BOOK.equals(service) ? own(comments(store, bookId, service, groupId), userId) : null;
        String updateType = request.param("update_type", "3");
        if (comment == null) {
            comment = new JsonObject();
            comment.addProperty("comment_id", nextId(store));
            comment.addProperty("service_id", service);
            comment.addProperty("novel_book_id", Long.parseLong(bookId));
            comment.addProperty("group_id", Long.parseLong(groupId));
            comment.addProperty("digg_count", 0);
            JsonObject user = new JsonObject();
            user.addProperty("user_id", Long.parseLong(userId));
            user.addProperty("user_name", request.param("user_name", ""));
            user.addProperty("user_avatar", request.param("user_avatar", ""));
            comment.add("user_info", user);
            comment.addProperty("text", text);
            comment.addProperty("score", score);
            store.add("comments", comment);
        } else {
            if (!"2".equals(updateType)) {
                comment.addProperty("score", score);
            }
            if (!"1".equals(updateType)) {
                comment.addProperty("text", text);
            }
        }
        comment.addProperty("create_timestamp", System.currentTimeMillis() / 1000);
        return BackendServer.ok(view(comment, userId));
    }

    /** user_id likes comment_id (digg true) or takes the like back; a second like counts once. */
    static Object digg(Request request, Store store) throws BackendServer.HttpError {
        JsonObject comment = find(store, request.require("comment_id"));
        String userId = request.param("user_id", "0");
        JsonArray users = comment.has("digg_users") ? comment.getAsJsonArray("digg_users") : new JsonArray();
        boolean had = contains(users, userId);
        boolean digg = Boolean.parseBoolean(request.param("digg", "false"));
        if (digg && !had) {
            users.add(userId);
        } else if (!digg && had) {
            JsonArray rest = new JsonArray();
            for (JsonElement each : users) {
                if (!each.getAsString().equals(userId)) {
                    rest.add(each);
                }
            }
            users = rest;
        }
        if (digg != had) {
            comment.addProperty("digg_count", Math.max(0, comment.get("digg_count").getAsLong() + (digg ? 1 : -1)));
        }
        comment.add("digg_users", users);
        return BackendServer.ok(new JsonObject());
    }

    /** Keeps a report of comment_id with its reason (needed) and the user's words. */
    static Object report(Request request, Store store) throws BackendServer.HttpError {
        String commentId = request.require("comment_id");
        find(store, commentId);
        JsonObject report = new JsonObject();
        report.addProperty("comment_id", Long.parseLong(commentId));
        report.addProperty("reason", request.require("reason"));
        report.addProperty("content", request.param("content", ""));
        report.addProperty("service_id", request.param("service_id", BOOK));
        store.add("comment_reports", report);
        return BackendServer.ok(new JsonObject());
    }

    private static List<JsonObject> comments(Store store, String bookId, String service, String groupId) {
        List<JsonObject> result = Store.where(Store.where(store.list("comments"), "novel_book_id", bookId),
                "service_id", service);
        return CHAPTER.equals(service) ? Store.where(result, "group_id", groupId) : new ArrayList<>(result);
    }

    private static JsonObject own(List<JsonObject> comments, String userId) {
        for (JsonObject comment : comments) {
            if (userId.equals(Store.text(comment.getAsJsonObject("user_info"), "user_id"))) {
                return comment;
            }
        }
        return null;
    }

    private static JsonObject find(Store store, String commentId) throws BackendServer.HttpError {
        JsonObject comment = store.find("comments", "comment_id", commentId);
        if (comment == null) {
            throw new BackendServer.HttpError(404, "no comment " + commentId);
        }
        return comment;
    }

    private static long nextId(Store store) {
        long max = 0;
        for (JsonObject comment : store.list("comments")) {
            max = Math.max(max, comment.get("comment_id").getAsLong());
        }
        return max + 1;
    }

    private static boolean contains(JsonArray users, String userId) {
        for (JsonElement each : users) {
            if (each.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The comment as the app reads it: without the likers, with whether user_id likes it. */
    private static JsonObject view(JsonObject comment, String userId) {
        JsonObject view = comment.deepCopy();
        view.remove("digg_users");
        view.addProperty("user_digg", comment.has("digg_users") && contains(comment.getAsJsonArray("digg_users"), userId));
        return view;
    }
}
