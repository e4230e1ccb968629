/*
 * Holds one cell's data in public final fields that only the constructor sets, and the getters
 * return them unchanged. The list is stored as passed, not copied.
 */
package com.fenrivel.novel.feature.coldboot.model;

import java.util.List;

import shared.novel.app.data.model.book.BookItemModel;

/** The book list an attributed install starts with: its name, its first books and where it goes on. */
public class UgBookCellModel {
    public final String cellName;
    public final boolean searchEnable;
    public final List<BookItemModel> bookList;
    public final boolean hasMore;
    /**
     * Has no getter and is read as a field; ColdBootInfiniteViewModel starts its paging from it.
     */
    public final long nextOffset;

    public UgBookCellModel(String cellName, boolean searchEnable, List<BookItemModel> bookList, boolean hasMore, long nextOffset) {
        this.cellName = cellName;
        this.searchEnable = searchEnable;
        this.bookList = bookList;
        this.hasMore = hasMore;
        this.nextOffset = nextOffset;
    }

    public String getCellName() {
        return cellName;
    }

    public boolean isSearchEnable() {
        return searchEnable;
    }

    public List<BookItemModel> getBookList() {
        return bookList;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
