/*
 * An end holder whose view is inflated from layoutRes in the parent's context without attaching
 * it, as RecyclerView needs; extra is accepted but not used.
 */
package com.fenrivel.novel.widget.recycler.pull;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The end holder made from a layout; the drag past the list's end reveals it. */
public class RippleEmptyHolder extends HorizonDragRvAdapter.AbsEmptyHolder {
    public RippleEmptyHolder(ViewGroup parent, Object extra, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    /** Kotlin default-argument form: bit 2 defaults the extra. */
    public RippleEmptyHolder(ViewGroup parent, Object extra, int layoutRes, int mask) {
        // Bit 2 of mask replaces extra with null.
        this(parent, (mask & 2) != 0 ? null : extra, layoutRes);
    }
}
