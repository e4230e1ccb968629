/*
 * Shifts the chapter comment input bar whenever the keyboard helper reports the keyboard showing
 * or hiding.
 */
package core.app.novel.comment.chapter;

import com.fenrivel.novel.social.chaptercomment.ChapterCommentListFragment;

import core.app.base.util.KeyboardHelper;
import e.books.reading.apps.databinding.FragmentChapterCommentListBinding;

/** Keeps the comment input just above the soft keyboard while it shows. */
public final class KeyboardHeightListener implements KeyboardHelper.OnKeyboardChangeListener {
    private final ChapterCommentListFragment fragment;

    public KeyboardHeightListener(ChapterCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardChange(boolean shown, int height) {
        FragmentChapterCommentListBinding binding = fragment.binding;
        if (binding != null) {
            // A negative translation lifts the bar by the keyboard height, so an 800 px keyboard
            // moves it 800 px up, and hiding resets it to 0.
            binding.layoutInput.setTranslationY(shown ? -height : 0f);
        }
    }
}
