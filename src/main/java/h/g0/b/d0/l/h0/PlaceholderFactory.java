/*
 * Builds a PlaceholderItem.PlaceholderHolder, the holder type nested in PlaceholderItem, on each
 * call. The factory holds no state and needs no fragment, so any list may share one instance.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import h.g0.b.d0.l.g0.v.PlaceholderItem;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the blank rows that hold a place in the list. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PlaceholderFactory implements HolderFactory {

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return new PlaceholderItem.PlaceholderHolder(parent);
    }
}
