/*
 * A single process-wide map from book id to the latest ApiBookInfo, reached through
 * COMPANION.getInstance. put and putAll fill it and get reads it; entries are only ever replaced,
 * never removed.
 */
package shared.app.biz.bookinfo.cache;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The book infos seen lately, by book id, so lists can show a book's name and cover. */
public final class BookInfoCache {
    public static final Companion COMPANION = new Companion();
    private static final BookInfoCache INSTANCE = new BookInfoCache();

    /**
     * A concurrent map, so readers and writers on different threads need no further locking.
     */
    private final Map<String, ApiBookInfo> infos = new ConcurrentHashMap<>();

    public static final class Companion {
        public BookInfoCache getInstance() {
            return INSTANCE;
        }
    }

    public void put(ApiBookInfo info) {
        // Null infos and infos without an id are dropped; a newer info with the same id replaces
        // the older one.
        if (info != null && info.id != null) {
            infos.put(info.id, info);
        }
    }

    public void putAll(List<ApiBookInfo> list) {
        // The list must not be null; null entries in it are skipped by put.
        for (ApiBookInfo info : list) {
            put(info);
        }
    }

    public ApiBookInfo get(String bookId) {
        // A null id returns null instead of reaching the map, which does not accept null keys.
        return bookId == null ? null : infos.get(bookId);
    }
}
