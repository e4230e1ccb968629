/*
 * Base view holder for recycler rows bound to a chapter comment or one of its subtypes, adding
 * nothing to the parent holder.
 */
package com.fenrivel.novel.feature.social.holder;

import android.view.View;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import core.app.novel.social.comment.model.ChapterComment;

public class BaseCommentHolder<T extends ChapterComment> extends AbsRecyclerViewHolder<T> {
    public BaseCommentHolder(View itemView) {
        super(itemView);
    }
}
