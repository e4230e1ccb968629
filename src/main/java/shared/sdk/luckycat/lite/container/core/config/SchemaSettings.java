/*
 * The host supplies the key set through this single getter.
 */
package shared.sdk.luckycat.lite.container.core.config;

import java.util.Set;

/** The query keys of a schema link that may carry the page's url. */
public interface SchemaSettings {
    Set<String> getUrlKeys();
}
