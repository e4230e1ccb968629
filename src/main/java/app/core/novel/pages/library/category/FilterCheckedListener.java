/*
 * Listener for the filter buttons. Every check change restyles the button, and only a check looks
 * up the rule value, stores it on the activity and hands it to the fragment of the current page.
 */
package app.core.novel.pages.library.category;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import com.fenrivel.novel.pages.library.category.CategoryDetailListFragment;
import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

/**
 * A filter button of the category page: checking it (its id is the rule's index) makes its value
 * the page's filter and reloads the shown category's books with it.
 */
public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final NewCategoryDetailActivity activity;

    public FilterCheckedListener(NewCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The style changes on both check and uncheck. Only a check changes the filter, so
        // unchecking the old button in its group does nothing more.
        button.setTypeface(isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (!isChecked) {
            return;
        }
        // The button's id indexes ruleValues directly: the button with id 2 takes
        // ruleValues.get(2)'s value, and an id outside the list throws.
        activity.filterValue = activity.ruleValues.get(button.getId()).value;
        ((CategoryDetailListFragment) activity.fragments.get(activity.currentIndex)).setFilter(activity.filterValue);
    }
}
