/*
 * Keeps the items in dataList and appends one extra end row when showEmpty is on and
 * onCreateEmptyHolder returned a holder on attach. Positions below dataList.size() are TYPE_NORMAL
 * items; the one after them is TYPE_EMPTY. Item holders are made through onCreateNormalHolder,
 * which falls to createNormalHolder. They are bound through onBindNormalHolder, then
 * bindNormalHolder, then the holder's onBind and bind, so a subclass may override at any of these
 * steps. Each data method changes dataList and sends the matching RecyclerView notification, and
 * several are other names for the same one.
 */
package com.fenrivel.novel.widget.recycler.pull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter of a horizontal list that can be dragged past its end: its items, then, when the
 * subclass makes one, an empty holder at the end that the drag pulls into view.
 * Subclasses make and bind the item holders under either name pair (onCreate/create,
 * onBind/bind).
 */
public abstract class HorizonDragRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EMPTY = 1;

    /** A holder of this adapter. */
    public abstract static class AbsHolder extends RecyclerView.ViewHolder {
        public AbsHolder(View itemView) {
            super(itemView);
        }
    }

    /** The holder of one item. */
    public abstract static class AbsNormalHolder<T> extends AbsHolder {
        public AbsNormalHolder(View itemView) {
            super(itemView);
        }

        public void onBind(int position, T data) {
            // Only forwards to bind; an override of onBind that does not call super skips bind.
            bind(position, data);
        }

        /** The same, under the other name; a holder overrides one of the two. */
        public void bind(int position, T data) {
        }
    }

    /** The holder at the list's end, shown while the list is dragged past it. */
    public abstract static class AbsEmptyHolder extends AbsHolder {
        public AbsEmptyHolder(View itemView) {
            super(itemView);
        }

        /** The drag past the end moved by offset; reached once it passes the threshold. */
        public void onDrag(int position, View rootView, boolean enabled, boolean reached, float offset) {
        }

        public void bindView(View view, boolean selected) {
        }
    }

    /**
     * Public and final: changing it directly skips the notifications that setDataList, addItem and
     * removeItem send.
     */
    public final List<T> dataList = new ArrayList<>();
    public final boolean showEmpty;

    public HorizonDragRvAdapter() {
        this(true);
    }

    public HorizonDragRvAdapter(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    /** Kotlin default-argument form: bit 1 defaults showEmpty to true. */
    public HorizonDragRvAdapter(boolean showEmpty, int mask) {
        // A set bit 1 forces showEmpty to true; otherwise the argument stands, so mask 1 with
        // false still gives true.
        this((mask & 1) != 0 || showEmpty);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(Collection<? extends T> list) {
        // A null list empties the adapter. The elements are copied in, so later changes to the
        // caller's collection itself do not reach dataList.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(Collection<? extends T> list) {
        setDataList(list);
    }

    public void addItem(T item) {
        dataList.add(item);
        // The item goes to the end of dataList, which is before the end row, so the notified index
        // is the new item's position.
        notifyItemInserted(dataList.size() - 1);
    }

    public void addNormalData(T item) {
        addItem(item);
    }

    /** removeItem / addItem under the names the search rows call. */
    public void removeData(int position) {
        removeItem(position);
    }

    @SuppressWarnings("unchecked")
    public void addData(Object item) {
        addItem((T) item);
    }

    public void removeItem(int position) {
        // Out-of-range positions, the end row's included, are ignored without a notification.
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public AbsNormalHolder<T> onCreateNormalHolder(ViewGroup parent, int viewType) {
        return createNormalHolder(parent, viewType);
    }

    public AbsNormalHolder<T> createNormalHolder(ViewGroup parent, int viewType) {
        // A subclass that overrides neither create method fails here as soon as an item row is
        // made.
        throw new IllegalStateException("no item holder for " + getClass().getName());
    }

    public void onBindNormalHolder(AbsNormalHolder<T> holder, int position, T data) {
        bindNormalHolder(holder, position, data);
    }

    public void bindNormalHolder(AbsNormalHolder<T> holder, int position, T data) {
        holder.onBind(position, data);
    }

    /** The end holder; none unless a subclass makes one. */
    public AbsEmptyHolder onCreateEmptyHolder(ViewGroup parent) {
        // Returning null means the list gets no end row, because hasEmpty stays false.
        return null;
    }

    private boolean hasEmpty;
    private AbsEmptyHolder pendingEmpty;

    @Override
    public int getItemCount() {
        // For example, 5 items with an end holder give 6, and position 5 is the end row.
        return dataList.size() + (hasEmptyHolder() ? 1 : 0);
    }

    private boolean hasEmptyHolder() {
        return showEmpty && hasEmpty;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Once a holder has been returned, later attaches do not ask again; after a null, the next
        // attach asks again.
        if (showEmpty && !hasEmpty) {
            // The holder made here is kept and handed out the first time the end row is created,
            // so the subclass is not asked twice for that first one.
            pendingEmpty = onCreateEmptyHolder(recyclerView);
            hasEmpty = pendingEmpty != null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position from dataList.size() up is the end row; getItemCount allows at most one
        // such position.
        return position < dataList.size() ? TYPE_NORMAL : TYPE_EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            // Any later end row, made after the pending one has been used, comes fresh from
            // onCreateEmptyHolder with the list as parent.
            AbsEmptyHolder holder = pendingEmpty != null ? pendingEmpty : onCreateEmptyHolder(parent);
            pendingEmpty = null;
            return holder;
        }
        return onCreateNormalHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The end row is never bound here; items are bound with their data from dataList.
        if (holder instanceof AbsNormalHolder && position < dataList.size()) {
            onBindNormalHolder((AbsNormalHolder<T>) holder, position, dataList.get(position));
        }
    }
}
