/*
 * Adds a public monitorContext field to RecyclerClient; it stays null until a caller assigns it.
 */
package com.belnevio.fluency.monitor.recyclerview;

import com.belnevio.fluency.monitor.FluencyMonitorContext;
import com.fenrivel.baselib.adapter.RecyclerClient;

/** A list client whose scrolling the page's fluency monitor may measure. */
public abstract class AbsMonitorRvAdapter extends RecyclerClient {
    public FluencyMonitorContext monitorContext;
}
