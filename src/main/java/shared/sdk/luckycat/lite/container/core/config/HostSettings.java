/*
 * The host supplies the list through this single getter.
 */
package shared.sdk.luckycat.lite.container.core.config;

import java.util.List;

/** The hosts whose pages may get the app's common parameters. */
public interface HostSettings {
    List<String> getSafeHosts();
}
