/*
 * Sets a view's width and height, in pixels or as layout-params constants, and creates base
 * LayoutParams when the view has none yet.
 */
package video.series.base.component.shortvideo.impl.view;

import android.view.View;
import android.view.ViewGroup;

/** Sets a view's layout size. */
public final class ViewSizeUtils {
    private ViewSizeUtils() {
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        // setLayoutParams is called even when the existing params were changed in place, because
        // that call asks the view for a new layout.
        view.setLayoutParams(params);
    }
}
