/*
 * A Runnable that positions the guide's text, icon and hand using their measured heights, so it
 * must run after layout, while those heights are real.
 */
package common.core.novel.reader.guide;

import android.view.View;

import com.fenrivel.novel.reader.guide.ReaderGuideViewBase;

/**
 * Places the add-to-bookshelf guide just above the menu's bottom edge once its text is measured,
 * and points the hand at the bookshelf icon.
 */
public final class AddBookshelfGuideTask implements Runnable {
    private final ReaderGuideViewBase guide;

    public AddBookshelfGuideTask(ReaderGuideViewBase guide) {
        this.guide = guide;
    }

    @Override
    public void run() {
        View text = guide.addBookshelfText;
        // A menuBottomY of zero or less counts as unknown, and the text and icon keep their
        // places.
        if (guide.menuBottomY > 0) {
            // Bottom edges are aligned: a text 40px tall with menuBottomY 1000 gets its top at
            // 960.
            text.setY(guide.menuBottomY - text.getHeight());
            guide.addBookshelfIcon.setY(guide.menuBottomY - guide.addBookshelfIcon.getHeight());
        }
        // The hand is placed after the icon moves, so it follows the icon's new position: at its
        // left edge, just below its bottom.
        guide.handView.setX(guide.addBookshelfIcon.getX());
        guide.handView.setY(guide.addBookshelfIcon.getY() + guide.addBookshelfIcon.getHeight());
        guide.handView.setVisibility(View.VISIBLE);
    }
}
