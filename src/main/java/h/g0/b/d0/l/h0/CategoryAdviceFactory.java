/*
 * Holder factory that hands one word callback to every SearchCategoryAdviceHolder it makes.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryAdviceHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the category advice rows of the results. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CategoryAdviceFactory implements HolderFactory {
    // Takes the advised word; AdviceRetryListener has this type.
    public final Function1<String, Unit> retryRequest;

    public CategoryAdviceFactory(Function1<String, Unit> retryRequest) {
        this.retryRequest = retryRequest;
    }

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        // Every holder made here shares the same callback instance.
        return new SearchCategoryAdviceHolder(parent, retryRequest);
    }
}
