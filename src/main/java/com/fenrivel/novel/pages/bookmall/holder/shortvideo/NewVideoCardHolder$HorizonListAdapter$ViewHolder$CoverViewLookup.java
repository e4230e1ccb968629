/*
 * Deferred lookup that, when invoked, finds the BookCoverView with a fixed id inside the row view
 * it was given. The row holder wraps it in a lazy delegate, so the cover is only looked up when
 * first needed.
 */
package com.fenrivel.novel.pages.bookmall.holder.shortvideo;

import android.view.View;

import com.fenrivel.novel.pages.base.widget.BookCoverView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewVideoCardHolder$HorizonListAdapter$ViewHolder$CoverViewLookup extends Lambda<BookCoverView> implements Function0<BookCoverView> {
    public final View view;

    public NewVideoCardHolder$HorizonListAdapter$ViewHolder$CoverViewLookup(View itemView) {
        super(0);
        view = itemView;
    }

    @Override
    public BookCoverView invoke() {
        return (BookCoverView) view.findViewById(2131362439);
    }
}
