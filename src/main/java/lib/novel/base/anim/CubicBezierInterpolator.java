/*
 * Builds the curve once through PathInterpolatorCompat, narrowing the double control points to
 * float, and passes every input to it.
 */
package lib.novel.base.anim;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/** An animation curve given as a cubic Bezier from (0,0) to (1,1) through two control points. */
public class CubicBezierInterpolator implements Interpolator {
    private final Interpolator curve;

    public CubicBezierInterpolator(double x1, double y1, double x2, double y2) {
        curve = PathInterpolatorCompat.create((float) x1, (float) y1, (float) x2, (float) y2);
    }

    @Override
    public float getInterpolation(float input) {
        // Input runs from 0 to 1; the result is the curve's y at that x.
        return curve.getInterpolation(input);
    }
}
