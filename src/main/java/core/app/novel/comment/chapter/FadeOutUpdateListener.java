/*
 * Copies the animated alpha onto the comment fragment's send button on every frame of the
 * animation.
 */
package core.app.novel.comment.chapter;

import android.animation.ValueAnimator;

import com.fenrivel.novel.social.chaptercomment.ChapterCommentListFragment;

import e.books.reading.apps.databinding.FragmentChapterCommentListBinding;

/** Fades the send button out as the last character is deleted. */
public final class FadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ChapterCommentListFragment fragment;

    public FadeOutUpdateListener(ChapterCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        FragmentChapterCommentListBinding binding = fragment.binding;
        if (binding != null) {
            // The animated value must be a Float; once the fragment's binding is null, further
            // frames change nothing.
            binding.ivSubmit.setAlpha((Float) animation.getAnimatedValue());
        }
    }
}
