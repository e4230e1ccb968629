/*
 * A mall book item that adds the server's read count and a shown flag to BookItem.
 */
package core.app.novel.bookmall.data.model;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import lib.app.biz.mall.model.book.BookItem;

/** A book of a mall cell with its read count, and whether it was shown (reported) already. */
public class ItemDataModel extends BookItem {
    public String readCount;
    public boolean shown;

    /**
     * Copies id, name, thumbnail, read count, genre and recommendation from the server book, and
     * shown starts false; info must not be null.
     */
    public static ItemDataModel from(ApiBookInfo info) {
        ItemDataModel model = new ItemDataModel();
        model.bookId = info.id;
        model.bookName = info.name;
        model.thumbUrl = info.thumbUrl;
        model.readCount = info.readCount;
        model.genreType = info.genreType;
        model.recommendInfo = info.recommendInfo;
        return model;
    }

    public String getReadCount() {
        return readCount;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
