/*
 * Deferred lookup that returns the TextView with a fixed id inside the given row view.
 * NewVideoCardHolder's row holder wraps it in a lazy delegate, so the search waits until a title
 * is first set.
 */
package com.fenrivel.novel.pages.bookmall.holder.shortvideo;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewVideoCardHolder$HorizonListAdapter$ViewHolder$TitleViewLookup extends Lambda<TextView> implements Function0<TextView> {
    public final View view;

    public NewVideoCardHolder$HorizonListAdapter$ViewHolder$TitleViewLookup(View itemView) {
        super(0);
        view = itemView;
    }

    @Override
    public TextView invoke() {
        return (TextView) view.findViewById(2131364708);
    }
}
