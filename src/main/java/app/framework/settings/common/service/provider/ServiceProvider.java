/*
 * A static forwarder: get returns whatever ServiceLocator.getService gives for the requested
 * class.
 */
package app.framework.settings.common.service.provider;

import services.ServiceLocator;

/** The service lookup ({@link ServiceLocator}) under the name these readers call. */
public final class ServiceProvider {
    private ServiceProvider() {
    }

    public static <T> T get(Class<T> clazz) {
        return ServiceLocator.getService(clazz);
    }
}
