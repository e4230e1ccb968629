/*
 * Abstract FrameLayout base for a loading indicator with two pairs of show/hide hooks, all of
 * which do nothing by default. Its constructors route through a mask-based constructor to the
 * three-argument one.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class ICustomLoadingView extends FrameLayout {

    public void hideLoading() {
    }

    public void showLoading() {
    }

    public void hideLoadingView() {
    }

    public void showLoadingView() {
    }

    public ICustomLoadingView(Context context) {
        this(context, null, 0, 6);
    }

    public ICustomLoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    public ICustomLoadingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }

    /**
     * With mask 4, as from the two-argument constructor, attributeSet is kept and the style value
     * becomes 0. Mask 6 also replaces attributeSet with null.
     */
    public /* synthetic */ ICustomLoadingView(Context context, AttributeSet attributeSet, int i, int i2) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
