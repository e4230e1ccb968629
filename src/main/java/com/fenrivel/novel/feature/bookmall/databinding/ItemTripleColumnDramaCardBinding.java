/*
 * Holds a binding's root LinearLayout and returns it from getRoot; the result is null until
 * rootView is assigned.
 */
package com.fenrivel.novel.feature.bookmall.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTripleColumnDramaCardBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
