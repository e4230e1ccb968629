/*
 * Immutable experiment value. The second constructor lets a default-argument caller pass a mask
 * whose set bits replace the given arguments with defaults.
 */
package app.novel.main.settings.ab;

/** Which loading placeholder the mall tabs show: 0 the plain one, 1 a skeleton, 2 a preloaded skeleton. */
public final class SkeletonConfig {
    private final int type;
    private final boolean reportEnabled;
    private final boolean preload;
    private final float ratio;

    public SkeletonConfig(int type, boolean reportEnabled, boolean preload, float ratio) {
        this.type = type;
        this.reportEnabled = reportEnabled;
        this.preload = preload;
        this.ratio = ratio;
    }

    /** Kotlin default-argument form: each mask bit defaults its value. */
    public SkeletonConfig(int type, boolean reportEnabled, boolean preload, float ratio, int mask) {
        // Bits 1, 2, 4 and 8 cover type, reportEnabled, preload and ratio. Mask 3 with type 2 and
        // reportEnabled true gives type 0 and reporting off.
        this((mask & 1) != 0 ? 0 : type, (mask & 2) == 0 && reportEnabled, (mask & 4) == 0 && preload, (mask & 8) != 0 ? 0f : ratio);
    }

    public int getType() {
        return type;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }
}
