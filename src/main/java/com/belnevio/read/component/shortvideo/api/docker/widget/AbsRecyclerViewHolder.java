/*
 * Generic RecyclerView holder base in which bind casts the untyped item to T and forwards it to
 * onBind for subclasses to override. The public item field is never set in this class.
 */
package com.belnevio.read.component.shortvideo.api.docker.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public T item;

    public Context getContext() {
        return this.itemView.getContext();
    }

    public void onUnbind() {
    }

    @CallSuper
    public void onBind(T t, int i) {
    }

    /**
     * The cast is unchecked, so an item of the wrong type fails only when the subclass uses it as
     * T.
     */
    public void bind(Object obj, int i) {
        onBind((T) obj, i);
    }

    public AbsRecyclerViewHolder(View view) {
        super(view);
        // detach the view from a previous parent before it is reused
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
