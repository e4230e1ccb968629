/*
 * Draws its child rotated by an angle taken from uptime, so the spin needs no animator. Each draw
 * rotates the canvas, draws, restores it and asks for another frame.
 */
package lib.image.view.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.SystemClock;

/** Draws a drawable turning about its centre, one turn every duration milliseconds (a loading spinner). */
public class RotatingDrawable extends DrawableWrapper {
    private final long duration;

    public RotatingDrawable(Drawable drawable, int duration) {
        super(drawable);
        // Clamped to at least 1 ms, so the modulo and the division never divide by zero.
        this.duration = Math.max(1, duration);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Example: duration 1000 at uptime 12250 ms gives 250 * 360 / 1000 = 90 degrees.
        float degrees = (SystemClock.uptimeMillis() % duration) * 360f / duration;
        int save = canvas.save();
        canvas.rotate(degrees, bounds.exactCenterX(), bounds.exactCenterY());
        super.draw(canvas);
        // Restores the canvas so the rotation does not leak into later drawing.
        canvas.restoreToCount(save);
        // Asks for the next frame at once, so the drawable keeps turning for as long as it is
        // drawn.
        invalidateSelf();
    }
}
