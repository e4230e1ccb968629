/*
 * A RecyclerView adapter whose rows map one to one onto dataList, with each adapter position used
 * as the data index. Subclasses create the holders, and binding hands each AbsRecyclerViewHolder
 * its item. setDataList refreshes the view itself, while clearData and addData only change the
 * list, so callers must notify after them.
 */
package com.fenrivel.baselib.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/** List adapter over a data list; rows are {@link AbsRecyclerViewHolder}s bound by position. */
public abstract class AbsRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and mutable; changes made through it or through getDataList send no notification to
     * the view.
     */
    public final List<T> dataList = new ArrayList<>();

    public void setDataList(List<? extends T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Empties the list; the caller tells the view. */
    public void clearData() {
        dataList.clear();
    }

    /** Appends to the list; the caller tells the view. */
    public void addData(List<? extends T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound. The position is used directly as the index
        // because this adapter has no header rows.
        if (holder instanceof AbsRecyclerViewHolder) {
            // Kept before bind, so a row whose bind() does not call super still has its data.
            ((AbsRecyclerViewHolder<T>) holder).setBoundData(dataList.get(position));
            ((AbsRecyclerViewHolder<T>) holder).bind(dataList.get(position), position);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Passes recycling on so the row can run its onUnbind hook.
        if (holder instanceof AbsRecyclerViewHolder) {
            ((AbsRecyclerViewHolder<?>) holder).onViewRecycled();
        }
    }
}
