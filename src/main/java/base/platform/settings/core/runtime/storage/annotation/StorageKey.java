/*
 * Read by reflection at run time from the annotated type; only types may carry it, and storageKey
 * has no default, so every use must give one.
 */
package base.platform.settings.core.runtime.storage.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the store a settings interface keeps its values in; read by the settings manager. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StorageKey {
    String storageKey();
}
