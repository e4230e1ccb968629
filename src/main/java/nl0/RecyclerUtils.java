/*
 * recycleViewHolder returns a holder by hand. The adapter's onViewRecycled runs first so it can
 * release what it bound, then the holder goes into the RecyclerView's shared pool for reuse.
 */
package nl0;

import androidx.recyclerview.widget.RecyclerView;

/** Helpers on a RecyclerView's holders. */
public final class RecyclerUtils {
    private RecyclerUtils() {
    }

    /** The adapter lets go of the holder, which goes back to the list's pool. */
    @SuppressWarnings("unchecked")
    public static void recycleViewHolder(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // The unchecked cast lets the holder be passed back, so the holder must be of a type this
        // adapter created. Without an adapter the callback is skipped, but the holder is still
        // pooled.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
        recyclerView.getRecycledViewPool().putRecycledView(holder);
    }
}
