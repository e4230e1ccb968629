/*
 * A volatile static, so a config set on one thread is seen by all threads.
 */
package shared.sdk.luckycat.lite.core.impl.config;

/** Holds the reward feature's setup; null until the feature is initialised. */
public final class LuckyCatLite {
    public static volatile LuckyCatConfig config;

    private LuckyCatLite() {
    }
}
