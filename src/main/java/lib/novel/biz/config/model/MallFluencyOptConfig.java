/*
 * Immutable flag read through isSharePoolEnable. The no-argument constructor delegates with false,
 * so a model built without a value keeps sharing off.
 */
package lib.novel.biz.config.model;

/** Whether the mall rows share one pool of recycled item views; off by default. */
public final class MallFluencyOptConfig {
    private final boolean sharePoolEnable;

    public MallFluencyOptConfig(boolean sharePoolEnable) {
        this.sharePoolEnable = sharePoolEnable;
    }

    public MallFluencyOptConfig() {
        this(false);
    }

    public boolean isSharePoolEnable() {
        return sharePoolEnable;
    }
}
