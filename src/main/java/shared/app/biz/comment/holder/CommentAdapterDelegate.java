/*
 * Creates each row holder for a book's comment list, handing every holder the same view model that
 * was given to the constructor. No view type is checked here.
 */
package shared.app.biz.comment.holder;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.social.bookcomment.BookCommentViewModel;
import com.fenrivel.novel.social.holder.BookCommentHolder;

import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the rows of a book's comment list. */
public final class CommentAdapterDelegate implements HolderFactory<Object> {
    private final BookCommentViewModel viewModel;

    public CommentAdapterDelegate(BookCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public AbsRecyclerViewHolder<Object> createViewHolder(ViewGroup parent) {
        // A new holder is made on each call; all of them share the one view model.
        return new BookCommentHolder(parent, viewModel);
    }
}
