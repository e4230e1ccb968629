/*
 * A typed PagerAdapter whose page data is replaced as a whole through setItems, which notifies the
 * pager. Each page is created by the subclass from its item, bound with its position, and added to
 * the container. The view doubles as the page key, so ViewPager matches pages by identity and
 * destroyItem removes them directly.
 */
package com.fenrivel.baselib.widget.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pager adapter over items of one type; subclasses make and bind each page's view. */
public abstract class AbsViewPagerAdapter<T> extends PagerAdapter {
    protected final List<T> items = new ArrayList<>();

    public abstract View createItemView(Context context, T item);

    public abstract void bindItemView(View view, T item, int position);

    /**
     * Takes a copy of the entries into the adapter's own list; a null list leaves the adapter
     * empty rather than throwing.
     */
    public void setItems(List<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Needed after every replacement, since ViewPager expects the page count to change only
        // with this notice.
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // Returns the live list, not a copy; changing it without notifyDataSetChanged leaves the
        // pager out of step.
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T item = items.get(position);
        View view = createItemView(container.getContext(), item);
        bindItemView(view, item, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every notifyDataSetChanged, including the one in setItems, rebuilds all live pages even
        // when an item is unchanged.
        return POSITION_NONE;
    }
}
