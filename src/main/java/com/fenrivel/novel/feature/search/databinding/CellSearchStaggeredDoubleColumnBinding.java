/*
 * Holds a binding whose root is a RoundCornerConstraintLayout and returns it from getRoot; the
 * result stays null until rootView is assigned.
 */
package com.fenrivel.novel.feature.search.databinding;

import androidx.viewbinding.ViewBinding;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;

public final class CellSearchStaggeredDoubleColumnBinding implements ViewBinding {
    public RoundCornerConstraintLayout rootView;

    @Override
    public RoundCornerConstraintLayout getRoot() {
        return rootView;
    }
}
