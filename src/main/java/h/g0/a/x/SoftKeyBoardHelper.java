/*
 * The constructor registers one layout listener on the decor view. The baseline height moves only
 * when a change passes the threshold, and callback may be null.
 */
package h.g0.a.x;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Watches the window's visible height: when it shrinks by more than a fifth of the screen the
 * soft keyboard is taken as open, when it grows back as closed; the callback is told either way.
 */
public final class SoftKeyBoardHelper {
    public View rootView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public SoftKeyBoardCallback callback;
    /**
     * The last visible height the listener accepted; 0 means no layout has been measured yet.
     */
    public int visibleHeight;

    public SoftKeyBoardHelper(Window window) {
        // With no window nothing is registered, and all fields stay null or 0.
        if (window == null) {
            return;
        }
        rootView = window.getDecorView();
        layoutListener = () -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            // Example: a 2000-pixel root gives 400, so going from 1900 to 1200 reports show(700),
            // while going from 1900 to 1600 changes nothing.
            int threshold = rootView.getHeight() / 5;
            if (visibleHeight - height > threshold) {
                if (callback != null) {
                    callback.keyBoardShow(visibleHeight - height);
                }
                visibleHeight = height;
            } else if (height - visibleHeight > threshold) {
                if (callback != null) {
                    callback.keyBoardHide(height - visibleHeight);
                }
                visibleHeight = height;
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
