/*
 * Holds four corner radii and, on each draw, clips a canvas to a rounded rectangle the size of the
 * view. The owning view calls clip before drawing and restores the returned save count afterwards.
 * The radii start at zero, so corners stay square until they are set.
 */
package com.fenrivel.baselib.widget.roundCorners;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Clips a view's drawing to a rectangle with its own radius at each corner (top left, top right,
 * bottom right, bottom left).
 */
public class RoundHelper {
    private final View view;
    /**
     * Path.addRoundRect reads this as four x and y pairs, going clockwise from the top left.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF bounds = new RectF();

    public RoundHelper(View view) {
        this.view = view;
    }

    public void setRadius(float radius) {
        setRadii(radius, radius, radius, radius);
    }

    public void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = corners[i];
            // Each corner gets the same x and y radius, so setRadii(4, 8, 0, 0) gives {4, 4, 8, 8,
            // 0, 0, 0, 0}.
            radii[i * 2 + 1] = corners[i];
        }
        // The view is redrawn so the new corners appear without waiting for another change.
        view.invalidate();
    }

    /** Clips the canvas before the view draws; returns the save count to restore. */
    public int clip(Canvas canvas) {
        int save = canvas.save();
        // The bounds and path are rebuilt from the current size on each call, so a resized view is
        // clipped correctly.
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        path.reset();
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.clipPath(path);
        return save;
    }
}
