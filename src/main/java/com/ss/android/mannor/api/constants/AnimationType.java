/*
 * Integer codes for two animation styles. The codes are static, so INSTANCE serves only as a
 * singleton handle.
 */
package com.ss.android.mannor.api.constants;

public final class AnimationType {
    public static final AnimationType INSTANCE = new AnimationType();
    public static final int LeftRightAni = 1;
    public static final int upAlphaAni = 2;

    private AnimationType() {
    }
}
