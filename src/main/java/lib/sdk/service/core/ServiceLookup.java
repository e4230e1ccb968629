/*
 * Forwards a KClass lookup to ServiceLocator.getService and returns its answer unchanged, null
 * included.
 */
package lib.sdk.service.core;

import kotlin.reflect.KClass;
import services.ServiceLocator;

/** The service lookup under the name the ad start code uses; it asks {@link ServiceLocator}. */
public final class ServiceLookup {
    private ServiceLookup() {
    }

    public static <T> T getService(KClass<T> clazz) {
        return ServiceLocator.getService(clazz);
    }
}
