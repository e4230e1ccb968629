/*
 * Toggles a tapped interest in the adapter and then rebuilds the chosen-count label from the
 * adapter's selection.
 */
package app.novel.biz.splash.dialog.agegate;

import com.fenrivel.novel.R;
import com.fenrivel.novel.launch.dialog.agegate.NewSplashSelectView;
import com.fenrivel.novel.widget.category.dialog.CategoryPreferAdapter;

/** An interest was tapped: it is chosen or let go (at most five), and the count "(n/5)" follows. */
public final class CategoryClickListener implements CategoryPreferAdapter.OnItemClickListener {
    private final NewSplashSelectView view;

    public CategoryClickListener(NewSplashSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(int position) {
        CategoryPreferAdapter adapter = view.adapter;
        // A missing adapter, or a toggle that answers false, leaves the label unchanged.
        if (adapter == null || !adapter.toggle(position)) {
            return;
        }
        if (view.selectedCountText != null) {
            // The label is the string resource followed by " (n/MAX_SELECTED)": with MAX_SELECTED
            // at 5 and two interests chosen, it ends in " (2/5)".
            view.selectedCountText.setText(view.getContext().getString(R.string.new_splash_select_view_001c)
                    + " (" + adapter.getSelectedItems().size() + "/" + CategoryPreferAdapter.MAX_SELECTED + ")");
        }
    }
}
