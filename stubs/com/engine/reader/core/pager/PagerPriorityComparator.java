// Stand-in for the reader engine's gesture order (the engine is not rebuilt): listeners with the
// lower priority number get taps first.
package com.engine.reader.core.pager;

import android.util.Pair;

import com.belnevio.reader.lib.pager.FramePager;

import java.util.Comparator;

public class PagerPriorityComparator implements Comparator<Pair<Integer, FramePager.GestureListener>> {
    private final FramePager pager;

    public PagerPriorityComparator(FramePager pager) {
        this.pager = pager;
    }

    @Override
    public int compare(Pair<Integer, FramePager.GestureListener> a, Pair<Integer, FramePager.GestureListener> b) {
        return Integer.compare(a.first, b.first);
    }
}
