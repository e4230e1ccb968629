/*
 * A thin subclass of the sideways tab row whose setCategories passes its list, listener and
 * selected index straight to setItems, so all tab building and selection happen there.
 */
package com.fenrivel.novel.widget.category.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/** The category tabs of a book list row. */
public class CategoryHorizontalScrollView extends NovelHorizontalScrollView {
    public CategoryHorizontalScrollView(Context context) {
        super(context);
    }

    public CategoryHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCategories(List<?> categories, OnItemListener listener, int selected) {
        setItems(categories, listener, selected);
    }
}
