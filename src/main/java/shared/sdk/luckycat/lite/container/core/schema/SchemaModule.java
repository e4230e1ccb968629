/*
 * Two public mutable fields, both null until something sets them.
 */
package shared.sdk.luckycat.lite.container.core.schema;

import com.bytedance.ug.sdk.luckycat.lite.schema.SchemaConfig;

/** A page's schema as the container reads it: the url to load and the page options. */
public final class SchemaModule {
    public String url;
    public SchemaConfig config;
}
