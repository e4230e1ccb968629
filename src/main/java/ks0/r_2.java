package ks0;

import com.facebook.drawee.drawable.ScalingUtils;

/** Image scale types. */
public final class r_2 {
    private r_2() {
    }

    public static final class b {
        /** Fills the view, cropping what overflows. */
        public static final ScalingUtils.ScaleType k = ScalingUtils.ScaleType.CENTER_CROP;

        private b() {
        }
    }
}
