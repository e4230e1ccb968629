/*
 * Carries a category button's ids and label; its BookBase id is the category id, not the group id.
 */
package app.core.novel.bookmall.feed.data.module;

import app.core.novel.bookmall.model.book.BookBase;

/** A category button of a mall row. */
public class CategoryDataModule extends BookBase {
    public String categoryId;
    public String categoryGroupId;
    public String buttonName;

    @Override
    public String getId() {
        return categoryId;
    }
}
