/*
 * A PagerAdapter over a public list of untyped page data. instantiateItem lets the subclass create
 * a view for the item at that position, bind the data to it and add it to the container. The view
 * itself is returned as the page key, which makes isViewFromObject a plain identity check and lets
 * destroyItem remove it directly.
 */
package com.fenrivel.baselib.widget.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pager adapter over a list of page data; subclasses make a page's view and bind data to it. */
public abstract class AbsPagerAdapter extends PagerAdapter {
    /**
     * Public and mutable: after changing it, call notifyDataSetChanged, since ViewPager expects
     * the count to change only with that notice.
     */
    public final List<Object> items = new ArrayList<>();

    public abstract View createView(Context context, Object data);

    public abstract void bindView(View view, Object data, int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object data = items.get(position);
        View view = createView(container.getContext(), data);
        bindView(view, data, position);
        container.addView(view);
        // Returning the view as the key is what lets isViewFromObject and destroyItem work by
        // identity.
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

    /** Pages are made again after a data change. */
    @Override
    public int getItemPosition(Object object) {
        // Every notifyDataSetChanged therefore destroys and rebuilds every live page, unchanged
        // ones included.
        return POSITION_NONE;
    }
}
