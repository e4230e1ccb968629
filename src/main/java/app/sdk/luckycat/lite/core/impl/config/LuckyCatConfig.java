/*
 * Immutable holder of the reward feature's UI callbacks, fixed in a final field at construction.
 */
package app.sdk.luckycat.lite.core.impl.config;

/** The reward feature's setup, given once at its init. */
public final class LuckyCatConfig {
    public final LuckyCatUIConfig uiConfig;

    public LuckyCatConfig(LuckyCatUIConfig uiConfig) {
        this.uiConfig = uiConfig;
    }
}
