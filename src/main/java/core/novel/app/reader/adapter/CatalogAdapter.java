/*
 * Keeps its own copy of the chapters, reversed when desc is set, and serves it to a list view
 * through the BaseAdapter methods; subclasses supply getView.
 */
package core.novel.app.reader.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A catalog list: the chapters in the order asked for. */
public abstract class CatalogAdapter<T> extends BaseAdapter {
    protected final List<T> items = new ArrayList<>();
    protected boolean desc;
    protected boolean bookEnd;

    /** Shows the chapters, last first when desc. */
    public void setData(List<T> chapters, boolean desc, boolean bookEnd) {
        // Clearing and then copying means later changes to the caller's list don't reach the
        // adapter; a null list throws in addAll.
        items.clear();
        items.addAll(chapters);
        if (desc) {
            Collections.reverse(items);
        }
        this.desc = desc;
        this.bookEnd = bookEnd;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids change whenever the order is flipped.
        return position;
    }
}
