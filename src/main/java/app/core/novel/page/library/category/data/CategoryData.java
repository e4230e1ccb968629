/*
 * Mutable serializable argument bag for category pages. Which group of fields is filled depends on
 * whether the page shows a tab of categories or one category's books, and unset fields keep their
 * Java defaults (null, 0, false). CategoryTabRunnable reads tabId from it, boxing it into an
 * Integer.
 */
package app.core.novel.page.library.category.data;

import com.fenrivel.novel.rpc.model.CategoryFilterRule;
import com.fenrivel.novel.rpc.model.CategoryItem;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a category page is opened with (argument "category_data"): for a tab of categories the
 * categories, the hot ones and the filter rule; for one category's book list that category.
 */
public class CategoryData implements Serializable {
    /**
     * Java serialization rejects a stored instance whose class id differs, so this value must stay
     * the same as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** The tab the page belongs to: filter choices are kept and shared per tab. */
    public int tabId;
    public String parentId;
    public String dimId;
    public I18nNovelGenre genre;
    public String requestId;
    public long entryId;
    public long channelId;
    public String extraInfo;
    public String source;
    public String categoryDimension;
    /** The schema of the "more" page; without one a tap on "more" does nothing. */
    public String moreSchema;
    public CellViewData cellViewData;
    /**
     * CategoryCellTarget is Serializable too, so the whole argument object can be serialized with
     * the cell it came from.
     */
    public CategoryCellTarget targetCell;

    // A tab of categories.
    public ArrayList<CategoryItem> categoryList;
    public ArrayList<Long> hotCategoryIds;
    public CategoryFilterRule filterRule;
    /**
     * An int field, so it is 0 whenever the sender does not set it.
     */
    public int defaultIndex;

    // One category.
    public String categoryId;
    public List<String> subCategoryIds;
    public String categoryGroupId;
    public String categoryName;
    public String starlingKey;
    public int position;
    public boolean isHot;
}
