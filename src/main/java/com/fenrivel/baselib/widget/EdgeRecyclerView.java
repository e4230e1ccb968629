/*
 * Turns off the list's overscroll glow in its constructor; the one-argument constructor delegates,
 * so both paths apply it.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list that draws no overscroll glow at its edges. */
public class EdgeRecyclerView extends RecyclerView {
    public EdgeRecyclerView(Context context) {
        this(context, null);
    }

    public EdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
