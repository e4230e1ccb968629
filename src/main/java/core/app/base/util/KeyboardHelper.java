/*
 * The constructor registers one global-layout listener on the window's decor view, and release
 * removes it. Between the two, each layout runs check, which reports only changes in keyboard
 * height.
 */
package core.app.base.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Watches a window for the soft keyboard: after each layout it compares the visible frame with the
 * window's height and tells its listener when the keyboard shows, hides or changes height.
 */
public final class KeyboardHelper {
    /** A covered part of the window less than this share of its height is no keyboard. */
    private static final float MIN_KEYBOARD_SHARE = 0.15f;

    public interface OnKeyboardChangeListener {
        void onKeyboardChange(boolean shown, int height);
    }

    private final View decorView;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private OnKeyboardChangeListener listener;
    /**
     * -1 matches no real height, so the first layout always reports, even when the keyboard is
     * hidden.
     */
    private int lastHeight = -1;

    public KeyboardHelper(Window window) {
        // With a null window nothing is registered, and the listener is never called.
        decorView = window != null ? window.getDecorView() : null;
        // Kept in a field so that release removes the same listener object that was added.
        layoutListener = this::check;
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void setKeyboardListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        setKeyboardListener(listener);
    }

    private void check() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int total = decorView.getRootView().getHeight();
        int covered = Math.max(0, total - visible.bottom);
        // For example, a total of 2400 with a visible bottom of 1500 leaves 900 covered, above
        // 360, so the height is 900. A 120 px bottom strip stays under 360 and counts as 0.
        int height = covered > total * MIN_KEYBOARD_SHARE ? covered : 0;
        if (height != lastHeight) {
            lastHeight = height;
            if (listener != null) {
                listener.onKeyboardChange(height > 0, height);
            }
        }
    }

    public void release() {
        listener = null;
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
