/*
 * Builds a banner row from a CellViewData. After the BookCell constructor runs, each PictureData
 * becomes one BannerItem in the same order: picture maps to imageUrl and url maps to schema.
 */
package lib.novel.biz.bookmall.ui.banner.data;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.PictureData;

import java.util.ArrayList;
import java.util.List;

import core.shared.main.mall.model.cell.BookCell;
import lib.novel.biz.bookmall.ui.banner.item.BannerItem;

/** A banner row: the cell's pictures as banner pages. */
public class BaseCellData extends BookCell {
    public final List<BannerItem> bannerItems = new ArrayList<>();

    public BaseCellData(CellViewData cell) {
        super(cell);
        // With no pictures the row keeps an empty list instead of failing.
        if (cell.pictures != null) {
            for (PictureData picture : cell.pictures) {
                bannerItems.add(new BannerItem(picture.picture, picture.url, picture.title));
            }
        }
    }
}
