/*
 * Deferred lookup that returns the plain View with a fixed id in the given row view. The row
 * holder reads it lazily as the badge whose background onBind sets.
 */
package com.fenrivel.novel.pages.bookmall.holder.shortvideo;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewVideoCardHolder$HorizonListAdapter$ViewHolder$ViewLookup extends Lambda<View> implements Function0<View> {
    public final View view;

    public NewVideoCardHolder$HorizonListAdapter$ViewHolder$ViewLookup(View itemView) {
        super(0);
        view = itemView;
    }

    @Override
    public View invoke() {
        return view.findViewById(2131363547);
    }
}
