/*
 * Static lookups that forward to services.ServiceLocator.getService: get accepts a Java Class or a
 * KClass, and getService is a second name for get(Class).
 */
package xt;

import kotlin.reflect.KClass;

/** The service lookup under the name some code calls it by; it hands on to {@link services.ServiceLocator}. */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T get(Class<T> clazz) {
        return services.ServiceLocator.getService(clazz);
    }

    public static <T> T get(KClass<T> clazz) {
        return services.ServiceLocator.getService(clazz);
    }

    public static <T> T getService(Class<T> clazz) {
        return services.ServiceLocator.getService(clazz);
    }
}
