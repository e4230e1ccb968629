/*
 * Wraps one ApiBookInfo, and DetailDataSource.addBooks skips items whose bookInfo is null.
 */
package core.novel.biz.detail.bean.feed.cell;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

/** A book of a feed that the detail page pages on to. */
public class CellItem {
    public ApiBookInfo bookInfo;

    public CellItem(ApiBookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }
}
