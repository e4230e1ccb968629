/*
 * Factory the recycler adapter uses to build chapter comment rows, each one handed the shared view
 * model.
 */
package core.app.novel.comment.holder;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.social.chaptercomment.ChapterCommentViewModel;
import com.fenrivel.novel.social.holder.ChapterCommentHolder;

import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the rows of a chapter's comment list. */
public final class CommentItemDelegate implements HolderFactory<Object> {
    private final ChapterCommentViewModel viewModel;

    public CommentItemDelegate(ChapterCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public AbsRecyclerViewHolder<Object> createViewHolder(ViewGroup parent) {
        // Each call makes a new holder bound to the same view model, so all rows share its state.
        return new ChapterCommentHolder(parent, viewModel);
    }
}
