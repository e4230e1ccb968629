/*
 * Holds a list name together with its books for the first-launch cell.
 */
package core.app.novel.bookmall.attribution.manager.model;

import java.util.ArrayList;
import java.util.List;

import core.app.novel.bookmall.data.model.ItemDataModel;

/** The books an attributed install is shown at its first launch, under the list's name. */
public class UgBookCellModel {
    private final String cellName;
    private List<ItemDataModel> bookList;

    public UgBookCellModel(String cellName, List<ItemDataModel> bookList) {
        this.cellName = cellName;
        // A null list becomes an empty one, so after construction getBookList and toString never
        // see null.
        this.bookList = bookList != null ? bookList : new ArrayList<>();
    }

    public String getCellName() {
        return cellName;
    }

    public List<ItemDataModel> getBookList() {
        return bookList;
    }

    /**
     * Unlike the constructor, this stores whatever it is given, so callers must pass a non-null
     * list for toString to work.
     */
    public void setBookList(List<ItemDataModel> bookList) {
        this.bookList = bookList;
    }

    @Override
    public String toString() {
        // Prints only the book count, for example cellName=Top, books=3.
        return "UgBookCellModel{cellName=" + cellName + ", books=" + bookList.size() + "}";
    }
}
