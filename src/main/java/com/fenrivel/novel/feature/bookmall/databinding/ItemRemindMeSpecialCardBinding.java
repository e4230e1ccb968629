/*
 * Wraps a FrameLayout root for view binding; getRoot returns the public rootView field, which is
 * null until something sets it.
 */
package com.fenrivel.novel.feature.bookmall.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRemindMeSpecialCardBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
