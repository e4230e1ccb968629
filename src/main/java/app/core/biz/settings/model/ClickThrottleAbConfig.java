/*
 * Holds the experiment's mode, read through mode(). The field stays 0 when the experiment gives no
 * mode.
 */
package app.core.biz.settings.model;

/**
 * Experiment unlimited_click_opt_v335: with mode 1 a feed card shows its cover mask and dividers,
 * and a tap on its cover's divider opens the card (one tap per 500 ms).
 */
public final class ClickThrottleAbConfig {
    private int mode;

    public int mode() {
        return mode;
    }
}
