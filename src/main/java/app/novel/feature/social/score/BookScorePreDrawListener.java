/*
 * One-shot pre-draw hook that forwards the layout's first draw to its mPreDrawListener, when one
 * is set.
 */
package app.novel.feature.social.score;

import android.view.ViewTreeObserver;

import com.fenrivel.novel.social.view.BookScoreLayout;

/** Tells the score part's listener, once, that it is about to be drawn. */
public final class BookScorePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final BookScoreLayout layout;

    public BookScorePreDrawListener(BookScoreLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        // The hook is removed before forwarding, so later frames never reach the forwarded
        // listener.
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        if (layout.mPreDrawListener != null) {
            layout.mPreDrawListener.onPreDraw();
        }
        return true;
    }
}
