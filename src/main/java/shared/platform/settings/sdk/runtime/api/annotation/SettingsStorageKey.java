/*
 * Runtime retention and a type-only target let the settings manager read this key from an
 * interface through reflection.
 */
package shared.platform.settings.sdk.runtime.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the store a settings interface keeps its values in; read by the settings manager. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SettingsStorageKey {
    String storageKey();
}
