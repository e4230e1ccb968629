/*
 * Forwards each lookup straight to ServiceLocator.getService, with no caching or null check of its
 * own.
 */
package shared.sdk.settings.core.common.service;

import services.ServiceLocator;

/** The service lookup ({@link ServiceLocator}) under the name these readers call. */
public final class ServiceFinder {
    private ServiceFinder() {
    }

    public static <T> T getService(Class<T> clazz) {
        return ServiceLocator.getService(clazz);
    }
}
