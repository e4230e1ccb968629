/*
 * Holds one id copied from its Builder at construction; later changes to the Builder do not reach
 * it.
 */
package lib.sdk.settings.core.config;

/** The settings configuration that may be read late: the app id the settings belong to. */
public class SettingsLazyConfig {
    public final String id;

    public SettingsLazyConfig(Builder builder, Object unused) {
        this.id = builder.id;
    }

    public static class Builder {
        public String id;

        public Builder(Object unused) {
        }
    }
}
