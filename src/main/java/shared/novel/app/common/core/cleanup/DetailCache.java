/*
 * A static map of ApiBookInfo by id that detail pages share, with every access synchronized on the
 * class.
 */
package shared.novel.app.common.core.cleanup;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.HashMap;
import java.util.Map;

/** The books a detail page has loaded, by id; the page clears it when it closes. */
public final class DetailCache {
    private static final Map<String, ApiBookInfo> BOOKS = new HashMap<>();

    private DetailCache() {
    }

    public static synchronized void put(ApiBookInfo info) {
        // Putting a book again under the same id replaces the earlier entry.
        BOOKS.put(info.id, info);
    }

    public static synchronized ApiBookInfo get(String bookId) {
        return BOOKS.get(bookId);
    }

    public static synchronized void clear() {
        BOOKS.clear();
    }
}
