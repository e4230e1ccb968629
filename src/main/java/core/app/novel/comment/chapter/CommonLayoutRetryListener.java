/*
 * Tap handler for the chapter comment list's error view.
 */
package core.app.novel.comment.chapter;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.social.chaptercomment.ChapterCommentListFragment;

/** A tap on the error view loads the chapter's comments again. */
public final class CommonLayoutRetryListener implements CommonLayout.OnErrorClickListener {
    private final ChapterCommentListFragment fragment;

    public CommonLayoutRetryListener(ChapterCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        CommonLayout layout = fragment.getCommonLayout();
        if (layout != null) {
            // State 1 is shown before reloading, and is skipped if the fragment has no layout; the
            // reload runs either way.
            layout.showState(1);
        }
        fragment.reloadComments();
    }
}
