/*
 * Completion action for the fetch of the user's comment after a login: it only dismisses the
 * fragment's loading dialog.
 */
package shared.app.biz.comment.list;

import com.fenrivel.novel.social.bookcomment.BookCommentListFragment;

import io.reactivex.functions.Action;

/** Closes the loading dialog once the user's comment has been fetched after a login. */
public final class LoginRefreshListener implements Action {
    private final BookCommentListFragment fragment;

    public LoginRefreshListener(BookCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // With no dialog created the action does nothing, so it can run at any time.
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismissLoading();
        }
    }
}
