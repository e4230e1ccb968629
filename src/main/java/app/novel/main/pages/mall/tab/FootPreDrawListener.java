/*
 * Starts a next-page load the first time the footer is about to draw, but only if the footer is
 * visible at that moment.
 */
package app.novel.main.pages.mall.tab;

import android.view.View;
import android.view.ViewTreeObserver;

import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;

/** When the footer first draws on screen after the first page, the next page is asked for. */
public final class FootPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final View footLayout;
    private final AbsBookMallTabFragment fragment;

    public FootPreDrawListener(View footLayout, AbsBookMallTabFragment fragment) {
        this.footLayout = footLayout;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so it runs only once even when the footer is hidden.
        // Returning true always lets the frame draw.
        footLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        if (footLayout.isShown()) {
            fragment.loadMore("bottom_show");
        }
        return true;
    }
}
