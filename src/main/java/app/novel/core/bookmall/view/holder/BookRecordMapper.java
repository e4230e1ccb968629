/*
 * Turns the list from Repository.queryRecord into the Boolean that BookRecordConsumer takes.
 */
package app.novel.core.bookmall.view.holder;

import java.util.List;

import app.novel.core.record.BookRecordManager;
import io.reactivex.functions.Function;
import shared.core.biz.mall.model.book.BookInfo;

/** Whether the book has a record: true when the user read it. */
public final class BookRecordMapper<T> implements Function<List<BookRecordManager.Record>, Boolean> {
    private final BookInfo book;

    public BookRecordMapper(BookInfo book) {
        this.book = book;
    }

    @Override
    public Boolean apply(List<BookRecordManager.Record> records) {
        // queryRecord yields at most one record, so a non-empty list means the book has a record
        // of the queried action.
        return !records.isEmpty();
    }
}
