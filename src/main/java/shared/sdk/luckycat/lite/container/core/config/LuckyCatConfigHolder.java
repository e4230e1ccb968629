/*
 * Holds the config and a common-parameters provider in volatile statics; the default provider
 * returns the link unchanged and ignores force.
 */
package shared.sdk.luckycat.lite.container.core.config;

/** The container's config, set by the host at its start; null before. */
public final class LuckyCatConfigHolder {
    public static volatile LuckyCatConfig config;
    public static volatile CommonParamsProvider commonParamsProvider = (url, force) -> url;

    private LuckyCatConfigHolder() {
    }

    /** Adds the app's common query parameters to a link. */
    public interface CommonParamsProvider {
        String addCommonParams(String url, boolean force);
    }
}
