/*
 * Lets the footer views be hidden by shrinking the item count.
 */
package com.fenrivel.baselib.adapter;

/** A {@link RecyclerClient} used with header and footer views around its rows. */
public class RecyclerHeaderFooterClient extends RecyclerClient {
    /** Whether the footer views show below the rows; they come last, so hiding them drops them from the count. */
    public boolean showFooter = true;

    @Override
    public int getItemCount() {
        // For example, 1 header, 4 rows and 2 footers give a count of 7 when shown and 5 when
        // hidden. Changing showFooter sends no notification on its own.
        return showFooter ? super.getItemCount() : super.getItemCount() - footerList.size();
    }
}
