/*
 * In-memory store of book records, one for each book and action, kept in a single static
 * Repository. Callers write through save and read through find or the Observable from queryRecord.
 * Nothing is persisted, so records last only as long as the process.
 */
package app.novel.core.record;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.novel.core.bookmall.model.book.BookActionType;
import io.reactivex.Observable;

/** The user's records of the books read or listened to in this run, per book and action. */
public final class BookRecordManager {
    public static final BookRecordManager INSTANCE = new BookRecordManager();

    /** One record: the chapter the user reached and when. */
    public static final class Record {
        public final String bookId;
        public final BookActionType type;
        public final String chapterId;
        public final long time;

        public Record(String bookId, BookActionType type, String chapterId, long time) {
            this.bookId = bookId;
            this.type = type;
            this.chapterId = chapterId;
            this.time = time;
        }
    }

    /** The records as a store. */
    public static final class Repository {
        private final Map<String, Record> records = new LinkedHashMap<>();

        public synchronized void save(Record record) {
            // The key is bookId/type, so saving the same book and action again replaces the
            // earlier record. For example, a READ of book 7 is stored under "7/READ".
            records.put(record.bookId + "/" + record.type, record);
        }

        /**
         * Synchronized like save, so a lookup never sees the map in the middle of a change.
         */
        public synchronized Record find(String bookId, BookActionType type) {
            return records.get(bookId + "/" + type);
        }

        /** The book's record of this action: a list of one, or empty with none. */
        public Observable<List<Record>> queryRecord(String bookId, BookActionType type) {
            // The lookup runs only on subscription, and each subscriber gets a fresh list.
            return Observable.fromCallable(() -> {
                List<Record> list = new ArrayList<>();
                Record record = find(bookId, type);
                if (record != null) {
                    list.add(record);
                }
                return list;
            });
        }
    }

    /**
     * The one repository that getRepository hands out, created with the class.
     */
    private static final Repository REPOSITORY = new Repository();

    public static Repository getRepository() {
        return REPOSITORY;
    }
}
