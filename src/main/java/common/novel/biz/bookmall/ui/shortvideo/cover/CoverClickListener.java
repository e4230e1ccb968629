/*
 * Passes a tap on a series cover to its card: the card is the holder's itemView when the holder is
 * a RecyclerView.ViewHolder, and otherwise the parent of the tapped view.
 */
package common.novel.biz.bookmall.ui.shortvideo.cover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A tap on a series cover works as a tap on its card. */
public final class CoverClickListener implements View.OnClickListener {
    private final String coverUrl;
    private final Object itemHolder;

    public CoverClickListener(String coverUrl, Object itemHolder) {
        this.coverUrl = coverUrl;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View view) {
        View card = itemHolder instanceof RecyclerView.ViewHolder ? ((RecyclerView.ViewHolder) itemHolder).itemView : (View) view.getParent();
        // Without this check, a view that is itself the card would click itself and call this
        // listener again without end.
        if (card != null && card != view) {
            card.performClick();
        }
    }
}
