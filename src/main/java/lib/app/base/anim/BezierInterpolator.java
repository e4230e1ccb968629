/*
 * Eases an animation along a cubic Bezier curve, taking double control points and narrowing them
 * to the float values the platform interpolator uses.
 */
package lib.app.base.anim;

import android.view.animation.PathInterpolator;

/** A cubic Bezier easing through (0,0), (x1,y1), (x2,y2), (1,1). */
public class BezierInterpolator extends PathInterpolator {
    public BezierInterpolator(double x1, double y1, double x2, double y2) {
        super((float) x1, (float) y1, (float) x2, (float) y2);
    }
}
