/*
 * Adapts a Kotlin function that builds a holder for a parent view into the HolderFactory
 * interface, and keeps the data class for callers through getType.
 */
package app.novel.base.adapter.factory;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import kotlin.jvm.functions.Function1;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the rows of one data class with the given maker; the class is known without reflection. */
public class TypedHolderFactory<T> implements HolderFactory<T> {
    private final Class<T> type;
    private final Function1<ViewGroup, Object> creator;

    public TypedHolderFactory(Class<T> type, Function1<ViewGroup, Object> creator) {
        this.type = type;
        this.creator = creator;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AbsRecyclerViewHolder<T> createViewHolder(ViewGroup parent) {
        // The creator is typed to return Object, so only the holder class is checked at run time;
        // a holder for another data type passes here and fails later where it is used.
        return (AbsRecyclerViewHolder<T>) creator.invoke(parent);
    }
}
