/*
 * Turns the server's read-history list into HistoryBookItems. It caches each entry's book info,
 * derives progress for the entries through ProgressManager, and indexes that progress and the
 * cached bookshelf records by book id and type. Only entries with matching progress become items,
 * each marked with shelf add time, shelf membership and the age-gate flag. Items are sorted newest
 * read first, and the time elapsed since startTime is reported.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import android.os.SystemClock;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import shared.app.biz.book.key.BookKey;
import shared.app.biz.book.record.BookProgress;
import shared.app.biz.book.record.BookshelfRecord;
import shared.app.biz.bookinfo.cache.BookInfoCache;
import shared.app.biz.library.data.bookshelf.report.LoadTimeReporter;
import shared.app.biz.library.data.bookshelf.repository.BookshelfRepository;
import shared.app.biz.library.data.history.HistoryBookItem;
import shared.app.biz.progress.ProgressManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReadHistoryToBookShelfMapper<T, R> implements Function<List<? extends ReadHistoryInfo>, List<HistoryBookItem>> {
    /**
     * Elapsed-realtime timestamp taken by the caller before the server fetch; apply measures its
     * reported duration from here.
     */
    public final long startTime;

    @Override
    public final List<HistoryBookItem> apply(List<? extends ReadHistoryInfo> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<HistoryBookItem> historyModels = new ArrayList<HistoryBookItem>();
        List<ApiBookInfo> bookInfoForCache = new ArrayList<ApiBookInfo>();
        Iterable bookShelfList = BookshelfRepository.COMPANION.getInstance().getCachedRecords();
        Map<BookKey, BookshelfRecord> bookShelfMap = new HashMap<BookKey, BookshelfRecord>();

        for (BookshelfRecord bookShelfModel : (Iterable<BookshelfRecord>) bookShelfList) {
            bookShelfMap.put(new BookKey(bookShelfModel.getBookId(), bookShelfModel.getBookType()), bookShelfModel);
        }

        // Every entry must carry bookInfo: a null one makes the check throw, which fails the
        // stream.
        Iterator<? extends ReadHistoryInfo> historyIterator = it.iterator();
        while (historyIterator.hasNext()) {
            ApiBookInfo bookInfo = historyIterator.next().bookInfo;
            Intrinsics.checkNotNullExpressionValue(bookInfo, "historyItem.bookInfo");
            bookInfoForCache.add(bookInfo);
        }

        // Info is cached for every entry, including any that are dropped later for lacking
        // progress.
        BookInfoCache.COMPANION.getInstance().putAll(bookInfoForCache);
        Iterable readProgressInfoList = ProgressManager.COMPANION.getInstance().fromReadHistory(it, false);
        // Keyed by id and type; a later progress with the same key replaces the earlier one.
        Map<BookKey, BookProgress> progressToBookShelfMap = new LinkedHashMap<BookKey, BookProgress>();

        for (BookProgress p : (Iterable<BookProgress>) readProgressInfoList) {
            progressToBookShelfMap.put(new BookKey(p.bookId, p.bookType), p);
        }

        for (ReadHistoryInfo historyItem : it) {
            BookProgress progress = progressToBookShelfMap.get(new BookKey(historyItem.bookInfo.id, historyItem.bookInfo.type));
            // Entries with no progress for their id and type are left out, so the result can be
            // shorter than the input.
            if (progress != null) {
                HistoryBookItem item = new HistoryBookItem(progress);
                // The add time and the in-bookshelf flag below are both looked up with the
                // progress's own type.
                BookshelfRecord bookShelf = bookShelfMap.get(new BookKey(progress.bookId, progress.bookType));
                if (bookShelf != null) {
                    item.setAddTime(bookShelf.getAddTime());
                }

                item.setInBookshelf(bookShelfMap.containsKey(new BookKey(item.getBookProgress().bookId, item.getBookProgress().bookType)));
                // True only when the field equals the string "1"; null or any other value gives
                // false.
                item.setFilteredByAgeGate(Intrinsics.areEqual((Object) historyItem.bookInfo.filteredByAgeGate, (Object) "1"));
                historyModels.add(item);
            }
        }

        if (historyModels.size() > 1) {
            // Stable sort: equal read times keep input order.
            CollectionsKt.sortWith((List) historyModels, (Comparator) (new DescendingTimeComparator()));
        }

        // Reported even when no items result; the value covers both the fetch and the mapping.
        LoadTimeReporter.reportHistoryLoadTime(SystemClock.elapsedRealtime() - this.startTime);
        return historyModels;
    }

    public ReadHistoryToBookShelfMapper(long startTime) {
        this.startTime = startTime;
    }

    public static final class DescendingTimeComparator<T> implements Comparator<T> {
        public DescendingTimeComparator() {
        }

        @Override
        public final int compare(T o1, T o2) {
            // Negated read times sort descending: 50 and 80 become -50 and -80, so the book read
            // at 80 comes first.
            return kotlin.comparisons.ComparisonsKt.compareValues(-((HistoryBookItem) o1).getBookProgress().getReadTime(), -((HistoryBookItem) o2).getBookProgress().getReadTime());
        }
    }
}
