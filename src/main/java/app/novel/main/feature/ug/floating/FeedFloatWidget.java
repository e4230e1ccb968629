/*
 * Keeps at most one floating entry per activity. attach builds a FeedFloatingView, puts it in the
 * activity's content frame, registers it on the message bus and records it; detach undoes those
 * steps for the recorded view.
 */
package app.novel.main.feature.ug.floating;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.novel.feature.ug.floatingview.ui.FeedFloatingView;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.ss.android.messagebus.BusProvider;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The floating reward entry over a home page: a FeedFloatingView in the page's content, told of
 * the task list and task done events while it shows.
 */
public final class FeedFloatWidget implements ILuckyCatLiteService.FloatWidget {
    private final Map<Activity, FeedFloatingView> shown = new WeakHashMap<>();

    @Override
    public void attach(Activity activity, Object position) {
        // A null activity, or one that already has an entry, is ignored, so repeated attach calls
        // add no second view and no second bus registration.
        if (activity == null || shown.containsKey(activity)) {
            return;
        }
        FeedFloatingView view = new FeedFloatingView(activity, false, null, 0, 8);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view.getView());
        BusProvider.register(view);
        shown.put(activity, view);
    }

    @Override
    public void detach(Activity activity) {
        // The entry is removed from the map first, so a second detach finds nothing and returns.
        FeedFloatingView view = shown.remove(activity);
        if (view == null) {
            return;
        }
        BusProvider.unregister(view);
        View root = view.getView();
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
