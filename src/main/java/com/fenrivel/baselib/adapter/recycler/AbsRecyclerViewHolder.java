/*
 * A row holder that keeps its data in both boundData and currentData and splits binding into
 * hooks. bind stores the data and then calls onBind and bindData in that order, and recycling
 * calls onUnbind.
 */
package com.fenrivel.baselib.adapter.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list row that keeps the data it shows; adapters hand data in through {@link #bind}. */
public class AbsRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public T boundData;
    /** The same data as boundData, under the name the rows read it by. */
    public T currentData;

    public AbsRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** Keeps the data, then lets the row show it. */
    public void bind(T data, int position) {
        // Stored first so that both hooks can already read getBoundData.
        setBoundData(data);
        onBind(data, position);
        bindData(data, position);
    }

    public void onBind(T data, int position) {
    }

    public void bindData(T data, int position) {
    }

    /** A partial rebind of the same row; by default it binds the row again. */
    public void onBindPayloads(T data, int position, List<Object> payloads) {
        // Subclasses override this to update only what the payloads name.
        bind(data, position);
    }

    public void setBoundData(T data) {
        this.boundData = data;
        this.currentData = data;
    }

    /** The adapter let go of the row; it stops showing its data. */
    /** Whether the holder's server config applies to it; none does unless a holder says so. */
    public boolean isHolderConfigEnabled() {
        return false;
    }

    public void onViewRecycled() {
        // boundData is kept when the row is recycled; only the onUnbind hook runs.
        onUnbind();
    }

    public void onUnbind() {
    }

    public T getBoundData() {
        return boundData;
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
