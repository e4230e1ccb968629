package com.fenrivel.novel.social.holder;

import android.view.View;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import app.novel.feature.social.comment.BookCommentBase;

/**
 * Base holder for comment rows, typed to one BookCommentBase subtype.
 */
public class BaseCommentHolder<T extends BookCommentBase> extends AbsRecyclerViewHolder<T> {
    public BaseCommentHolder(View view) {
        super(view);
    }
}
