/*
 * Builds event parameters for the shelf tab and sends them through EventReporter. Most methods
 * start from library(), which sets tab_name to library, and then add their own keys; the delete
 * and download events share the counts() helper. reportBookShow, the one-argument reportBookClick
 * and reportAddBookshelf take parameters that the caller has built, so in their events tab_name is
 * whatever the caller gives.
 */
package lib.novel.app.pages.library.bookshelf;

import java.io.Serializable;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Report events of the shelf tab. */
public final class BookshelfReporter {
    public static final BookshelfReporter INSTANCE = new BookshelfReporter();

    private BookshelfReporter() {
    }

    /**
     * Returns a new EventParams on every call, so the keys that one event chains on never carry
     * over into another.
     */
    private static EventParams library() {
        return new EventParams().put("tab_name", "library");
    }

    /**
     * rank is one-based: position 0 goes out as rank 1. has_download goes out as the string "true"
     * or "false".
     */
    public static void reportHistoryBookClick(String bookId, int position, String groupId, boolean isDownload) {
        EventReporter.onEvent("click_book", library().put("module_name", "read_history").put("book_id", bookId)
                .put("rank", position + 1).put("group_id", groupId).put("has_download", String.valueOf(isDownload)));
    }

    /**
     * A sourceType of 2 is sent as module built_in, and any other value as user_added; rank is
     * again position + 1.
     */
    public static void reportBookClick(String bookId, int sourceType, int position, String poolId, boolean isDownloaded) {
        EventReporter.onEvent("click_book", library().put("module_name", sourceType == 2 ? "built_in" : "user_added")
                .put("book_id", bookId).put("rank", position + 1).put("pool_id", poolId).put("has_download", String.valueOf(isDownloaded)));
    }

    public static void reportToastShow(String bookId, String toastName) {
        EventReporter.onEvent("toast_show", library().put("book_id", bookId).put("toast_name", toastName));
    }

    public static void reportClickEntrance(String entrance) {
        EventReporter.onEvent("click_library_entrance", library().put("entrance", entrance));
    }

    public static void reportEditClick(String clickedContent) {
        EventReporter.onEvent("click_library_edit", library().put("clicked_content", clickedContent));
    }

    /** Counts: books added by the user, built-in books, and all shelf books. */
    public static void reportDeleteClick(int userAdded, int builtIn, int total) {
        EventReporter.onEvent("click_library_delete", counts(userAdded, builtIn, total));
    }

    public static void reportDeleteConfirm(int userAdded, int builtIn, int total) {
        EventReporter.onEvent("confirm_library_delete", counts(userAdded, builtIn, total));
    }

    public static void reportDownloadClick(int userAdded, int builtIn, int total) {
        EventReporter.onEvent("click_library_download", counts(userAdded, builtIn, total));
    }

    public static void reportBookShow(EventParams params) {
        EventReporter.onEvent("show_book", params);
    }

    public static void reportBookClick(EventParams params) {
        EventReporter.onEvent("click_book", params);
    }

    /**
     * Unlike the other builders, it doesn't start from library(). tab_name comes from the caller
     * and may be any Serializable, and the page parameters go into the new EventParams.
     */
    public static void reportAddBookshelf(String bookId, String moduleName, Serializable tabName, String entrance, EventParams pageParams) {
        EventParams params = new EventParams("", "", "", pageParams).put("book_id", bookId).put("module_name", moduleName)
                .put("tab_name", tabName).put("entrance", entrance);
        EventReporter.onEvent("add_bookshelf", params);
    }

    /**
     * The three counts go out exactly as given; nothing here checks that userAdded plus builtIn
     * equals total.
     */
    private static EventParams counts(int userAdded, int builtIn, int total) {
        return library().put("user_added_num", userAdded).put("built_in_num", builtIn).put("total_num", total);
    }
}
