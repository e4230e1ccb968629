/*
 * Times each scroll run of a list, from the first state that leaves idle until the return to idle,
 * and counts the onScrolled calls in between. At idle it hands scene, count and elapsed
 * milliseconds to the monitor context of the list's adapter, but only when the adapter is an
 * AbsMonitorRvAdapter that has a context.
 */
package com.belnevio.fluency.monitor.recyclerview;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.fluency.monitor.FluencyMonitorContext;

/**
 * Scroll listener that counts the scrolled frames of each drag-to-idle run and hands the count to
 * the list's fluency monitor; subclasses get the scroll steps through onMonitorScrolled.
 */
public abstract class AbsMonitorScrollListener extends RecyclerView.OnScrollListener {
    public final String scene;
    private long startTime;
    private long frames;

    public AbsMonitorScrollListener(String scene) {
        this.scene = scene;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A drag followed by a settle is one run, because startTime is only set while it is still
        // zero.
        if (newState != RecyclerView.SCROLL_STATE_IDLE && startTime == 0L) {
            startTime = SystemClock.elapsedRealtime();
            frames = 0L;
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && startTime != 0L) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter instanceof AbsMonitorRvAdapter) {
                FluencyMonitorContext context = ((AbsMonitorRvAdapter) adapter).monitorContext;
                if (context != null) {
                    // For example, 42 onScrolled calls over 700 ms give onScrollMeasured(scene,
                    // 42, 700).
                    context.onScrollMeasured(scene, frames, SystemClock.elapsedRealtime() - startTime);
                }
            }
            // Cleared even when nothing was reported, so the next drag opens a new run.
            startTime = 0L;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        frames++;
        onMonitorScrolled(recyclerView, dx, dy);
    }

    public void onMonitorScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
