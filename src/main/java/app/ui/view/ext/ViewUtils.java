/*
 * View helpers for mall rows: size conversion, a tag read that turns runtime errors into null, and
 * a click listener paired with press feedback through a touch listener.
 */
package app.ui.view.ext;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** View helpers of the mall rows. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 then truncates, which rounds half up for positive sizes.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The view's tag of this key, or null when there is none. */
    public static Object getTagSafely(View view, int key) {
        try {
            return view.getTag(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Sets the click listener with press feedback: onPress runs when the finger goes down, onRelease
     * when it lifts or the gesture is cancelled.
     */
    public static void setClickWithFeedback(View view, View.OnClickListener listener, final Function0<?> onPress, final Function0<?> onRelease) {
        view.setOnClickListener(listener);
        // This replaces any touch listener already set on the view.
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                if (onPress != null) {
                    onPress.invoke();
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (onRelease != null) {
                    onRelease.invoke();
                } else {
                    // With no release action, the view's alpha goes back to 1, undoing a dimmed
                    // press.
                    v.setAlpha(1f);
                }
            }
            // Returning false leaves the event to the view, so the click listener still fires.
            return false;
        });
    }

    /**
     * Kotlin default-argument form of setClickWithFeedback; the press alpha and duration slots
     * keep their defaults. Bit 16 defaults onPress, bit 32 onRelease.
     */
    public static void setClickWithFeedback$default(View view, View.OnClickListener listener, Object target, float pressAlpha, int duration,
            Function0<?> onPress, Function0<?> onRelease, int mask) {
        // Mask 48 clears both actions, so a release only resets alpha; mask 16 drops onPress but
        // keeps onRelease.
        setClickWithFeedback(view, listener, (mask & 16) != 0 ? null : onPress, (mask & 32) != 0 ? null : onRelease);
    }
}
