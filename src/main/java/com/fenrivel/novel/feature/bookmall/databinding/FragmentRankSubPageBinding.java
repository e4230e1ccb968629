/*
 * Wraps a CoordinatorLayout root for view binding; getRoot returns the public rootView field,
 * which is null until something sets it.
 */
package com.fenrivel.novel.feature.bookmall.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentRankSubPageBinding implements ViewBinding {
    public CoordinatorLayout rootView;

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
