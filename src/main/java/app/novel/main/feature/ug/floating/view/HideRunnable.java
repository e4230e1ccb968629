/*
 * Queued work that shrinks a FeedFloatingView toward the side it is on. It swaps the entry's
 * content for the animation view, slides the root half its width past the box edge over 200 ms,
 * and marks both the view and its draggable container as shrunk.
 */
package app.novel.main.feature.ug.floating.view;

import android.view.View;

import com.fenrivel.novel.feature.ug.floatingview.ui.DraggableAdsorbableView;
import com.fenrivel.novel.feature.ug.floatingview.ui.FeedFloatingView;

import app.novel.main.feature.ug.floating.FloatingViewHelper;

/**
 * Shrinks the entry to its side: only the animation shows, half of the entry goes past the edge,
 * and the view stops being draggable until restoreToEdge brings it back.
 */
public final class HideRunnable implements Runnable {
    private final FeedFloatingView view;

    public HideRunnable(FeedFloatingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        View root = view.getView();
        // A view with no root has nothing to move.
        if (root == null) {
            return;
        }
        setVisibility(view.mainEntryView, View.INVISIBLE);
        setVisibility(view.textView, View.INVISIBLE);
        setVisibility(view.closeView, View.INVISIBLE);
        setVisibility(view.lottieView, View.VISIBLE);
        DraggableAdsorbableView container = view.getDraggableAdsorbableView();
        // Without a container the entry slides to the right.
        boolean left = container != null && container.getInLeftSide();
        // For example, minX 24 and a 200-wide root slide the entry to x -76 on the left, or to
        // maxX + 100 on the right.
        int half = root.getWidth() / 2;
        root.animate().x(left ? FloatingViewHelper.minX - half : FloatingViewHelper.maxX + half).setDuration(200L).start();
        view.setShrinked(true);
        if (container != null) {
            container.setShrinked(true);
        }
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
