/*
 * Wraps the staggered grid's layout pass so that an IndexOutOfBoundsException raised inside it is
 * caught instead of crashing. Every other behaviour is inherited.
 */
package com.fenrivel.baselib.widget.recycler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A staggered grid that survives the "inconsistency detected" index errors a list raises when its
 * data changes during a layout pass: that pass is dropped and the next one lays the rows out.
 */
public class CatchStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public CatchStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the layout pass still
        // propagates to the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignored) {
            // the adapter changed under the layout; the next pass lays the rows out
        }
    }
}
