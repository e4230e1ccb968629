/*
 * Builds a search result book card's data from a server cell. The base class takes the cell,
 * parseExtraInfo fills the seven highlight texts from the cell's highlight map, and parseBookData
 * turns the cell's API books into BookInfo objects. The constructor runs neither parse, so callers
 * run them after it.
 */
package app.novel.biz.pages.search.cell.data;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.SearchHighlightItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.novel.business.pages.search.infinite.model.SearchBookData;
import shared.core.biz.mall.model.book.BookInfo;

/**
 * A result book card: its books, and the texts the server made for the card (title, author,
 * creator, status, description, subtitle, "read more"), each with its matched parts highlighted.
 */
public class BookCellData extends SearchBookData {
    public HighlightText titleExtra;
    public HighlightText authorExtra;
    public HighlightText creatorExtra;
    public HighlightText statusExtra;
    public HighlightText descExtra;
    public HighlightText subtitleExtra;
    public HighlightText readMoreExtra;

    public BookCellData(CellViewData cell) {
        super(cell);
    }

    /** Reads the card's texts from the cell's highlights. */
    public final void parseExtraInfo(CellViewData cell) {
        // A null cell, or a cell without a highlight map, returns early and leaves every text
        // field as it was.
        Map<String, SearchHighlightItem> extras = cell != null ? cell.searchHighLight : null;
        if (extras == null) {
            return;
        }
        titleExtra = HighlightText.of(extras.get("book_name"));
        authorExtra = HighlightText.of(extras.get("author"));
        creatorExtra = HighlightText.of(extras.get("creator"));
        statusExtra = HighlightText.of(extras.get("role"));
        descExtra = HighlightText.of(extras.get("abstract"));
        subtitleExtra = HighlightText.of(extras.get("subtitle"));
        readMoreExtra = HighlightText.of(extras.get("read_more"));
    }

    public final List<BookInfo> parseBookData(List<ApiBookInfo> books) {
        // Each call makes a fresh list; a null books list gives an empty one, and the books keep
        // their order.
        List<BookInfo> list = new ArrayList<>();
        if (books != null) {
            for (ApiBookInfo book : books) {
                list.add(new BookInfo(book));
            }
        }
        return list;
    }
}
