/*
 * Wraps the toaster, which is fixed at construction; nothing here checks it for null.
 */
package shared.sdk.luckycat.lite.core.impl.config;

/** The reward feature's setup, given once at its init. */
public final class LuckyCatConfig {
    public final LuckyCatToaster toaster;

    public LuckyCatConfig(LuckyCatToaster toaster) {
        this.toaster = toaster;
    }
}
