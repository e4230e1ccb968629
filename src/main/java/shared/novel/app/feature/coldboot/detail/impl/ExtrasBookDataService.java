/*
 * The constructor reads the ids once from the extras and keeps them from then on. The extra is
 * built only when at least one id was found. getBooks is rebuilt from the cache on every call, so
 * books that load later show up the next time it is called.
 */
package shared.novel.app.feature.coldboot.detail.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.ArrayList;
import java.util.List;

import shared.novel.app.common.core.cleanup.DetailCache;
import shared.novel.app.feature.coldboot.detail.contract.BookDataService;
import shared.novel.app.feature.coldboot.model.ColdBootExtra;

/**
 * The books from the launching extras: a list "book_list", ids joined by commas "bookIds" (as a
 * link's query gives them), or one "bookId". Loaded books are read from the DetailCache.
 */
public final class ExtrasBookDataService implements BookDataService {
    private final List<String> bookIds = new ArrayList<>();
    private final ColdBootExtra extra;

    public ExtrasBookDataService(Bundle extras) {
        if (extras != null) {
            List<String> list = extras.getStringArrayList("book_list");
            String joined = extras.getString("bookIds");
            String single = extras.getString("bookId");
            // The sources are tried in order and only the first one present is used. With both
            // "book_list" and "bookId", the single id is ignored.
            if (list != null) {
                bookIds.addAll(list);
            } else if (!TextUtils.isEmpty(joined)) {
                // Example: "a, ,b," splits into "a", " " and "b", since split drops trailing empty
                // strings. The blank entry is skipped, and "a" and "b" are added trimmed.
                for (String id : joined.split(",")) {
                    if (!id.trim().isEmpty()) {
                        bookIds.add(id.trim());
                    }
                }
            } else if (!TextUtils.isEmpty(single)) {
                // A single id is added exactly as given, without trimming.
                bookIds.add(single);
            }
        }
        // With no ids the extra stays null, as the interface's getExtra documents.
        // ColdBootExtra.from needs a non-null bundle, which is always there once an id has been
        // found.
        extra = bookIds.isEmpty() ? null : ColdBootExtra.from(extras);
    }

    @Override
    public ColdBootExtra getExtra() {
        return extra;
    }

    @Override
    public List<String> getBookIds() {
        // The live list is returned, not a copy.
        return bookIds;
    }

    @Override
    public List<ApiBookInfo> getBooks() {
        List<ApiBookInfo> books = new ArrayList<>();
        for (String id : bookIds) {
            ApiBookInfo info = DetailCache.get(id);
            if (info == null) {
                // A book the cache lacks becomes a new ApiBookInfo holding only its id, so the
                // result has one entry per id in the same order.
                info = new ApiBookInfo();
                info.id = id;
            }
            books.add(info);
        }
        return books;
    }
}
