package com.ss.android.common.animate;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * Stand-in for the SDK's preset cubic Bezier interpolator: a type picks one of the common curves
 * (0 ease, 1 ease-in, 2 ease-out, 3 ease-in-out, else linear).
 */
public class CubicBezierInterpolator implements Interpolator {
    private final Interpolator curve;

    public CubicBezierInterpolator(int type) {
        switch (type) {
            case 0:
                curve = PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1f);
                break;
            case 1:
                curve = PathInterpolatorCompat.create(0.42f, 0f, 1f, 1f);
                break;
            case 2:
                curve = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f);
                break;
            case 3:
                curve = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f);
                break;
            default:
                curve = PathInterpolatorCompat.create(0f, 0f, 1f, 1f);
                break;
        }
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
