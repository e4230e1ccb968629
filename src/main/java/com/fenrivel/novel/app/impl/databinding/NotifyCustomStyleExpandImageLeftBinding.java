/*
 * Wraps a LinearLayout root for view binding; getRoot returns the public rootView field, which is
 * null until set.
 */
package com.fenrivel.novel.app.impl.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class NotifyCustomStyleExpandImageLeftBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
