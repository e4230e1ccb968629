/*
 * Forwards every lookup to ServiceLocator, by Class or by KClass, and exposes ServiceLocator's own
 * map.
 */
package lib.sdk.settings.core.service.registry;

import java.util.Map;

import kotlin.reflect.KClass;
import services.ServiceLocator;

/** The service lookup under the name the start and settings code use; it shares {@link ServiceLocator}'s table. */
public final class ServiceRegistry {
    /**
     * The same map object, not a copy, so entries put through either class are seen by both.
     */
    public static final Map<Class<?>, Object> services = ServiceLocator.services;

    private ServiceRegistry() {
    }

    public static <T> T getService(Class<T> clazz) {
        return ServiceLocator.getService(clazz);
    }

    public static <T> T getService(KClass<T> clazz) {
        return ServiceLocator.getService(clazz);
    }

    /**
     * Same lookup as getService with a KClass, under a shorter name.
     */
    public static <T> T get(KClass<T> clazz) {
        return ServiceLocator.getService(clazz);
    }
}
