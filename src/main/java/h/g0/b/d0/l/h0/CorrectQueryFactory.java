/*
 * Holder factory that passes one two-word callback to each SearchCorrectQueryHolder it makes.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchCorrectQueryHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the query correction rows of the results. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CorrectQueryFactory implements HolderFactory {
    // Called with the typed word and then the corrected one, the order CorrectQueryClickListener
    // takes them in.
    public final Function2<String, String, Unit> clickListener;

    public CorrectQueryFactory(Function2<String, String, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        // Every holder shares this one callback.
        return new SearchCorrectQueryHolder(parent, clickListener);
    }
}
