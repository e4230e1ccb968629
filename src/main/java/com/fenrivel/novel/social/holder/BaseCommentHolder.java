/*
 * Serves as a recycler view holder over untyped Object items, keeping the item view and returning
 * the context that view carries.
 */
package com.fenrivel.novel.social.holder;

import android.content.Context;
import android.view.View;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import core.app.novel.comment.model.BookCommentBase;

public class BaseCommentHolder extends AbsRecyclerViewHolder<Object> {
    public BaseCommentHolder(View view) {
        super(view);
    }

    public Context context() {
        return itemView.getContext();
    }
}
