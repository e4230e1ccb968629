/*
 * Receives the user's comment and puts it into the list fragment's view model as a successful
 * Resource.
 */
package shared.app.biz.comment.list;

import com.fenrivel.novel.social.bookcomment.BookCommentListFragment;

import io.reactivex.functions.Consumer;
import shared.app.base.data.resource.Resource;
import shared.app.biz.comment.model.BookComment;

/** Shows the user's own comment, fetched again after a login, on the list page. */
public final class CommentLoadSuccessListener implements Consumer<BookComment> {
    private final BookCommentListFragment fragment;

    public CommentLoadSuccessListener(BookCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(BookComment comment) {
        // The view model may be null; the comment is then dropped.
        if (fragment.viewModel != null) {
            // setValue must run on the main thread; CommentRepository.Request.subscribe delivers
            // there.
            fragment.viewModel.commentLiveData.setValue(Resource.success(comment));
        }
    }
}
