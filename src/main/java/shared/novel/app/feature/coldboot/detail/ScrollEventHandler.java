/*
 * The detail page's scroll view calls back into this handler for sizes and for scroll progress.
 * Every method fetches the activity's binding again through the static getBinding instead of
 * keeping its own copy.
 */
package shared.novel.app.feature.coldboot.detail;

import android.view.View;

import com.fenrivel.novel.feature.coldboot.bookdetail.ColdBootBookDetailActivity;
import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ClodBootBookDetailScrollView;
import com.fenrivel.novel.feature.coldboot.databinding.ActivityColdbootBookDetailBinding;

/**
 * Follows the scrolling of the cold start detail page: as the cover strip scrolls away the book's
 * name takes the place of the page title in the header, and at the end of the content the back to
 * top button shows.
 */
public final class ScrollEventHandler implements ClodBootBookDetailScrollView.ScrollEventListener {
    public final ColdBootBookDetailActivity activity;

    public ScrollEventHandler(ColdBootBookDetailActivity activity) {
        this.activity = activity;
    }

    /** The content below the top of the viewport. */
    @Override
    public int getScrollRange() {
        ActivityColdbootBookDetailBinding binding = ColdBootBookDetailActivity.getBinding(activity);
        View content = binding.scrollView.getChildAt(0);
        // Example: content 2000 px tall scrolled by 600 gives 1400. Before the scroll view has a
        // child, the range is 0.
        return content == null ? 0 : content.getHeight() - binding.scrollView.getScrollY();
    }

    @Override
    public int getViewportHeight() {
        // The scroll view's own height, which is the visible part of the content.
        return ColdBootBookDetailActivity.getBinding(activity).scrollView.getHeight();
    }

    /** remaining is the part of the cover strip still in view, 1 at the top. */
    @Override
    public void onProgressChanged(float remaining, boolean scrollingDown) {
        ActivityColdbootBookDetailBinding binding = ColdBootBookDetailActivity.getBinding(activity);
        // Cross-fades the header text. At remaining 0.25 the page title has alpha 0.25 and the
        // book name 0.75, so at either end exactly one of them is fully shown. scrollingDown is
        // not used.
        binding.tvConfigTitle.setAlpha(remaining);
        binding.tvBookName.setAlpha(1 - remaining);
    }

    @Override
    public void onReachEnd(boolean atEnd) {
        // GONE rather than INVISIBLE also gives back the button's space while it is hidden.
        ColdBootBookDetailActivity.getBinding(activity).layoutBackToTop.setVisibility(atEnd ? View.VISIBLE : View.GONE);
    }
}
