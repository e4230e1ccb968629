package com.fenrivel.novel.widget.recycler.pull;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyHolder extends HorizonDragRvAdapter.AbsEmptyHolder {
    // Always throws; this holder is not meant to be used.
    @Override
    public void onDrag(int position, View rootView, boolean enabled, boolean reached, float offset) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        throw null;
    }

    // Always throws; this holder is not meant to be used.
    @Override
    public void bindView(View view, boolean selected) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (selected) {
            throw null;
        }
        throw null;
    }

    /**
     * Being protected on a final class, this constructor is reachable only from this package; it
     * always passes null to the superclass constructor.
     */
    protected EmptyHolder() {
        super(null);
    }
}
