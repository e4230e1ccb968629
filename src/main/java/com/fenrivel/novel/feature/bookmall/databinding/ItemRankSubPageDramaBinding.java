/*
 * Wraps a ConstraintLayout root for view binding; getRoot returns the public rootView field, which
 * is null until something sets it.
 */
package com.fenrivel.novel.feature.bookmall.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRankSubPageDramaBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
