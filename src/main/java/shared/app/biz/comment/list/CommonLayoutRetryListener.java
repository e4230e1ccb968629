/*
 * Retries a failed comment load from the error view: it first sets the fragment's common layout to
 * status 1, then asks the fragment to load comments again.
 */
package shared.app.biz.comment.list;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.social.bookcomment.BookCommentListFragment;

/** A tap on the error view loads the book's comments again. */
public final class CommonLayoutRetryListener implements CommonLayout.OnErrorClickListener {
    private final BookCommentListFragment fragment;

    public CommonLayoutRetryListener(BookCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // The layout may not exist yet; the reload still runs without it.
        if (fragment.commonLayout != null) {
            fragment.commonLayout.setStatus(1);
        }
        BookCommentListFragment.loadComments(fragment);
    }
}
