/*
 * Caches service implementations by interface class in a concurrent map, building a missing one
 * from its proxy under a lock. The KClass form and the get and obtain aliases all end in the same
 * getService lookup.
 */
package services;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The app's service lookup. A service is either put into {@link #services} at start, or made once
 * by its generated {@code Name__ServiceProxy} beside the interface; an unknown service is null.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            synchronized (services) {
                // Checked again under the lock so that two threads missing at the same time build
                // the service only once.
                service = services.get(clazz);
                if (service == null) {
                    service = fromProxy(clazz);
                    // A missing proxy is not stored, so each later call looks for the class again.
                    if (service != null) {
                        services.put(clazz, service);
                    }
                }
            }
        }
        return (T) service;
    }

    public static <T> T getService(KClass<T> clazz) {
        return getService(JvmClassMappingKt.getJavaClass(clazz));
    }

    public static <T> T get(Class<T> clazz) {
        return getService(clazz);
    }

    public static <T> T get(KClass<T> clazz) {
        return getService(clazz);
    }

    public static <T> T obtain(Class<T> clazz) {
        return getService(clazz);
    }

    private static Object fromProxy(Class<?> clazz) {
        try {
            // Loads with the interface's own class loader; e.g. for a.B it loads
            // a.B__ServiceProxy.
            Class<?> proxy = Class.forName(clazz.getName() + "__ServiceProxy", true, clazz.getClassLoader());
            return ((IServiceProxy<?>) proxy.getDeclaredConstructor().newInstance()).newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
