/*
 * Immutable mode holder. The no-argument constructor sets 0, so a model built without a value
 * leaves measuring off.
 */
package lib.novel.biz.config.model;

/** Whether the mall page measures its scroll fluency: mode 1 is on. */
public final class FluencyMonitorConfig {
    private final int mode;

    public FluencyMonitorConfig(int mode) {
        this.mode = mode;
    }

    public FluencyMonitorConfig() {
        this(0);
    }

    public int getMode() {
        return mode;
    }
}
