// Part of the API server stand-in (stubs/backend): the reader's routes, computed from "chapters",
// "books" and "questionnaires" of the data. A chapter marked "locked" keeps its text back until it
// is unlocked (kept in "unlocked_chapters" for the run); answers to chapter questions are kept in
// "questionnaire_answers"; the book end recommends the most read books of the same category; the
// update push of a book is kept in "special_push".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ReaderRoutes {
    /** NovelShowType.WD_THREE_TWO: the book end's row of recommended books. */
    static final int SHOW_TYPE_THREE_TWO = 309;
    static final int RECOMMEND_SIZE = 6;

    private ReaderRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/i18n_novel/reader/full/v1/", ReaderRoutes::content);
        server.route("POST", "/i18n_novel/reader/unlock/v1/", ReaderRoutes::unlock);
        server.route("GET", "/i18n_novel/reader/questionnaire/v1/", ReaderRoutes::questionnaire);
        server.route("POST", "/i18n_novel/reader/questionnaire/answer/v1/", ReaderRoutes::answer);
        server.route("GET", "/i18n_novel/reader/book_end/v1/", ReaderRoutes::bookEnd);
        server.route("GET", "/i18n_novel/user/special_push/v1/", ReaderRoutes::specialPush);
        server.route("POST", "/i18n_novel/user/special_push/set/v1/", ReaderRoutes::setSpecialPush);
    }

    /** Whether new chapters of the book are pushed to the user (kept in "special_push"). */
    static Object specialPush(Request request, Store store) throws BackendServer.HttpError {
        String bookId = request.require("book_id");
        JsonObject kept = store.find("special_push", "book_id", bookId);
        JsonObject data = new JsonObject();
        data.addProperty("book_id", bookId);
        data.addProperty("is_special_push", kept != null && kept.get("is_special_push").getAsBoolean());
        return BackendServer.ok(data);
    }

    /** Turns the book's update push on or off; 400 without data.book_id. */
    static Object setSpecialPush(Request request, Store store) throws BackendServer.HttpError {
        JsonObject data = request.body != null && request.body.has("data") ? request.body.getAsJsonObject("data") : null;
        if (data == null || !data.has("book_id")) {
            throw new BackendServer.HttpError(400, "missing data.book_id");
        }
        JsonObject kept = store.find("special_push", "book_id", Store.text(data, "book_id"));
        if (kept == null) {
            kept = new JsonObject();
            kept.add("book_id", data.get("book_id"));
            store.add("special_push", kept);
        }
        kept.addProperty("is_special_push", data.has("is_special_push") && data.get("is_special_push").getAsBoolean());
        return BackendServer.ok(new JsonObject());
    }

    /** A chapter's text; a locked chapter answers is_locked with no text. 404 for an unknown item. */
    static Object content(Request request, Store store) throws BackendServer.HttpError {
        JsonObject chapter = chapter(store, request.require("item_id"));
        boolean locked = isLocked(store, chapter);
        JsonObject data = new JsonObject();
        data.add("item_id", chapter.get("item_id"));
        data.add("title", chapter.get("title"));
        data.addProperty("content", locked ? "" : Store.text(chapter, "content"));
        data.addProperty("is_locked", locked);
        return BackendServer.ok(data);
    }

    /** Unlocks a chapter for the run and answers its text. */
    static Object unlock(Request request, Store store) throws BackendServer.HttpError {
        JsonObject chapter = chapter(store, request.require("item_id"));
        if (isLocked(store, chapter)) {
            JsonObject unlocked = new JsonObject();
            unlocked.add("item_id", chapter.get("item_id"));
            store.add("unlocked_chapters", unlocked);
        }
        return content(request, store);
    }

    /** The questions asked at the ends of the book's chapters. */
    static Object questionnaire(Request request, Store store) throws BackendServer.HttpError {
        return BackendServer.ok(Store.array(Store.where(store.list("questionnaires"), "book_id", request.require("book_id"))));
    }

    /** Keeps an answer; 404 for an unknown question, 400 for an option it does not offer. */
    static Object answer(Request request, Store store) throws BackendServer.HttpError {
        String questionId = request.require("question_id");
        String option = request.require("option");
        JsonObject question = store.find("questionnaires", "question_id", questionId);
        if (question == null) {
            throw new BackendServer.HttpError(404, "no question " + questionId);
        }
        boolean offered = false;
        for (JsonElement element : question.getAsJsonArray("options")) {
            offered |= element.getAsString().equals(option);
        }
        if (!offered) {
            throw new BackendServer.HttpError(400, "no option " + option);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("question_id", questionId);
        answer.addProperty("option", option);
        store.add("questionnaire_answers", answer);
        return BackendServer.ok(answer);
    }

    /**
     * The book (its last update taken as its creation day when the data has none) and one row of
     * recommendations: the most read other books of its category, or of all books when none
     * shares it. 404 for an unknown book.
     */
    static Object bookEnd(Request request, Store store) throws BackendServer.HttpError {
        String bookId = request.require("book_id");
        JsonObject book = store.find("books", "book_id", bookId);
        if (book == null) {
            throw new BackendServer.HttpError(404, "no book " + bookId);
        }
        List<JsonObject> others = new ArrayList<>();
        String category = Store.text(book, "category");
        for (JsonObject other : store.list("books")) {
            if (!bookId.equals(Store.text(other, "book_id")) && category != null && category.equals(Store.text(other, "category"))) {
                others.add(other);
            }
        }
        if (others.isEmpty()) {
            for (JsonObject other : store.list("books")) {
                if (!bookId.equals(Store.text(other, "book_id"))) {
                    others.add(other);
                }
            }
        }
        others = Store.page(Store.sortBy(others, "read_count", true), 0, RECOMMEND_SIZE);
        JsonObject row = new JsonObject();
        row.addProperty("show_type", SHOW_TYPE_THREE_TWO);
        row.addProperty("recommend_text", category != null ? "More " + category : "More books");
        row.add("book_list", Store.array(others));
        JsonArray recommend = new JsonArray();
        recommend.add(row);
        JsonObject info = book.deepCopy();
        if (!info.has("last_chapter_update_time") && Store.text(book, "create_time") != null) {
            long seconds = java.time.LocalDate.parse(Store.text(book, "create_time")).toEpochDay() * 86400L;
            info.addProperty("last_chapter_update_time", String.valueOf(seconds));
        }
        JsonObject data = new JsonObject();
        data.add("book_info", info);
        data.add("recommend", recommend);
        return BackendServer.ok(data);
    }

    private static JsonObject chapter(Store store, String itemId) throws BackendServer.HttpError {
        JsonObject chapter = store.find("chapters", "item_id", itemId);
        if (chapter == null) {
            throw new BackendServer.HttpError(404, "no chapter " + itemId);
        }
        return chapter;
    }

    private static boolean isLocked(Store store, JsonObject chapter) {
        JsonElement locked = chapter.get("locked");
        return locked != null && locked.getAsBoolean()
                && store.find("unlocked_chapters", "item_id", Store.text(chapter, "item_id")) == null;
    }
}
