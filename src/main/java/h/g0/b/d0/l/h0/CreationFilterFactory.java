/*
 * Holder factory that gives each SearchCreationStatuesFilterHolder the fragment itself rather than
 * a callback.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.SearchFragment;
import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the creation status filter rows of the results. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CreationFilterFactory implements HolderFactory {
    // The factory holds a reference to the fragment for as long as the factory exists.
    public final SearchFragment fragment;

    public CreationFilterFactory(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        // A new holder for each call, all bound to the same fragment.
        return new SearchCreationStatuesFilterHolder(parent, fragment);
    }
}
