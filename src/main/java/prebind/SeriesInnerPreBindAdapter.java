/*
 * Adds to the generic prebind adapter the series page's cache, a filter on which view types may be
 * prebound, and a per-position choice of creating holders off the main thread.
 */
package prebind;

import nl0.PrebindAdapter;

/** An adapter of the series page that binds its next episodes before they scroll in. */
public interface SeriesInnerPreBindAdapter extends PrebindAdapter {
    /** The cache the prebound holders wait in, installed on the list by the prebind handler. */
    SeriesInnerPreBindCache getPreBindExtension();

    boolean supportsViewType(int viewType);

    /** Whether the holder of the position may be created off the main thread. */
    boolean shouldAsyncCreate(int position);
}
