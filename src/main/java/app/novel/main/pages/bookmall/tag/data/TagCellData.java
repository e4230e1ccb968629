/*
 * Model for a book row with category tabs. The constructor turns each TagData into a CategoryTag,
 * selects the first, and, when the row's own cell has books, files the row itself as that tab's
 * loaded data. Loaded tabs stay in cellMap in the order they were added; getSessionIdList gathers
 * their session ids into one JSON object.
 */
package app.novel.main.pages.bookmall.tag.data;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.TagData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.novel.main.pages.bookmall.loader.category.CategoryBookLoader;
import app.novel.main.pages.bookmall.tag.item.CategoryTag;
import core.shared.main.mall.model.cell.BookCell;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A book list row with category tabs: the tabs, the one picked, and the books of each tab loaded
 * so far (the cell's own books are those of the first tab).
 */
public class TagCellData extends BookCell {
    public final List<CategoryTag> categories = new ArrayList<>();
    public final Map<CategoryTag, TagCellData> cellMap = new LinkedHashMap<>();
    public final Set<CategoryTag> loadingCategories = new LinkedHashSet<>();
    /**
     * The loader is created on first access, one per row.
     */
    public final transient Lazy<CategoryBookLoader> loaderLazy = LazyKt.lazy(CategoryBookLoader::new);
    public CategoryTag selectedCategory;
    /**
     * Starts at 0, matching the first tab that the constructor selects.
     */
    public int selectedIndex;

    public TagCellData(List<? extends TagData> tags, CellViewData cell, boolean loaded) {
        super(cell);
        if (tags != null) {
            for (TagData tag : tags) {
                categories.add(new CategoryTag(tag));
            }
        }
        if (!categories.isEmpty()) {
            selectedCategory = categories.get(0);
            // A cell with no books leaves the first tab out of cellMap, so that tab counts as not
            // loaded yet.
            if (cell != null && cell.books != null && !cell.books.isEmpty()) {
                cellMap.put(selectedCategory, this);
            }
        }
    }

    /** The scene the row is shown in, as its requests and reports name it. */
    public String getScene() {
        return "mall";
    }

    /** The session ids of the tabs loaded so far, by tab id; null when none has one. */
    public JSONObject getSessionIdList() {
        JSONObject ids = new JSONObject();
        try {
            for (Map.Entry<CategoryTag, TagCellData> entry : cellMap.entrySet()) {
                if (entry.getValue().sessionId != null) {
                    // A null tab id makes put throw, and then the whole result is null.
                    ids.put(entry.getKey().id, entry.getValue().sessionId);
                }
            }
        } catch (JSONException e) {
            return null;
        }
        // For example, if tabs 7 and 9 are loaded and only 9 has a session id, the result is {"9":
        // id}. With no session ids the result is null, not an empty object.
        return ids.length() == 0 ? null : ids;
    }
}
