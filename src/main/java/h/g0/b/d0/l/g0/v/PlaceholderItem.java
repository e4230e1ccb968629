/*
 * A data item with a fixed height, plus its holder, whose row is a bare View sized to that height
 * when bound.
 */
package h.g0.b.d0.l.g0.v;

import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import app.core.novel.bookmall.model.cell.BookMallData;

/** A blank row of the search list that holds a place (its height) while a row is not there yet. */
public final class PlaceholderItem extends BookMallData {
    public final int height;

    public PlaceholderItem(int height) {
        super(null);
        this.height = height;
    }

    /** The blank row. */
    public static final class PlaceholderHolder extends AbsRecyclerViewHolder<PlaceholderItem> {
        public PlaceholderHolder(ViewGroup parent) {
            // The view is created with no size; its height comes from the item at bind time, so
            // one holder can show items of different heights.
            super(new View(parent.getContext()));
        }

        @Override
        public void bindData(PlaceholderItem data, int position) {
            // New layout params on every bind: full width and exactly data.height pixels tall.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, data.height));
        }
    }
}
