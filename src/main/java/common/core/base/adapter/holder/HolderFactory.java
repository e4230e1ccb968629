/*
 * Lets a row factory implement one create method and serve both factory interfaces.
 */
package common.core.base.adapter.holder;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

/** Makes the rows of one data class; create is the row maker of the list client. */
public interface HolderFactory<T> extends shared.novel.base.adapter.recycler.HolderFactory<T> {
    AbsRecyclerViewHolder<T> create(ViewGroup parent);

    @Override
    default AbsRecyclerViewHolder<T> createViewHolder(ViewGroup parent) {
        return create(parent);
    }
}
