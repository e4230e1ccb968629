/*
 * Fetches the first page of one category tab of a tag row. load marks the tab as loading on the
 * row, requests the search-cell route with the tab's combined id, and maps the reply into a new
 * TagCellData with that tab's cell and session id. The companion reads which tab the row has
 * picked.
 */
package app.novel.main.pages.bookmall.loader.category;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetSearchCellChangeRequest;

import java.util.Collections;

import app.novel.main.pages.bookmall.tag.data.TagCellData;
import app.novel.main.pages.bookmall.tag.item.CategoryTag;
import app.novel.main.pages.model.cell.RequestParams;
import h.g0.b.d0.l.j0.CellChangeMapper;
import io.reactivex.Observable;
import core.app.feature.network.RpcApis;

/** Loads the books of one category tab of a book list row (the row's cell, that tab's batch). */
public final class CategoryBookLoader {
    public static final int PAGE_SIZE = 10;
    public static final Companion Companion = new Companion();

    /** The id the search cell route takes for a category tab of a row: cell id#category id. */
    public static String tabCellId(TagCellData data, CategoryTag category) {
        // For example, cell id 42 and category id 7 give 42#7.
        return data.getCellId() + "#" + category.id;
    }

    public Observable<TagCellData> load(TagCellData data, CategoryTag category, RequestParams params) {
        // The tab is recorded before the request is built, so the row already lists it as loading
        // while the request runs.
        data.loadingCategories.add(category);
        GetSearchCellChangeRequest request = new GetSearchCellChangeRequest();
        request.cellId = tabCellId(data, category);
        // The request is always for the first page: offset 0 and PAGE_SIZE books.
        request.offset = 0;
        request.limit = PAGE_SIZE;
        return RpcApis.bookApi().getSearchCellChangeDataRxJava(request).map(CellChangeMapper.INSTANCE).map(change -> {
            // A reply with no cell still gives a tab, built on an empty CellViewData, so code
            // downstream never gets a null cell.
            CellViewData cell = change.cell != null ? change.cell : new CellViewData();
            TagCellData tab = new TagCellData(Collections.emptyList(), cell, true);
            tab.sessionId = change.sessionId;
            return tab;
        });
    }

    /** The load with the call's defaults (mask bit 4: no extra argument). */
    public static Observable<TagCellData> load$default(CategoryBookLoader loader, TagCellData data, CategoryTag category,
            Object extra, RequestParams params, int mask) {
        return loader.load(data, category, params);
    }

    /** Helpers on a row's tabs. */
    public static final class Companion {
        /** The id of the tab picked in the row, or null when none is. */
        public String getSelectedCategoryId(TagCellData data) {
            return data != null && data.selectedCategory != null ? data.selectedCategory.id : null;
        }
    }
}
