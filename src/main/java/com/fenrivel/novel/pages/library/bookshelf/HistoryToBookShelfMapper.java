/*
 * Turns local reading-history entries into HistoryBookItems for the bookshelf screen. It gathers
 * the entries' book ids, loads their saved progress in one query, and indexes that progress by id
 * and the cached bookshelf records by id and type. Each entry gets an item built from its saved
 * progress or a new empty one, marked with shelf add time, shelf membership and the age-gate flag,
 * with cover and name taken from the entry when missing. Items are returned newest read first.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import lib.novel.base.log.Logger;
import shared.app.biz.book.history.LocalBookHistory;
import shared.app.biz.book.key.BookKey;
import shared.app.biz.book.record.BookProgress;
import shared.app.biz.book.record.BookshelfRecord;
import lib.novel.app.pages.common.model.BookType;
import shared.app.biz.library.data.bookshelf.repository.BookshelfRepository;
import shared.app.biz.library.data.history.HistoryBookItem;
import shared.app.biz.progress.ProgressManager;
import shared.lib.util.common.TextUtils2;
import shared.lib.util.common.collection.CollectionUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HistoryToBookShelfMapper<T, R> implements Function<List<? extends LocalBookHistory>, List<HistoryBookItem>> {

    /**
     * The mapper has no fields, so this one instance serves every call.
     */
    public static final HistoryToBookShelfMapper INSTANCE = new HistoryToBookShelfMapper();

    @Override
    public final List<HistoryBookItem> apply(List<? extends LocalBookHistory> it) {

        Intrinsics.checkNotNullParameter(it, "it");
        List<HistoryBookItem> historyBookModelList = new ArrayList<HistoryBookItem>();
        // An empty input skips every lookup and returns an empty list.
        if (!CollectionUtils.isEmpty(it)) {
            List<String> bookIdList = new ArrayList<String>();

            for (LocalBookHistory bookHistory : it) {
                String bookId = bookHistory.getBookId();
                Intrinsics.checkNotNullExpressionValue(bookId, "bookHistory.bookId");
                bookIdList.add(bookId);
            }

            String tag = "BookShelfViewModel";

            String msg = "loadBookHistoryList -> local storage：%s";

            Object[] args1 = new Object[] {bookIdList};
            Logger.i(tag, msg, args1);

            // One query covers all ids; the log below compares how many ids were asked for with
            // how many progress entries came back.
            List progressList = ProgressManager.COMPANION.getInstance().queryProgress(bookIdList);

            msg = "loadBookshelfModelList -> load progress, allBookIdList: " + bookIdList.size() + ", progressSize: "
                    + progressList.size();
            Object[] args = new Object[0];
            Logger.i(tag, msg, args);
            // Keyed by book id only; when two progress entries share an id, the later one is kept.
            Map<String, BookProgress> progressMap = new HashMap<String, BookProgress>();

            for (BookProgress progress : (List<BookProgress>) progressList) {
                String bookId = progress.bookId;
                Intrinsics.checkNotNullExpressionValue(bookId, "progress.bookId");
                progressMap.put(bookId, progress);
                Logger.i("BookShelfViewModel", "loadBookHistoryModelList -> local storage：%s", new Object[]{progressMap.toString()});
            }

            Iterable bookShelfList = BookshelfRepository.COMPANION.getInstance().getCachedRecords();
            Map<BookKey, BookshelfRecord> bookShelfMap = new HashMap<BookKey, BookshelfRecord>();

            for (BookshelfRecord bookShelfModel : (Iterable<BookshelfRecord>) bookShelfList) {
                bookShelfMap.put(new BookKey(bookShelfModel.getBookId(), bookShelfModel.getBookType()), bookShelfModel);
            }

            // Counts positions so that it.get(i) below reads the same entry as item; the negative
            // check throws if the counter wraps past Integer.MAX_VALUE.
            int index = 0;
            for (Object item : it) {
                int i = index++;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                LocalBookHistory bookHistory = (LocalBookHistory) item;

                // When no saved progress matches, a new BookProgress is used, and the shelf
                // lookups below take their id from it rather than from the history entry.
                BookProgress progress = new BookProgress();
                BookProgress localRecord = progressMap.get(bookHistory.getBookId());
                if (localRecord != null) {
                    Intrinsics.checkNotNullExpressionValue(localRecord, "this");
                    progress = localRecord;
                }

                HistoryBookItem item1 = new HistoryBookItem(progress);
                // Both shelf lookups use BookType.READ whatever the entry's type, so a book
                // shelved only under another type gets no add time and is marked as not on the
                // shelf.
                BookshelfRecord bookShelf = bookShelfMap.get(new BookKey(item1.getBookProgress().bookId, BookType.READ));
                if (bookShelf != null) {
                    item1.setAddTime(bookShelf.getAddTime());
                }
                item1.setInBookshelf(bookShelfMap.containsKey(new BookKey(item1.getBookProgress().bookId, BookType.READ)));
                item1.setFilteredByAgeGate(bookHistory.isFilteredByAgeGate());

                // fill missing progress fields from the local history entry
                if (TextUtils2.isEmpty(item1.getBookProgress().getCoverUrl())) {
                    // Saved progress values win; the entry's cover and name are used only where
                    // the progress has none.
                    item1.getBookProgress().setCoverUrl(it.get(i).getCoverUrl());
                }

                if (TextUtils2.isEmpty(item1.getBookProgress().getBookName())) {
                    item1.getBookProgress().setBookName(it.get(i).getBookName());
                }

                historyBookModelList.add(item1);
            }
        }

        // keep the most recently read book on top
        if (historyBookModelList.size() > 1) {
            // The sort is stable, so items with equal read times keep their input order.
            CollectionsKt.sortWith((List) historyBookModelList, (Comparator) (new DescendingTimeComparator()));
        }

        return historyBookModelList;
    }

    public static final class DescendingTimeComparator<T> implements Comparator<T> {

        public DescendingTimeComparator() {

        }

        @Override
        public final int compare(T first, T second) {
            // Negating both read times turns ascending order into descending: times 100 and 300
            // become -100 and -300, so the book read at 300 sorts first.
            return kotlin.comparisons.ComparisonsKt.compareValues(-((HistoryBookItem) first).getBookProgress().getReadTime(),
                    -((HistoryBookItem) second).getBookProgress().getReadTime()
            );
        }
    }
}
