/*
 * Immutable flag. The no-argument constructor delegates with true, so a model built without a
 * value keeps dislike allowed.
 */
package lib.novel.biz.config.model;

/** Whether the user may dislike books in the mall; on by default. */
public final class DislikeConfig {
    private final boolean enable;

    public DislikeConfig(boolean enable) {
        this.enable = enable;
    }

    public DislikeConfig() {
        this(true);
    }

    public boolean isEnable() {
        return enable;
    }
}
