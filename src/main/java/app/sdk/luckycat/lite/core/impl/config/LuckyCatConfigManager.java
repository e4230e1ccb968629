/*
 * volatile, so a config set on one thread is seen by readers on other threads.
 */
package app.sdk.luckycat.lite.core.impl.config;

/** Holds the reward feature's setup; null until the feature is initialised. */
public final class LuckyCatConfigManager {
    public static volatile LuckyCatConfig config;

    private LuckyCatConfigManager() {
    }
}
