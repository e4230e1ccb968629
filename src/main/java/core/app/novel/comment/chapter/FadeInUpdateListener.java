/*
 * Applies each frame of an alpha animation to the send button of the chapter comment fragment.
 */
package core.app.novel.comment.chapter;

import android.animation.ValueAnimator;

import com.fenrivel.novel.social.chaptercomment.ChapterCommentListFragment;

import e.books.reading.apps.databinding.FragmentChapterCommentListBinding;

/** Fades the send button in as the first character is typed. */
public final class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ChapterCommentListFragment fragment;

    public FadeInUpdateListener(ChapterCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        FragmentChapterCommentListBinding binding = fragment.binding;
        if (binding != null) {
            // The animator must produce Float values or the cast fails, and frames that arrive
            // after the binding is gone are ignored.
            binding.ivSubmit.setAlpha((Float) animation.getAnimatedValue());
        }
    }
}
