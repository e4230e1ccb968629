/*
 * Declares the one method a list client calls to build a row holder inside the given parent.
 */
package shared.novel.base.adapter.recycler;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

/** Makes the rows of one data class for a list client. */
public interface HolderFactory<T> {
    AbsRecyclerViewHolder<T> createViewHolder(ViewGroup parent);
}
