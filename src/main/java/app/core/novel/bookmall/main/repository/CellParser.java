/*
 * Turns the cells a server sends for a mall page into the rows the page lists. The list form of
 * parse sends each cell to the single-cell parse, which picks a row type from the show type. On
 * the short play tab, three types are matched first with their own rows. After each feed header,
 * the list form appends the feed's book rows, which feedRows builds. parseMore does the same for
 * one cell's next batch, but for a feed it returns only the book rows and leaves the header out.
 * No state is kept, and every call builds new rows.
 */
package app.core.novel.bookmall.main.repository;

import com.fenrivel.novel.pages.bookmall.holder.BannerHolder;
import com.fenrivel.novel.pages.bookmall.holder.GenreListHolder;
import com.fenrivel.novel.pages.bookmall.holder.GridFourColumnHolder;
import com.fenrivel.novel.pages.bookmall.holder.HorizonListItemHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookData;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteDoubleColumnsHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteHeaderHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteTripleColumnsHolder;
import com.fenrivel.novel.pages.bookmall.holder.rank.RankHolder;
import com.fenrivel.novel.pages.bookmall.holder.shortvideo.InfiniteDoubleColumnsWithDarkHolder;
import com.fenrivel.novel.pages.bookmall.holder.shortvideo.InfiniteDoubleColumnsWithLightHolder;
import com.fenrivel.novel.pages.bookmall.holder.shortvideo.InfiniteDoubleColumnsWithNoCardHolder;
import com.fenrivel.novel.pages.bookmall.holder.shortvideo.NewVideoCardHolder;
import com.fenrivel.novel.pages.bookmall.holder.shortvideo.ShortVideoInfiniteDoubleColumnsHolder;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellStyle;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.ArrayList;
import java.util.List;

import app.core.feature.mall.ui.card.model.BookCardData;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.main.pages.bookmall.shortvideo.series.SeriesPageHolder;
import shared.core.biz.mall.model.book.BookInfo;

/**
 * Makes the mall rows of a page's cells: each cell becomes the row data of the holder that shows
 * its show type; a feed cell's header is followed by its books, a row each (or two or three to a
 * row, by the cell's style). Cells of a type no holder shows are left out.
 */
public final class CellParser {
    private CellParser() {
    }

    public static List<BookMallData> parse(List<CellViewData> cells, TabScene scene) {
        // A null list gives an empty list that callers can still add to, not null.
        List<BookMallData> rows = new ArrayList<>();
        if (cells == null) {
            return rows;
        }
        for (CellViewData cell : cells) {
            // A null cell, or a cell whose type no holder shows (parse returns null), adds
            // nothing, and the loop goes on with the next cell.
            BookMallData row = cell == null ? null : parse(cell, scene);
            if (row != null) {
                rows.add(row);
                // The book rows go right after their header, in book order. Example: a banner cell
                // and a two-column feed with 5 books give a banner row, a header, then rows of 2,
                // 2 and 1 books.
                if (row instanceof InfiniteHeaderHolder.InfiniteHeaderData) {
                    rows.addAll(feedRows(cell));
                }
            }
        }
        return rows;
    }

    /** The rows of a cell's next batch: a feed goes on with its books under the header it has. */
    public static List<BookMallData> parseMore(CellViewData cell, TabScene scene) {
        // The cell is parsed only to learn the kind of row; for a feed, the header made here is
        // dropped.
        BookMallData row = parse(cell, scene);
        if (row instanceof InfiniteHeaderHolder.InfiniteHeaderData) {
            return feedRows(cell);
        }
        List<BookMallData> rows = new ArrayList<>();
        if (row != null) {
            rows.add(row);
        }
        return rows;
    }

    /** A feed cell's books from its offset on, one, two or three to a row. */
    static List<BookMallData> feedRows(CellViewData cell) {
        List<BookMallData> rows = new ArrayList<>();
        List<BookInfo> books = new BookCardData(cell).getBookList();
        // The column count comes from the style: BOOKFEED_TWO_ROW gives 2, BOOKFEED_THREE_ROW
        // gives 3, and any other style, null included, gives 1.
        int columns = cell.cellStyle == CellStyle.BOOKFEED_TWO_ROW ? 2 : cell.cellStyle == CellStyle.BOOKFEED_THREE_ROW ? 3 : 1;
        // i steps by the column count, so each pass makes one row starting at book i, and the last
        // row may be short. Example: 7 books in 3 columns give rows starting at 0, 3 and 6,
        // holding 3, 3 and 1 books.
        for (int i = 0; i < books.size(); i += columns) {
            BookCardData row;
            if (columns == 1) {
                row = new InfiniteBookData(cell);
            } else {
                List<BookCardData> items = new ArrayList<>();
                // Each column gets its own card, holding only book j with its start index moved on
                // by j, so each card in the row points at a single book.
                for (int j = i; j < Math.min(books.size(), i + columns); j++) {
                    items.add(feedRow(new BookCardData(cell), books, j, j + 1));
                }
                if (columns == 2) {
                    InfiniteDoubleColumnsHolder.DoubleColumnsData columnsRow = new InfiniteDoubleColumnsHolder.DoubleColumnsData(cell);
                    columnsRow.setItems(items);
                    row = columnsRow;
                } else {
                    InfiniteTripleColumnsHolder.TripleColumnsData columnsRow = new InfiniteTripleColumnsHolder.TripleColumnsData(cell);
                    columnsRow.setItems(items);
                    row = columnsRow;
                }
            }
            // The row itself then gets the slice from i up to the clamped end, with its start
            // index moved on by i; in a single column that slice is one book.
            rows.add(feedRow(row, books, i, Math.min(books.size(), i + columns)));
        }
        return rows;
    }

    private static BookCardData feedRow(BookCardData row, List<BookInfo> books, int from, int to) {
        // The subList view is copied into a new list, so later changes to the row's books and to
        // the feed's list do not reach each other.
        row.setBookList(new ArrayList<>(books.subList(from, to)));
        // This adds from to whatever index the new card already holds; it does not set it, so the
        // position counts on from the card's own start.
        row.startIndex += from;
        return row;
    }

    static BookMallData parse(CellViewData cell, TabScene scene) {
        NovelShowType type = cell.showType;
        // A cell without a show type can't be matched and gives no row.
        if (type == null) {
            return null;
        }
        // Types not matched on the short play tab fall through to the general switch, so a
        // WD_BANNER cell on that tab still becomes a banner row.
        if (scene == TabScene.ShortPlay) {
            switch (type) {
                case WD_HORIZONTAL:
                    return new SeriesPageHolder(cell);
                case WD_VIDEO_LIST:
                    return new NewVideoCardHolder.VideoCardData(cell);
                case WD_UNLIMITED:
                    return shortVideoFeed(cell);
                default:
                    break;
            }
        }
        switch (type) {
            case WD_BANNER:
            case COMIC_BANNER:
            case MULTI_PICTURE:
                return new BannerHolder.BannerData(cell);
            case WD_RANKLIST:
            case RANK_LIST:
            case COMIC_RANKLIST:
                return new RankHolder.RankCellData(cell);
            case WD_CATEGORY:
            case CATEGORY_ITEM:
            case COMIC_CATEGORY:
            case WD_BOTTOM_CATEGORY:
                return new GenreListHolder.GenreCellData(cell);
            // WD_HORIZONTAL only gets here off the short play tab, because on that tab the switch
            // above already returned a series row.
            case WD_HORIZONTAL:
            case COMIC_HORIZONTAL:
                return new HorizonListItemHolder.HorizonListItemData(cell, false, false);
            case ROW_THREE_TWO:
            case ROW_FOUR_ONE:
            case WD_THREE_TWO:
            case WD_ONE_N:
            case COMIC_N_ONE:
            case COMIC_N_FOUR:
                return new GridFourColumnHolder.GridBookCellData(cell);
            case WD_UNLIMITED:
            case COMIC_UNLIMITED:
            case UNLIMITED_BOOK:
                // Returning this header type is what makes the list parse and parseMore add the
                // feed's book rows; its cellHolder is a card of the same cell.
                InfiniteHeaderHolder.InfiniteHeaderData header = new InfiniteHeaderHolder.InfiniteHeaderData(cell);
                header.cellHolder = new BookCardData(cell);
                return header;
            // Any other show type gives null, and callers drop it.
            default:
                return null;
        }
    }

    /** A short series feed cell; its style picks the card look. */
    private static BookMallData shortVideoFeed(CellViewData cell) {
        // The books are converted here from the cell's own list, and a missing list gives an empty
        // one.
        List<BookInfo> books = new ArrayList<>();
        if (cell.books != null) {
            for (ApiBookInfo book : cell.books) {
                books.add(new BookInfo(book));
            }
        }
        CellStyle style = cell.cellStyle;
        // The style picks the look: COMPACT gives no card, BOOKFEED_TWO_ROW dark,
        // BOOKFEED_THREE_ROW light, and anything else the plain short video card. On this tab a
        // feed is one row, not a header followed by book rows.
        if (style == CellStyle.COMPACT) {
            return new InfiniteDoubleColumnsWithNoCardHolder.NoCardCellData(cell, books);
        }
        if (style == CellStyle.BOOKFEED_TWO_ROW) {
            return new InfiniteDoubleColumnsWithDarkHolder.DarkCellData(cell, books);
        }
        if (style == CellStyle.BOOKFEED_THREE_ROW) {
            return new InfiniteDoubleColumnsWithLightHolder.LightCellData(cell, books);
        }
        return new ShortVideoInfiniteDoubleColumnsHolder.ShortVideoData(cell, books);
    }
}
