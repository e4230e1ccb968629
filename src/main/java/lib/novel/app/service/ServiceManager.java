/*
 * Static methods forward each lookup unchanged to ServiceLocator, by Java Class or Kotlin KClass;
 * findService is the same lookup as getService with a KClass.
 */
package lib.novel.app.service;

import kotlin.reflect.KClass;
import services.ServiceLocator;

/** The service lookup under the name the ad and library pages use; it asks {@link ServiceLocator}. */
public final class ServiceManager {
    public static final ServiceManager INSTANCE = new ServiceManager();

    private ServiceManager() {
    }

    public static <T> T getService(Class<T> clazz) {
        return ServiceLocator.getService(clazz);
    }

    public static <T> T getService(KClass<T> clazz) {
        return ServiceLocator.getService(clazz);
    }

    public static <T> T findService(KClass<T> clazz) {
        return ServiceLocator.getService(clazz);
    }
}
