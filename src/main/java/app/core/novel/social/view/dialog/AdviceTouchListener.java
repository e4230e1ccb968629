/*
 * A shared stateless touch listener: on every event but ACTION_UP it asks the direct parent not to
 * intercept, and on ACTION_UP it lets interception resume.
 */
package app.core.novel.social.view.dialog;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/** Lets the advice box scroll its own text: its parents do not take the touch. */
public final class AdviceTouchListener implements View.OnTouchListener {
    public static final AdviceTouchListener instance = new AdviceTouchListener();

    private AdviceTouchListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        }
        // Returning false leaves the event to the view's own handling, so it still scrolls.
        return false;
    }
}
