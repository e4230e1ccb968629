/*
 * Passes orientation and reverse layout to LinearLayoutManager and adds nothing, so lists using it
 * still pass the LinearLayoutManager check in SeriesPlayerController.onPageSettled.
 */
package com.belnevio.fluency.monitor.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The linear layout manager of monitored lists. */
public class MonitorLinearLayoutManager extends LinearLayoutManager {
    public MonitorLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
