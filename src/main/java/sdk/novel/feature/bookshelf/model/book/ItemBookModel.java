/*
 * Builds the row model for a recommended book from an API book. `from` needs a non-null info,
 * because it reads that object's fields directly.
 */
package sdk.novel.feature.bookshelf.model.book;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

/** A recommended book: its id, name, cover and a line about it. */
public class ItemBookModel extends BaseItemModel {
    public String bookId;
    public String bookName;
    public String coverUrl;
    public String subInfo;

    public static ItemBookModel from(ApiBookInfo info) {
        ItemBookModel model = new ItemBookModel();
        model.bookId = info.id;
        model.bookName = info.name;
        model.coverUrl = info.thumbUrl;
        // The author's name fills the line under the title.
        model.subInfo = info.author;
        return model;
    }
}
