/*
 * A single call hands level, tag, message and throwable to the host's log.
 */
package shared.sdk.luckycat.lite.container.core.config;

/** The host's log for the container; level as android.util.Log's. */
public interface LuckyCatLogger {
    void log(int level, String tag, String message, Throwable throwable);
}
