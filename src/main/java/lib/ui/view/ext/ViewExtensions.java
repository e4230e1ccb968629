/*
 * Static view helpers: dp to pixels with rounding, a null-safe empty check, posting to a
 * TaskManager's dispatcher, and widening a view's touch area through its parent's TouchDelegate.
 */
package lib.ui.view.ext;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

import lib.novel.base.task.TaskManager;

/** View helpers of the mall page. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 then truncates: 10 dp at density 2.625 is 26.25 + 0.5 = 26.75, giving 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Posts the named task to the task manager's thread. */
    public static void postTask(TaskManager manager, String name, Runnable task) {
        manager.dispatcher.post(task);
    }

    /**
     * Widens the view's touch area by extraDp on each side (-1 keeps the default of 8 dp), so its
     * parent hands it nearby taps; the mode is the number of sides widened in each direction.
     */
    public static void setupTouchArea(View view, int mode, int extraDp) {
        // A negative extraDp means 8 dp; 0 gives a delegate over the exact hit rect.
        final int extra = dpToPx(view.getContext(), extraDp < 0 ? 8 : extraDp);
        final View parent = (View) view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        // Posted so the hit rect is read after the pending layout; at density 2, 8 dp is 16 px
        // each side, so a 40 x 40 px view takes taps in 72 x 72 px.
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.inset(-extra, -extra);
            // A parent holds one TouchDelegate, so widening a second child of the same parent
            // replaces the first child's.
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
