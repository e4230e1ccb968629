/*
 * Takes the two control points as doubles and narrows each to float for PathInterpolator, so any
 * precision beyond float is lost.
 */
package common.novel.base.anim;

import android.view.animation.PathInterpolator;

/** A cubic Bezier easing from (0,0) to (1,1) through the two given control points. */
public class BezierInterpolator extends PathInterpolator {
    public BezierInterpolator(double x1, double y1, double x2, double y2) {
        super((float) x1, (float) y1, (float) x2, (float) y2);
    }
}
