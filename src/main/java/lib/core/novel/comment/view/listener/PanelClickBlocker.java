/*
 * Stateless no-op click listener, shared through INSTANCE.
 */
package lib.core.novel.comment.view.listener;

import android.view.View;

/** Takes taps on the comment panel so that they do not reach the overlay behind it, which closes it. */
public final class PanelClickBlocker implements View.OnClickListener {
    public static final PanelClickBlocker INSTANCE = new PanelClickBlocker();

    private PanelClickBlocker() {
    }

    /**
     * Having a click listener at all makes the view consume the tap, so the body can stay empty.
     */
    @Override
    public void onClick(View v) {
    }
}
