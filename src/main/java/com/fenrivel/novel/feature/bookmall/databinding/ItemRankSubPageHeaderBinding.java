/*
 * Holds a binding whose root is a single TextView; getRoot returns rootView, which is null until
 * assigned.
 */
package com.fenrivel.novel.feature.bookmall.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemRankSubPageHeaderBinding implements ViewBinding {
    public TextView rootView;

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
