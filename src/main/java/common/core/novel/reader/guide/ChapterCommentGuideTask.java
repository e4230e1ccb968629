/*
 * A Runnable that positions the chapter comment layout from measured sizes and then shows it.
 */
package common.core.novel.reader.guide;

import android.view.View;

import com.fenrivel.novel.reader.guide.ReaderGuideViewBase;

/**
 * Shows the chapter comment guide once measured: the comment layout just above the entry it
 * points at.
 */
public final class ChapterCommentGuideTask implements Runnable {
    private final ReaderGuideViewBase guide;

    public ChapterCommentGuideTask(ReaderGuideViewBase guide) {
        this.guide = guide;
    }

    @Override
    public void run() {
        View entry = guide.openChapterCommentGuide;
        View layout = guide.commentLayout;
        // Clamped at 0 so the layout never rises above its parent's top: an entry at y 100 with a
        // 150px layout puts the layout at 0, not -50.
        layout.setY(Math.max(0f, entry.getY() - layout.getHeight()));
        layout.setVisibility(View.VISIBLE);
    }
}
