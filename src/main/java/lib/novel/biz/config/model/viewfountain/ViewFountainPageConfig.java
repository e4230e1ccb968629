/*
 * Immutable per-page flag. The masked constructor can only keep or clear the passed value, so
 * (false, 0) and (true, 1) both give false.
 */
package lib.novel.biz.config.model.viewfountain;

/** Whether one page uses pre-built views. */
public final class ViewFountainPageConfig {
    private final boolean enabled;

    public ViewFountainPageConfig(boolean enabled) {
        this.enabled = enabled;
    }

    /** Kotlin default-argument form: bit 1 defaults enabled to false. */
    public ViewFountainPageConfig(boolean enabled, int mask) {
        this((mask & 1) == 0 && enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
