/*
 * Static helpers for the enter_detail_category event. The page's report params are copied in
 * first, then the category's own fields are put after them. shownCategoryKeys is a process-wide
 * concurrent map, keyed by tab id, that callers read and fill to tell which categories were
 * already shown.
 */
package app.core.novel.page.library.category.data;

import com.fenrivel.novel.rpc.model.CategoryItem;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import shared.core.base.report.ReportParams;

/** Reports of the category pages' vertical tabs. */
public final class CategoryReporter {
    /** The categories already reported as shown, per tab id ("dimId-categoryId"). */
    public static final Map<Integer, Set<String>> shownCategoryKeys = new ConcurrentHashMap<>();

    /**
     * Never instantiated: every member is static.
     */
    private CategoryReporter() {
    }

    /** The page's report fields, or empty ones when the page has none. */
    public static ReportParams ensureParams(ReportParams pageParams) {
        // Never returns null, so callers can read .params from the result directly.
        return pageParams != null ? pageParams : new ReportParams();
    }

    /** How a category came into view: tapped, or otherwise (the page opened on it, or swiped to it). */
    public static String getAction(String source, boolean isClick) {
        return isClick ? "click" : "default";
    }

    /** A category of the vertical tabs was entered: its rank, the filter, whether it is hot, and how. */
    public static void reportCategoryEnter(ReportParams pageParams, String dimension, CategoryItem item, int rank, String filter,
            boolean hot, String source, Map<?, ?> recommendInfo, boolean isClick) {
        EventParams event = new EventParams();
        event.putAll(ensureParams(pageParams).params);
        event.put("category_dimension", dimension);
        // The category name sent is the item's starlingKey.
        event.put("detail_category_name", item.starlingKey);
        event.put("detail_category_rank", rank);
        event.put("category_book_status", filter);
        // label_hot is sent as 1 for a hot category and 0 otherwise.
        event.put("label_hot", hot ? 1 : 0);
        event.put("source", source);
        event.putOpt("category_id", item.id);
        event.putOpt("category_group_id", item.categoryGroupId);
        event.put("recommend_info", recommendInfo);
        // The action is "click" when isClick is true and "default" in every other case.
        event.put("action", getAction(source, isClick));
        EventReporter.report("enter_detail_category", event);
    }
}
