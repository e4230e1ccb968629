/*
 * One immutable flag read by isEnabled; only the one-argument constructor can turn it on.
 */
package lib.novel.biz.config.model;

/** The 2023 reversal experiment; off by default. */
public final class ReversalAbConfig {
    private final boolean enabled;

    public ReversalAbConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public ReversalAbConfig() {
        this(false);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
