/*
 * Posts FloatingViewHelper.layout instead of calling it on attach, because the box needs the
 * view's and the parent's sizes, which are still zero when a new view attaches. Detaching does
 * nothing.
 */
package app.novel.main.feature.ug.floating.view;

import android.view.View;

import app.novel.main.feature.ug.floating.FloatingViewHelper;

/** Once the floating entry is attached and laid out, measures its box and puts it in place. */
public final class AttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        view.post(() -> FloatingViewHelper.layout(view));
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
