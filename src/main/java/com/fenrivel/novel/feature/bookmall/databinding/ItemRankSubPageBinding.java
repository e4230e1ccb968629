/*
 * Holds a binding's root FrameLayout and returns it from getRoot; the result is null until
 * rootView is assigned.
 */
package com.fenrivel.novel.feature.bookmall.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRankSubPageBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
