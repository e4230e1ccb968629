/*
 * Serializable report arguments for a search row's category. query and subtitle start empty, and
 * fromCategoryTab is fixed at construction.
 */
package app.novel.main.pages.report.search.args;

import java.io.Serializable;

/**
 * The category a search row was shown for, as its clicks and shows are reported: the button
 * (category) name and ids, the query and subtitle of the row.
 */
public final class TagSpanBuilder implements Serializable {
    public String buttonName;
    public String categoryId;
    public String categoryGroupId;
    public String query = "";
    public String subtitle = "";
    public final boolean fromCategoryTab;

    /** Bit 1 of mask gives fromCategoryTab its default (false). */
    public TagSpanBuilder(boolean fromCategoryTab, int mask) {
        // Example: (true, 0) gives true, (true, 1) gives false, and false with any mask gives
        // false.
        this.fromCategoryTab = (mask & 1) == 0 && fromCategoryTab;
    }

    public TagSpanBuilder(String buttonName, String categoryId, String categoryGroupId) {
        // This constructor always marks the row as coming from the category tab.
        this(true, 0);
        this.buttonName = buttonName;
        this.categoryId = categoryId;
        this.categoryGroupId = categoryGroupId;
    }

    /** The query is also what the row's button reports as its name. */
    public void setQuery(String query) {
        this.query = query;
        // Only a missing name is filled. A name given to the constructor stays, while a null name
        // takes the first query set.
        if (buttonName == null) {
            buttonName = query;
        }
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
