/*
 * Base view for one page of the pager. Subclasses must implement release, and a PageListener hears
 * whether the book loaded and whether it is on the shelf.
 */
package shared.novel.app.common.detail.page.view;

import android.content.Context;
import android.widget.FrameLayout;

/** One book's page of a detail page pager. */
public abstract class DetailPageView extends FrameLayout {

    public DetailPageView(Context context) {
        super(context);
    }

    /** The page leaves for good: what it loads or holds is let go. */
    public abstract void release();

    /** Hears how a page's book loaded. */
    public interface PageListener {
        void onBookLoaded(String bookId, boolean inBookshelf);

        void onBookLoadFailed(String bookId);
    }
}
