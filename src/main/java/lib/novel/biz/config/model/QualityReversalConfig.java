/*
 * Immutable flag. The no-argument constructor delegates with false, so a model built without a
 * value leaves the experiment off.
 */
package lib.novel.biz.config.model;

/** The 2024 quality reversal experiment; off by default. */
public final class QualityReversalConfig {
    private final boolean enable;

    public QualityReversalConfig(boolean enable) {
        this.enable = enable;
    }

    public QualityReversalConfig() {
        this(false);
    }

    public boolean isEnable() {
        return enable;
    }
}
